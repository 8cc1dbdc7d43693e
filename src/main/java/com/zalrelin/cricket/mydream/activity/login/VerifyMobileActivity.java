/*
 * Verifies the user's mobile number in one of two ways. Tapping the layout opens the Account Kit
 * phone login, and its result returns to onActivityResult; when the result carries an access
 * token, the account is looked up through AccountPhoneListener. Tapping submit instead posts the
 * typed number with the saved token, and VerifyMobileCallback handles the reply.
 */
package com.zalrelin.cricket.mydream.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.NotificationChannel;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.facebook.accountkit.ui.UIManager;
import com.zalrelin.cricket.mydream.R;

import app.api.ApiClient;
import app.login.callbacks.AccountPhoneListener;
import app.login.callbacks.VerifyMobileCallback;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.util.LinkedHashSet;

public class VerifyMobileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the Account Kit screen; onActivityResult only handles results carrying this
     * code.
     */
    public static int ACCOUNT_KIT_REQUEST_CODE = 99;
    public LinearLayout mobileLayout;
    public Button submitButton;
    public TextView mobileInput;
    public String mobileNumber,verifiedNumber;
    public String userToken;

    public PrefsHelper preferences;
    public Dialog progressDialog;

    public VerifyMobileActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile);

        progressDialog = AppConstants.createProgressDialog(this);
        submitButton = (Button) findViewById(R.id.verifynum_submit);
        mobileLayout = (LinearLayout) findViewById(R.id.act_verify_mobile_layout);
        mobileInput = (TextView) findViewById(R.id.getmobilenum);

        mobileLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Clears any earlier Account Kit session so each phone login starts fresh.
        AccountKit.logOut();

        preferences = new PrefsHelper(VerifyMobileActivity.this);
        userToken = preferences.getString(AppConstants.keyToken);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACCOUNT_KIT_REQUEST_CODE) { // confirm that this response matches your request

             AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");

            // There are three outcomes: an error shows its type's message, no error with neither
            // code nor token means the user cancelled, and otherwise an access token or
            // authorization code is present.
            if (loginResult.getError() != null) {
                String toastMessage = loginResult.getError().getErrorType().getMessage();
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();

            } else if (loginResult.getError() == null && loginResult.getAuthorizationCode() == null && loginResult.getAccessToken() == null) {
                Toast.makeText(this, "Login Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                // phoneLogin requests the TOKEN response type, which leads to this branch; the
                // current account is then fetched asynchronously through AccountPhoneListener.
                if (loginResult.getAccessToken() != null) {

                    AccountKit.getCurrentAccount(new AccountPhoneListener(this));

                } else {
                    String toastMessage = String.format(
                            "Success:%s...",
                            loginResult.getAuthorizationCode().substring(0, 10));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, so only the two registered views do anything.
        switch (view.getId()) {
            case R.id.act_verify_mobile_layout:
                phoneLogin(view);
                break;
            case R.id.verifynum_submit:

                boolean status = true;
                // Empty input shows a toast and stops; otherwise the number is sent as typed, with
                // no format check.
                if (mobileInput.getText().toString().isEmpty())
                {
                    status = false;
                    Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                }
                if (status)
                {
                    // mobileNumber keeps the submitted value on the activity, which the callback
                    // receives.
                    mobileNumber = mobileInput.getText().toString();
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    ApiClient.getService().addcontactnumber(userToken,mobileNumber).enqueue(new VerifyMobileCallback(this));
                }
                break;
        }
    }

    // Opens the Account Kit phone login screen
    public void phoneLogin(final View view) {
        final Intent intent = new Intent(this, AccountKitActivity.class);

        LoginType loginType = LoginType.PHONE;
        AccountKitActivity.ResponseType responseType = AccountKitActivity.ResponseType.TOKEN;
        // The LinkedHashSet keeps the channels in insertion order, Facebook then voice callback,
        // and its initial capacity is the number of channel values.
        LinkedHashSet notificationChannels = new LinkedHashSet<>(NotificationChannel.values().length);
        notificationChannels.add(NotificationChannel.FACEBOOK);
        notificationChannels.add(NotificationChannel.VOICE_CALLBACK);
        String configurationKey = AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION;
        // The ThemeUIManager is wrapped only if it is an AdvancedUIManager; otherwise it is passed
        // through unchanged.
        UIManager manager = new ThemeUIManager(-1);
        UIManager wrappedManager =
                manager instanceof AdvancedUIManager ? new AdvancedUIManagerWrapper((AdvancedUIManager) manager, -1) : manager;
        // The configuration bundles the UI manager, the channels, phone login and the TOKEN
        // response type, stored under Account Kit's configuration key.
        intent.putExtra(
                configurationKey,
                new AccountKitConfiguration((BaseUIManager) wrappedManager, null, notificationChannels, null, null, null, loginType, true, responseType, null, null, true, null));
        // Starting with ACCOUNT_KIT_REQUEST_CODE routes the result back to onActivityResult's
        // matching branch.
        startActivityForResult(intent, ACCOUNT_KIT_REQUEST_CODE);
    }
}
