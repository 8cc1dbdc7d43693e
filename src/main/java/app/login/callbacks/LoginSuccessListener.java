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
    public final String mobile;
    public final String countryCode;
    public final String deviceId;
    public final String authToken;

    /**
     * All four strings are held only to be passed through to loginWithServer together with the
     * token.
     */
    public LoginSuccessListener(LoginScreenActivity activity, String mobile, String countryCode, String deviceId, String authToken) {
        this.activity = activity;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.deviceId = deviceId;
        this.authToken = authToken;
    }

    /**
     * A null result or an empty token ends here without calling the server, and nothing is shown
     * to the user.
     */
    @Override
    public void onSuccess(Object resultObj) {
        RecaptchaResultData tokenResult = ((SafetyNetApiImpl.RecaptchaTokenResult)
                ((SafetyNetApi.RecaptchaTokenResponse) resultObj).getResult()).resultData;
        String recaptchaToken = tokenResult == null ? null : tokenResult.getTokenResult();
        if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
            activity.loginWithServer(mobile, countryCode, deviceId, authToken, recaptchaToken);
        }
    }
}
