/*
 * Callback with no arguments that only signals completion.
 */
package app.api;

public interface ResultCallback {

    void onResult();
}
