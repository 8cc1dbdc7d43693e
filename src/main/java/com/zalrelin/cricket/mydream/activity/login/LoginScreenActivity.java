package com.zalrelin.cricket.mydream.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.u.S;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Login;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import app.api.ApiClient;
import app.login.callbacks.CaptchaErrorListener;
import app.login.callbacks.LoginButtonListener;
import app.login.callbacks.LoginResponseCallback;
import app.login.callbacks.LoginSuccessListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import d.g.a.b.b.a.c.a.g_2;
import d.g.a.b.b.a.c.c_2;
import d.g.a.b.d.c.s;
import d.g.a.b.h.j.z;
import d.g.a.b.h.l.j;

public class LoginScreenActivity extends AppCompatActivity {

    public static final String TAG = LoginScreenActivity.class.getSimpleName();
    public Context context;
    public static String cachedPhone;
    public static GoogleApiClient apiClient;
    public d.g.a.b.b.a.c.b_2 signInClient;
    public Dialog progressDialog;
    public PrefsHelper preferences;
    public RelativeLayout googleLoginButton;
    public String displayName,photoUrl,loginStatus;

    public Login login;

    public String isSignup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);

        context = LoginScreenActivity.this;

        GoogleSignInOptions.a_2 gsoBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.f);
        gsoBuilder.a.add(GoogleSignInOptions.b);
        GoogleSignInOptions gso = gsoBuilder.a();
        S.a((Object) gso);

        signInClient = new d.g.a.b.b.a.c.b_2(this, gso);

        apiClient = new GoogleApiClient.a_2(context).a(d.g.a.b.b.a.a_2.f, gso).a();

        apiClient.connect();
        progressDialog = AppConstants.createProgressDialog(this);

        preferences = new PrefsHelper(getApplicationContext());

        findViews();
        setListeners();
    }

    public void findViews(){
        googleLoginButton = (RelativeLayout)findViewById(R.id.relGoogleLogin);
    }

    public void setListeners(){
        googleLoginButton.setOnClickListener(new LoginButtonListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apiClient.disconnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    try {
                        c_2 result = d.g.a.b.b.a.c.a.i.a(data);

                        GoogleSignInAccount account = (GoogleSignInAccount) (result == null ? z.a(S.a(Status.c_4)) : (result.k().l() && result.b != null ? z.b(result.b) : z.a(S.a(result.k()))))
                                .a(d.g.a.b.d.a.b_2.class);

                        final String personName = account.f;
                        final String emailId = account.e;
                        final String userSocialId = account.c_4;

                        if (personName == null)
                            displayName = emailId.substring(0, emailId.lastIndexOf("@"));
                        else
                            displayName = personName;

                        Uri photo = account.g;
                        String strPhoto = photo == null ? " " : photo.toString();
                        if(strPhoto.trim().equals(""))
                            photoUrl = "";
                        else
                            photoUrl = strPhoto;

                        requestRecaptchaToken(displayName, emailId, userSocialId, photoUrl);

                    } catch (d.g.a.b.d.a.b_2 e) {
                        e.getMessage();
                        Toast.makeText(this, "Sign-in failed, please try again", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    // Runs the reCAPTCHA check before the server login
    public final void requestRecaptchaToken(String displayName, String emailId, String userSocialId, String photoUrl) {
        try {

            d.g.a.b.d.a.d_2 client = d.g.a.b.k.c_2.a(LoginScreenActivity.this);
            String siteKey = getString(R.string.site_key);
            d.g.a.b.k.d_2 safetyNetApi = d.g.a.b.k.c_2.d;
            d.g.a.b.m.g_2 task = s.a(((j) safetyNetApi).a(client.zabk, siteKey), new d.g.a.b.k.d_2.a_2());
            task.a(this, new LoginSuccessListener(this,displayName,emailId,userSocialId, photoUrl));
            task.a(this, new CaptchaErrorListener(this));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginWithServer(final String displayName, final String emailId, final String userSocialId, final String photoUrl, String recaptchaToken) {
        ApiClient.getService().fetchLogin(AppConstants.buildDeviceInfo(this), displayName, emailId, userSocialId, photoUrl, recaptchaToken)
                .enqueue(new LoginResponseCallback(this));
    }

    public void saveUserAndSignOut() {
        preferences.saveString(AppConstants.keyUserName,login.userName);
        preferences.saveString(AppConstants.keyUserId,login.userId);
        preferences.saveString(AppConstants.keyEmailId,login.userEmail);
        preferences.saveString(AppConstants.keySocialId,login.userSocialId);
        preferences.saveString(AppConstants.keyToken,login.userToken);
        preferences.saveString(AppConstants.keyUserImage,photoUrl);

        d.g.a.b.b.a.c.a_2 signInApi = d.g.a.b.b.a.a_2.h;
        ((g_2) signInApi).b(apiClient);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static Context getContext(LoginScreenActivity instance) {
        return instance.context;
    }

    public static String setLoginStatus(LoginScreenActivity instance, String status) {
        instance.loginStatus = status;
        return status;
    }

    public static d.g.a.b.b.a.c.b_2 getSignInClient(LoginScreenActivity instance) {
        return instance.signInClient;
    }

    public static String getLoginStatus(LoginScreenActivity instance) {
        return instance.loginStatus;
    }

    public static void dismissProgress(LoginScreenActivity instance) {
        if (instance.progressDialog != null && instance.progressDialog.isShowing()) {
            instance.progressDialog.cancel();
        }
    }

}
