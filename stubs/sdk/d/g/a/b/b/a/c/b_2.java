// Stand-in for Google sign-in's client (GoogleSignInClient, scrambled d.g.a.b.b.a.c.b_2), with the members
// LoginScreenActivity and LoginButtonListener reach.
package d.g.a.b.b.a.c;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2 {
    public final Context mContext;
    /** The options the client signs in with. */
    public final GoogleSignInOptions zabh;

    public b_2(Activity activity, GoogleSignInOptions options) {
        mContext = activity;
        zabh = options;
    }

    /** Which sign-in implementation serves this client (see h_2): always the stand-in's own sign-in screen. */
    public int a() {
        return 2;
    }
}
