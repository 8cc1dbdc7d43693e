/*
 * Load callbacks for the StartApp ad held alongside EarnRewarsActivity. On success the progress
 * dialog is closed and the ad is shown. On failure the ad is still shown, this time with an
 * EarnAdDisplayListener attached.
 */
package app.home.callbacks;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class EarnAdEventListener implements AdEventListener {
    public final EarnRewarsActivity activity;
    public final StartAppAd ad;

    public EarnAdEventListener(EarnRewarsActivity activity, StartAppAd startAppAd) {
        this.activity = activity;
        this.ad = startAppAd;
    }

    public void onFailedToReceiveAd(Ad failedAd) {
        Log.i("TAG", "Failled" + failedAd.getErrorMessage());
        // Only this path attaches EarnAdDisplayListener, so its adHidden 5-coin grant is wired up
        // only after a failed load.
        this.ad.showAd(new EarnAdDisplayListener(this));
    }

    public void onReceiveAd(Ad receivedAd) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        this.ad.showAd();
    }
}
