// Stand-in for Google sign-in's implementation of its API calls.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApiImpl implements GoogleSignInApi {
    /** Signs out: the stand-in holds no session, so this always succeeds. */
    @Override
    public PendingResult signOut(GoogleApiClient client) {
        return new PendingResult(Status.RESULT_SUCCESS);
    }
}
