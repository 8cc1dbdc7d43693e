// Stand-in for Google Play services' API exception (ApiException, scrambled d.g.a.b.d.a.b_2): a call failed with a status.
package d.g.a.b.d.a;

import c.u.S;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    /** The failed status. */
    public final Status a;

    public b_2(Status status) {
        super(status.g + ": " + S.a(status.g));
        a = status;
    }
}
