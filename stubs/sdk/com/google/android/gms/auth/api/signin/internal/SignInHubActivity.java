// Stand-in for Google's account picker (SignInHubActivity): the sign-in screen the app starts for a result. It finishes
// at once and hands back the one account below, which a test or the start may replace; with none set, the user cancels.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_NAME = "sign_in_display_name";
    public static final String EXTRA_EMAIL = "sign_in_email";
    public static final String EXTRA_ID = "sign_in_id";
    public static final String EXTRA_PHOTO = "sign_in_photo";

    /** The account that signing in returns; null makes the user cancel. */
    public static GoogleSignInAccount account =
            new GoogleSignInAccount("Sample Player", "sample.player@example.com", "100000000000000000001", null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount chosen = account;
        if (chosen == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_NAME, chosen.getDisplayName())
                    .putExtra(EXTRA_EMAIL, chosen.getEmail())
                    .putExtra(EXTRA_ID, chosen.getId())
                    .putExtra(EXTRA_PHOTO, chosen.getPhotoUrl()));
        }
        finish();
    }
}
