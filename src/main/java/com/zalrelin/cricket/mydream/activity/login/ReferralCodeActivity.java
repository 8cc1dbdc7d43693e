/*
 * Lets the user submit a referral code or skip to mobile verification. On create it reads the
 * saved token and opens an install referrer connection, whose events go to ReferrerListener.
 * Submit posts the typed code with that token, and ReferralCodeCallback handles the reply. Skip
 * opens VerifyMobileActivity and finishes this screen.
 */
package com.zalrelin.cricket.mydream.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;

import com.android.installreferrer.api.InstallReferrerClient;

import app.api.ApiClient;
import app.login.callbacks.ReferralCodeCallback;
import app.login.callbacks.ReferrerListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

public class ReferralCodeActivity extends AppCompatActivity implements View.OnClickListener {

    public Button submitButton,skipButton;
    public EditText referralInput;
    public Dialog progressDialog;
    public PrefsHelper preferences;

    public String userToken;

    public InstallReferrerClient installReferrerClient;

    public ReferralCodeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_code);

        progressDialog = AppConstants.createProgressDialog(this);

        submitButton = (Button)findViewById(R.id.refercode_submit);
        skipButton = (Button)findViewById(R.id.act_get_ref_skip);

        referralInput = (EditText)findViewById(R.id.act_get_ref_et_code);

        skipButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        preferences = new PrefsHelper(getApplicationContext());
        // Read once at create time, so a token saved after this point isn't used by submit.
        userToken = preferences.getString(AppConstants.keyToken);


        // Connects to the Play Store install referrer service
        installReferrerClient = InstallReferrerClient.newBuilder(this).build();
        installReferrerClient.startConnection(new ReferrerListener(this));

    }

    @Override
    public void onClick(View view) {

        if(view == skipButton){
            Intent intent = new Intent(this,VerifyMobileActivity.class);
            startActivity(intent);
            // Finishing keeps the back button from returning to the referral screen.
            finish();
        }
        if(view == submitButton){

            boolean status = true;
            // An empty field shows a toast and stops; any non-empty text, even spaces, is sent as
            // typed.
            if (referralInput.getText().toString().isEmpty())
            {
                status = false;
                String errorMessage = getString(R.string.please_enter_referral_code);
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            }
            if (status)
            {
                // The dialog is shown only if not already visible, and the callback is given the
                // activity to handle the reply.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                ApiClient.getService().addreferalcode(userToken,referralInput.getText().toString()).enqueue(new ReferralCodeCallback(this));
            }
        }

    }
}
