// Stand-in for Google sign-in's entry point (Auth): the sign-in API handle and the sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInApiImpl;
import com.google.android.gms.common.api.Api;

public class Auth {
    /** The Google sign-in API, added to a GoogleApiClient. */
    public static final Api GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API");
    /** The Google sign-in API's calls. */
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApiImpl();
}
