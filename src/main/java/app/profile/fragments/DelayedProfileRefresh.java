/*
 * Rereads the stored user image URL into the fragment's photoUrl field; ProfileFragment posts this
 * task to run one second after the fragment becomes visible.
 */
package app.profile.fragments;

import app.util2.AppConstants;

public class DelayedProfileRefresh implements Runnable {

    private final ProfileFragment profile;

    public DelayedProfileRefresh(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void run() {
        profile.photoUrl  = profile.preferences.getString(AppConstants.keyUserImage);
    }
}
