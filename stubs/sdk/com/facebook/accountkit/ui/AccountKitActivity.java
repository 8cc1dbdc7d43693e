// Stand-in for Facebook Account Kit's login screen (AccountKitActivity). It finishes at once with RESULT_OK and the
// login result under "account_kit_log_in_result": logged in with the phone number set on e_2 (an access token),
// or cancelled (all fields null) when none is set. Nothing is sent anywhere.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.b.h_2;
import com.facebook.accountkit.e_2;

import java.util.UUID;

public class AccountKitActivity extends Activity {
    /** What logging in hands back. */
    public enum a_2 {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h_2 result = e_2.logIn() != null
                ? new h_2(UUID.randomUUID().toString(), null, null)
                : new h_2(null, null, null);
        setResult(RESULT_OK, new Intent().putExtra("account_kit_log_in_result", result));
        finish();
    }
}
