package app.login.callbacks;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;

public class CaptchaErrorListener implements OnFailureListener {
    public CaptchaErrorListener(LoginScreenActivity activity) {}

    @Override
    public void onFailure(Exception e) {
        // For an ApiException, the name of its status code is logged. Any other exception logs its message.
        if (e instanceof ApiException) {
            ApiException apiEx = (ApiException) e;
            int code = apiEx.getStatusCode();
            Log.d("reCAPTCHA", "Error: " + CommonStatusCodes.getStatusCodeString(code));
        } else {
            Log.d("reCAPTCHA", "Error: " + e.getMessage());
        }
    }
}
