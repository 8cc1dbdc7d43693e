// Stand-in for Google Play services' task (Task). The stand-in APIs finish their tasks when they make them,
// so a listener hears the outcome as soon as it is added.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result; throws the failure when it is of the given type. */
    public <X extends Throwable> Object getResult(Class<X> failureType) throws X {
        if (exception != null) {
            if (failureType.isInstance(exception)) {
                throw failureType.cast(exception);
            }
            // Any other failure is wrapped in an IllegalStateException here, whereas the real Task
            // wraps it in a RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task addOnSuccessListener(Activity activity, OnSuccessListener listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
