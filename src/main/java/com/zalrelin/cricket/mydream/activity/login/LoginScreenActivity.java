/*
 * Signs a user in with Google, checks them with reCAPTCHA, then logs in to the server.
 * onActivityResult turns the sign-in result into an account and derives the display name and photo
 * URL. requestRecaptchaToken gets a token, and its success listener receives those values;
 * loginWithServer then posts them with the token and device info. saveUserAndSignOut needs login
 * set before it runs; it stores the user fields in preferences and signs out of Google through the
 * static apiClient. That client is connected in onCreate and disconnected in onDestroy.
 */
package com.zalrelin.cricket.mydream.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Login;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.api.ApiClient;
import app.login.callbacks.CaptchaErrorListener;
import app.login.callbacks.LoginButtonListener;
import app.login.callbacks.LoginResponseCallback;
import app.login.callbacks.LoginSuccessListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

public class LoginScreenActivity extends AppCompatActivity {

    public static final String TAG = LoginScreenActivity.class.getSimpleName();
    public Context context;
    public static String cachedPhone;
    /**
     * Static and shared across instances; it is built and connected in onCreate and used by
     * saveUserAndSignOut to sign out.
     */
    public static GoogleApiClient apiClient;
    public GoogleSignInClient signInClient;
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

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Asks for the email address on top of the default sign-in, which the display name
        // fallback below relies on.
        gsoBuilder.mScopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        GoogleSignInOptions gso = gsoBuilder.build();
        Preconditions.checkNotNull(gso);

        signInClient = new GoogleSignInClient(this, gso);

        // A separate GoogleApiClient with the same options; in this class it is used only for
        // signing out.
        apiClient = new GoogleApiClient.Builder(context).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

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
        // Cancelled or failed results are ignored without a message, and only request code 101 is
        // handled; that code must match the one the sign-in intent was started with.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    try {
                        GoogleSignInResult result = SignInHelper.getSignInResultFromIntent(data);

                        // Wraps the result in a Task so any failure becomes an ApiException. A
                        // null result maps to an internal error status, and an unsuccessful status
                        // or missing account maps to that status. getResult then throws the
                        // exception into the catch below.
                        GoogleSignInAccount account = (GoogleSignInAccount) (result == null
                                ? Tasks.forException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
                                : (result.getStatus().isSuccess() && result.getSignInAccount() != null
                                        ? Tasks.forResult(result.getSignInAccount())
                                        : Tasks.forException(ApiExceptionUtil.fromStatus(result.getStatus()))))
                                .getResult(ApiException.class);

                        final String personName = account.getDisplayName();
                        final String emailId = account.getEmail();
                        final String userSocialId = account.getId();

                        if (personName == null)
                            displayName = emailId.substring(0, emailId.lastIndexOf("@"));
                        else
                            displayName = personName;

                        Uri photo = account.getPhotoUrl();
                        // A missing photo becomes a blank string that trims to empty, so photoUrl
                        // ends up as an empty string rather than null.
                        String strPhoto = photo == null ? " " : photo.toString();
                        if(strPhoto.trim().equals(""))
                            photoUrl = "";
                        else
                            photoUrl = strPhoto;

                        // The photoUrl field set here is what saveUserAndSignOut later stores as
                        // the user image.
                        requestRecaptchaToken(displayName, emailId, userSocialId, photoUrl);

                    } catch (ApiException e) {
                        e.getMessage();
                        // Any sign-in failure ends here with only a toast, and no captcha or
                        // server call follows.
                        Toast.makeText(this, "Sign-in failed, please try again", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    // Runs the reCAPTCHA check before the server login
    public final void requestRecaptchaToken(String displayName, String emailId, String userSocialId, String photoUrl) {
        try {

            SafetyNetClient client = SafetyNet.getClient(LoginScreenActivity.this);
            String siteKey = getString(R.string.site_key);
            SafetyNetApi safetyNetApi = SafetyNet.SafetyNetApi;
            // The pending reCAPTCHA result, checked against the site key from string resources, is
            // wrapped as a Task holding a RecaptchaTokenResponse; the success listener is given
            // the sign-in values to carry forward.
            Task task = PendingResultUtil.toResponseTask(safetyNetApi.verifyWithRecaptcha(client.asGoogleApiClient(), siteKey),
                    new SafetyNetApi.RecaptchaTokenResponse());
            // Both listeners are activity-scoped, so the Tasks API removes them when this activity
            // stops.
            task.addOnSuccessListener(this, new LoginSuccessListener(this,displayName,emailId,userSocialId, photoUrl));
            task.addOnFailureListener(this, new CaptchaErrorListener(this));


        } catch (Exception e) {
            // Any exception while setting up the check is only printed, and the user gets no
            // message.
            e.printStackTrace();
        }
    }

    public void loginWithServer(final String displayName, final String emailId, final String userSocialId, final String photoUrl, String recaptchaToken) {
        // Device info from AppConstants is sent with the profile fields and the captcha token;
        // LoginResponseCallback handles the asynchronous reply on this activity.
        ApiClient.getService().fetchLogin(AppConstants.buildDeviceInfo(this), displayName, emailId, userSocialId, photoUrl, recaptchaToken)
                .enqueue(new LoginResponseCallback(this));
    }

    public void saveUserAndSignOut() {
        // login must be non-null here or this throws. Every field comes from the server response
        // except the image, which is the photoUrl taken from the Google account.
        preferences.saveString(AppConstants.keyUserName,login.userName);
        preferences.saveString(AppConstants.keyUserId,login.userId);
        preferences.saveString(AppConstants.keyEmailId,login.userEmail);
        preferences.saveString(AppConstants.keySocialId,login.userSocialId);
        preferences.saveString(AppConstants.keyToken,login.userToken);
        preferences.saveString(AppConstants.keyUserImage,photoUrl);

        // Signs out of Google only after saving, through the shared static apiClient.
        Auth.GoogleSignInApi.signOut(apiClient);
    }

    @Override
    public void onBackPressed(){
        // super finishes this screen, then the home category intent sends the user to the device
        // home screen instead of an earlier activity.
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * These static getters and setters let the callback classes read and change this activity's
     * state.
     */
    public static Context getContext(LoginScreenActivity instance) {
        return instance.context;
    }

    public static String setLoginStatus(LoginScreenActivity instance, String status) {
        instance.loginStatus = status;
        return status;
    }

    public static GoogleSignInClient getSignInClient(LoginScreenActivity instance) {
        return instance.signInClient;
    }

    public static String getLoginStatus(LoginScreenActivity instance) {
        return instance.loginStatus;
    }

    public static void dismissProgress(LoginScreenActivity instance) {
        // Cancels only a dialog that is showing, so a second call does nothing.
        if (instance.progressDialog != null && instance.progressDialog.isShowing()) {
            instance.progressDialog.cancel();
        }
    }

}
