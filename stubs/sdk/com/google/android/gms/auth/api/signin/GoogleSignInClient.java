// Stand-in for Google sign-in's client (GoogleSignInClient), with the members LoginScreenActivity and
// LoginButtonListener reach.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignInClient {
    /**
     * From a client's implementation (getImplementation(), counted from 1) to the way LoginButtonListener builds the
     * sign-in intent: 1 the fallback screen, 2 the plain sign-in screen, 3 no implementation.
     */
    public static final int[] IMPLEMENTATION_CASES = {1, 2, 3};

    public final Context mContext;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        mContext = activity;
        this.options = options;
    }

    /** The options the client signs in with. */
    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /** Which sign-in implementation serves this client: always the stand-in's own sign-in screen. */
    public int getImplementation() {
        // This is a fixed value, whereas the real client chooses its implementation from what
        // Google Play services on the device supports.
        return 2;
    }
}
