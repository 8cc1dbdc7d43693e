package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class RewardGrantRunnable implements Runnable {
    public final EarnRewarsActivity.UnityAdsRewardListener listener;

    public RewardGrantRunnable(EarnRewarsActivity.UnityAdsRewardListener unityAdsRewardListener) {
        this.listener = unityAdsRewardListener;
    }

    public void run() {
        EarnRewarsActivity.creditCoins(this.listener.activity, "Video Rewards", 5);
    }
}
