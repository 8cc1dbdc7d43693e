// Stand-in for Google Play services' response (Response): holds the result of a call once it is in.
package com.google.android.gms.common.api;

public class Response {
    private Result result;

    /** The result of the call. */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
