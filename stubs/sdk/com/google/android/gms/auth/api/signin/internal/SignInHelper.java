// Stand-in for Google sign-in's helper behind the client's sign-in intent: the sign-in intent, reading the account
// back from the sign-in screen's result, and the sign-in log.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public class SignInHelper {
    /** The sign-in log. */
    public static final Logger LOGGER = new Logger("GoogleSignIn");

    /** The intent that opens the sign-in screen. */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        // The options are ignored, whereas the real helper puts them into the intent for the
        // sign-in screen.
        return new Intent(context, SignInHubActivity.class);
    }

    /** The sign-in result held by the sign-in screen's result intent; null when it holds none. */
    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInHubActivity.EXTRA_ID)) {
            return null;
        }
        GoogleSignInAccount account = new GoogleSignInAccount(
                data.getStringExtra(SignInHubActivity.EXTRA_NAME),
                data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_ID),
                (Uri) data.getParcelableExtra(SignInHubActivity.EXTRA_PHOTO));
        return new GoogleSignInResult(Status.RESULT_SUCCESS, account);
    }
}
