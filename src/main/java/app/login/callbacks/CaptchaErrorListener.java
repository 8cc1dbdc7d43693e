package app.login.callbacks;

import android.util.Log;

import c.u.S;

import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;

public class CaptchaErrorListener implements d.g.a.b.m.d_2 {
    public CaptchaErrorListener(LoginScreenActivity activity) {}

    @Override
    public void onFailure(Exception e) {
        // For a b_2, the code in a.g is logged through S.a. Any other exception logs its message.
        if (e instanceof d.g.a.b.d.a.b_2) {
            d.g.a.b.d.a.b_2 apiEx = (d.g.a.b.d.a.b_2) e;
            int code = apiEx.a.g;
            Log.d("reCAPTCHA", "Error: " + S.a(code));
        } else {
            Log.d("reCAPTCHA", "Error: " + e.getMessage());
        }
    }
}
