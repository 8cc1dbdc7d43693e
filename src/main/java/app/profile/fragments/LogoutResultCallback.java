/*
 * Finishes a logout once the sign-out result arrives. It wipes the stored preferences, including
 * the login token, and opens the login screen as the only activity of a fresh task.
 */
package app.profile.fragments;

import android.content.Intent;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class LogoutResultCallback implements ResultCallback {

    private final ProfileFragment profile;

    public LogoutResultCallback(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        profile.preferences.prefs.edit().clear().apply();
        profile.preferences.prefs.edit().remove(AppConstants.keyToken).apply();
        Intent intent = new Intent(profile.getActivity(), LoginScreenActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so pressing Back on the
        // login screen cannot return to the profile.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        profile.startActivity(intent);
    }
}
