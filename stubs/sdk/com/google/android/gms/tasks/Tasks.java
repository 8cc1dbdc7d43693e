// Stand-in for Google Play services' finished tasks (Tasks).
package com.google.android.gms.tasks;

public class Tasks {
    /** A task that failed with the exception. */
    public static Task forException(Exception exception) {
        return new Task(null, exception);
    }

    /** A task that succeeded with the result. */
    public static Task forResult(Object result) {
        return new Task(result, null);
    }
}
