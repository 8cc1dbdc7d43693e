// Stand-in for Google Play services' bridge from a pending result to a task (PendingResultUtil).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PendingResultUtil {
    /** A task that succeeds with the response once it holds the pending result. */
    public static Task toResponseTask(PendingResult pending, Response response) {
        pending.setResultCallback(response::setResult);
        return Tasks.forResult(response);
    }
}
