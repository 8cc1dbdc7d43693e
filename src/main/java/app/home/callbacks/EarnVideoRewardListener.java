/*
 * StartApp video listener for EarnRewarsActivity. When the video completes, it closes the progress
 * dialog if showing and credits 5 coins labelled "Video Rewards" via addCoins. This is the same
 * grant used by the ad-hidden path.
 */
package app.home.callbacks;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.startapp.android.publish.adsCommon.VideoListener;

public class EarnVideoRewardListener implements VideoListener {
    public final EarnRewarsActivity activity;

    public EarnVideoRewardListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onVideoCompleted() {
        Log.i("TAG", "Grant User");
        if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        this.activity.addCoins("Video Rewards", 5);
    }
}
