// Stand-in for Google sign-in's API calls (scrambled d.g.a.b.b.a.c.a.g_2), as LoginScreenActivity and ProfileFragment reach them.
package d.g.a.b.b.a.c.a;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import d.g.a.b.b.a.c.a_2;

public class g_2 implements a_2 {
    /** Signs out: the stand-in holds no session, so this always succeeds. */
    public PendingResult b(GoogleApiClient client) {
        return new PendingResult(new Status(Status.SUCCESS));
    }
}
