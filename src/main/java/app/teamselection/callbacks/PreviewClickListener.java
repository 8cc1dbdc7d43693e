/*
 * Handles a tap on the preview screen by loading an interstitial through PreviewActivity, guarded
 * by the activity's fullscreenAdShown flag. Every tap, whether or not it loaded anything, posts a
 * ResetClickFlagTask that clears the flag 2000 ms later.
 */
package app.teamselection.callbacks;

import android.os.Handler;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;

public class PreviewClickListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Load the ad only once until the flag is reset two seconds later
        if (!activity.fullscreenAdShown) {
            activity.fullscreenAdShown = true;
            activity.loadInterstitialAd(activity);
        }
        // Each tap posts its own reset; with taps at 0 s and 1.5 s, the flag is cleared at 2 s.
        // The no-argument Handler runs the task on this thread's looper.
        new Handler().postDelayed(
                new ResetClickFlagTask(this),
                2000);
    }
}
