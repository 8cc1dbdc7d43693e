/*
 * Click handler that plays a Unity rewarded ad through UnityAdsImplementation when isReady reports
 * one is available. Otherwise it falls back to EarnRewarsActivity.showRewardedVideo, so a tap
 * always attempts some rewarded video.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.unity3d.services.ads.UnityAdsImplementation;

public class EarnUnityAdClickListener implements View.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnUnityAdClickListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(View view) {
        if(UnityAdsImplementation.isReady()) {
            UnityAdsImplementation.show(this.activity);
        } else  {
            EarnRewarsActivity.showRewardedVideo(this.activity);
        }
    }
}
