// Stand-in for Facebook Account Kit's login screen (AccountKitActivity). It finishes at once with RESULT_OK and the
// login result under "account_kit_log_in_result": logged in with the phone number set on AccountKit (an access token),
// or cancelled (all fields null) when none is set. Nothing is sent anywhere.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

public class AccountKitActivity extends Activity {
    /** Key of the configuration extra in the intent that starts the login screen. */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    /** What logging in hands back. */
    public enum ResponseType {
        /**
         * Only TOKEN here; Account Kit's ResponseType also has CODE.
         */
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitLoginResult result = AccountKit.logIn() != null
                ? new AccountKitLoginResult(UUID.randomUUID().toString(), null, null)
                : new AccountKitLoginResult(null, null, null);
        setResult(RESULT_OK, new Intent().putExtra("account_kit_log_in_result", result));
        finish();
    }
}
