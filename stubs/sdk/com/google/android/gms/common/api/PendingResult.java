// Stand-in for Google Play services' pending result (PendingResult): the stand-in APIs answer at once, so the
// result is ready when it is made and goes to the callback as soon as one is set.
package com.google.android.gms.common.api;

public class PendingResult {
    private final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    /** Hands the result to the callback. */
    public void setResultCallback(ResultCallback callback) {
        callback.onResult(result);
    }
}
