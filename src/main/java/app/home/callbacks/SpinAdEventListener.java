/*
 * Load callbacks for a StartApp ad on SpinActivity. A received ad closes the progress dialog and
 * is shown at once. A failed load logs the error and still calls showAd, passing a
 * SpinAdDisplayListener.
 */
package app.home.callbacks;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class SpinAdEventListener implements AdEventListener {
    public final SpinActivity activity;
    public final StartAppAd ad;

    public SpinAdEventListener(SpinActivity spinActivity, StartAppAd startAppAd) {
        this.activity = spinActivity;
        this.ad = startAppAd;
    }

    public void onReceiveAd(Ad receivedAd) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        this.ad.showAd();
    }

    public void onFailedToReceiveAd(Ad failedAd) {
        Log.i("TAG", "Failled" + failedAd.getErrorMessage());
        // This path does not touch the progress dialog itself, unlike onReceiveAd.
        this.ad.showAd(new SpinAdDisplayListener(this));
    }
}
