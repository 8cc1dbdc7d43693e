package app.home.callbacks;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;
import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * Grants the pending spin coins once the rewarded video finishes.
 */
public class SpinVideoListener implements VideoListener
{
    public final SpinActivity activity;

    public SpinVideoListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoCompleted() {
        Log.i("TAG", "Grant User");

        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // Next spin becomes available in ten minutes
        activity.preferences.saveString("StartTimeForSpin", System.currentTimeMillis() + 600000 + "");
        // Runs after the new start time has been stored.
        activity.restoreSpinTimer();

        // Coins are added only on completion, using the amount held in coinToBeAdded.
        SpinActivity.addCoins(activity, "Spin Rewards", activity.coinToBeAdded);
    }
}
