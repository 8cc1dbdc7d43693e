// Stand-in for SafetyNet's entry point (SafetyNet, scrambled d.g.a.b.k.c_2), as LoginScreenActivity reaches it.
package d.g.a.b.k;

import android.app.Activity;

import d.g.a.b.h.l.j;

public class c_2 {
    /** The SafetyNet API. */
    public static final d_2 d = new j();

    /** A SafetyNet client for the activity. */
    public static d.g.a.b.d.a.d_2 a(Activity activity) {
        return new d.g.a.b.d.a.d_2(activity);
    }
}
