// Stand-in for Google sign-in's result (GoogleSignInResult, scrambled d.g.a.b.b.a.c.c_2), as LoginScreenActivity reads it.
package d.g.a.b.b.a.c;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {
    private final Status status;
    /** The signed-in account, null when signing in failed. */
    public final GoogleSignInAccount b;

    public c_2(Status status, GoogleSignInAccount account) {
        this.status = status;
        b = account;
    }

    /** The status of signing in. */
    public Status k() {
        return status;
    }
}
