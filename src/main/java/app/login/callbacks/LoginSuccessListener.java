/*
 * Unwraps the reCAPTCHA token from the task result. When the token is present and not empty, it
 * calls loginWithServer with the four user values given at construction plus that token. Missing
 * result data or an empty token ends the call without any message.
 */
package app.login.callbacks;

import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.internal.RecaptchaResultData;
import com.google.android.gms.safetynet.internal.SafetyNetApiImpl;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Token success callback for LoginScreenActivity; passes the token on to the server login.
 */
public class LoginSuccessListener implements OnSuccessListener {
    public final LoginScreenActivity activity;
    /**
     * These values are captured at construction and passed unchanged to loginWithServer.
     */
    public final String displayName;
    public final String emailId;
    public final String userSocialId;
    public final String photoUrl;

    public LoginSuccessListener(LoginScreenActivity activity, String displayName, String emailId, String userSocialId, String photoUrl) {
        this.activity = activity;
        this.displayName = displayName;
        this.emailId = emailId;
        this.userSocialId = userSocialId;
        this.photoUrl = photoUrl;
    }

    @Override
    public void onSuccess(Object resultObj) {
        // The result object must be a RecaptchaTokenResponse whose result is a
        // RecaptchaTokenResult; any other type throws ClassCastException.
        RecaptchaResultData tokenResult = ((SafetyNetApiImpl.RecaptchaTokenResult)
                ((SafetyNetApi.RecaptchaTokenResponse) resultObj).getResult()).resultData;
        String recaptchaToken = tokenResult == null ? null : tokenResult.getTokenResult();
        if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
            activity.loginWithServer(displayName, emailId, userSocialId, photoUrl, recaptchaToken);
        }
    }
}
