// Stand-in for a Google sign-in account (GoogleSignInAccount), with the fields LoginScreenActivity reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    /** Display name (may be null). */
    public final String f;
    /** E-mail. */
    public final String e;
    /** The account's id. */
    public final String c_4;
    /** Photo (may be null). */
    public final Uri g;

    public GoogleSignInAccount(String displayName, String email, String id, Uri photo) {
        f = displayName;
        e = email;
        c_4 = id;
        g = photo;
    }
}
