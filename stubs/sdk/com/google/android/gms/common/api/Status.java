// Stand-in for Google Play services' call status (Status), with the members the app's sign-in code reaches.
package com.google.android.gms.common.api;

public class Status implements Result {
    /** A success. */
    public static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);
    /** An internal error. */
    public static final Status RESULT_INTERNAL_ERROR = new Status(CommonStatusCodes.INTERNAL_ERROR);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The status code. */
    public int getStatusCode() {
        return statusCode;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        // Only code 0 counts as success here, whereas the real Status also counts negative codes
        // as success.
        return statusCode == CommonStatusCodes.SUCCESS;
    }
}
