// Stand-in for Google Play services' bridge from a pending result to a task (scrambled d.g.a.b.d.c.s).
package d.g.a.b.d.c;

import com.google.android.gms.common.api.PendingResult;

import d.g.a.b.h.j.z;
import d.g.a.b.m.g_2;

public class s {
    /** A task that succeeds with the response once it holds the pending result. */
    public static g_2 a(PendingResult pending, d.g.a.b.k.d_2.a_2 response) {
        pending.a(result -> response.a = result);
        return z.b(response);
    }
}
