/*
 * Runnable that credits 5 coins under "Video Rewards" to the activity reachable through the given
 * UnityAdsRewardListener, so the grant can be posted as a task.
 */
package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class RewardGrantRunnable implements Runnable {
    public final EarnRewarsActivity.UnityAdsRewardListener listener;

    public RewardGrantRunnable(EarnRewarsActivity.UnityAdsRewardListener unityAdsRewardListener) {
        this.listener = unityAdsRewardListener;
    }

    public void run() {
        this.listener.activity.addCoins("Video Rewards", 5);
    }
}
