// Stand-in for Google Play services' helper (ApiExceptionUtil) that makes an API exception from a failed status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionUtil {
    /** An API exception for a failed status. */
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
