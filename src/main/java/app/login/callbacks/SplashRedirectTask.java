/*
 * Picks the first screen after the splash, after first marking APPLICATION_OPENS as true. It goes
 * to HomeActivity when both a stored login value and a stored contact exist, to
 * VerifyMobileActivity when only the login value exists, and to LoginScreenActivity otherwise.
 * Every branch finishes the splash activity.
 */
package app.login.callbacks;

import android.content.Intent;

import app.util2.AppConstants;
import app.util2.PrefsHelper;

import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;
import com.zalrelin.cricket.mydream.activity.login.SplashScreenActivity;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;

/**
 * Opens the next screen after the splash screen, depending on the stored login state.
 */
public class SplashRedirectTask implements Runnable {
    public final SplashScreenActivity activity;

    public SplashRedirectTask(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        PrefsHelper preferences = new PrefsHelper(activity.context);
        preferences.saveBoolean("APPLICATION_OPENS", true);
        if (!preferences.getString(AppConstants.LOGIN_PREF_KEY).isEmpty()) {
            // contact is written by the login and mobile verification callbacks, and reading it
            // with an empty default makes a missing key count as no phone.
            if (!preferences.prefs.getString("contact", "").equals("")) {
                Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity.getApplicationContext(), VerifyMobileActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            Intent intent = new Intent(activity, LoginScreenActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
