/*
 * Callback that reports a selected item as an int position.
 */
package app.api;

public interface IndexCallback {
    void onIndexSelected(int position);
}
