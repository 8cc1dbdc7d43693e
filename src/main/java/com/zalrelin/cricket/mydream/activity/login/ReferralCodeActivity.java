package com.zalrelin.cricket.mydream.activity.login;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import c.a.a.m;
import c.u.S;

import com.zalrelin.cricket.mydream.R;

import d.b.a.a.c_2;
import app.login.callbacks.ReferralResponseCallback;
import app.login.callbacks.ReferrerListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.util.List;

public class ReferralCodeActivity extends m implements View.OnClickListener {

    public Button submitButton,skipButton;
    public EditText referralInput;
    public Dialog progressDialog;
    public PrefsHelper preferences;

    public String userToken;

    public d.b.a.a.a_2 installReferrerClient;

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
        userToken = preferences.getString(AppConstants.keyToken);


        // Connects to the Play Store install referrer service
        installReferrerClient = new c_2(this);
        ReferrerListener referrerListener = new ReferrerListener(this);
        c_2 referrerClient = (c_2) installReferrerClient;
        if (referrerClient.b()) {
            S.b("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
            referrerListener.a(0);
        } else {
            int clientState = referrerClient.a;
            if (clientState == 1) {
                S.c("InstallReferrerClient", "Client is already in the process of connecting to the service.");
                referrerListener.a(3);
            } else if (clientState == 3) {
                S.c("InstallReferrerClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                referrerListener.a(3);
            } else {
                S.b("InstallReferrerClient", "Starting install referrer service setup.");
                referrerClient.d_4 = referrerClient.new a_2(referrerListener, null);
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                List<ResolveInfo> services = referrerClient.b.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ResolveInfo info = services.get(0);
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = info.serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            PackageManager packageManager = referrerClient.b.getPackageManager();
                            boolean playStoreCompatible;
                            try {
                                playStoreCompatible = packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                            } catch (PackageManager.NameNotFoundException ignored) {
                                playStoreCompatible = false;
                            }
                            if (playStoreCompatible) {
                                Intent bindIntent = new Intent(intent);
                                if (referrerClient.b.bindService(bindIntent, referrerClient.d_4, 1)) {
                                    S.b("InstallReferrerClient", "Service was bonded successfully.");
                                    return;
                                }
                                S.c("InstallReferrerClient", "Connection to service is blocked.");
                                referrerClient.a = 0;
                                referrerListener.a(1);
                                return;
                            }
                        }
                        S.c("InstallReferrerClient",
                                "Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerClient.a = 0;
                        referrerListener.a(2);
                        return;
                    }
                }
                referrerClient.a = 0;
                S.b("InstallReferrerClient", "Install Referrer service unavailable on device.");
                referrerListener.a(2);
            }
        }

    }

    @Override
    public void onClick(View view) {

        if(view == skipButton){
            Intent intent = new Intent(this,VerifyMobileActivity.class);
            startActivity(intent);
            finish();
        }
        if(view == submitButton){

            boolean status = true;
            if (referralInput.getText().toString().isEmpty())
            {
                status = false;
                String errorMessage = getString(R.string.please_enter_referral_code);
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            }
            if (status)
            {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                S.b().addreferalcode(userToken,referralInput.getText().toString()).enqueue(new ReferralResponseCallback(this));
            }
        }

    }
}
