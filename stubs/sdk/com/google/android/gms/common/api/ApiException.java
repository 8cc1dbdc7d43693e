// Stand-in for Google Play services' API exception (ApiException): a call failed with a status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + CommonStatusCodes.getStatusCodeString(status.getStatusCode()));
        this.status = status;
    }

    /** The failed status's code. */
    public int getStatusCode() {
        return status.getStatusCode();
    }
}
