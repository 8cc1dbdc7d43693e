// Stand-in for Google sign-in's API (GoogleSignInApi), as LoginScreenActivity and ProfileFragment call it.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface GoogleSignInApi {
    /** Signs out. */
    PendingResult signOut(GoogleApiClient client);
}
