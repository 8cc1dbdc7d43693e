/*
 * Holds one user id in a process-wide static field; each call overwrites it, and null is accepted.
 */
package app.analytics;

/**
 * The app's analytics: keeps the id of the signed-in user that events belong to (nothing is sent).
 */
public class Analytics {

    public static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
