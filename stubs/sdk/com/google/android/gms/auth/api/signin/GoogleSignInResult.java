// Stand-in for Google sign-in's result (GoogleSignInResult), as LoginScreenActivity reads it.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final Status status;
    private final GoogleSignInAccount account;

    public GoogleSignInResult(Status status, GoogleSignInAccount account) {
        this.status = status;
        this.account = account;
    }

    /** The status of signing in. */
    public Status getStatus() {
        return status;
    }

    /** The signed-in account, null when signing in failed. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
