// Stand-in for Google Play services' pending result (PendingResult): the stand-in APIs answer at once, so the
// result is ready when it is made and goes to the callback as soon as one is set.
package com.google.android.gms.common.api;

import d.g.a.b.d.a.i;
import d.g.a.b.d.a.j;

public class PendingResult {
    private final i result;

    public PendingResult(i result) {
        this.result = result;
    }

    /** Hands the result to the callback. */
    public void a(j callback) {
        callback.a(result);
    }
}
