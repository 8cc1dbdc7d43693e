/*
 * Receives the load result for the StartAppAd it holds together with its GetCoinActivity. A
 * received ad closes the progress dialog and is shown at once. A failed load is logged, and showAd
 * is still called with a GetCoinAdDisplayListener, which closes the dialog and handles the
 * outcome.
 */
package app.profile;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.util.layout.LayoutUtils;

public class GetCoinAdEventListener implements AdEventListener {

    public final StartAppAd ad;
    public final GetCoinActivity getCoin;

    public GetCoinAdEventListener(GetCoinActivity getCoin, StartAppAd ad) {
        this.getCoin = getCoin;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        if (GetCoinActivity.getProgressDialog(getCoin) != null && GetCoinActivity.getProgressDialog(getCoin).isShowing())
            GetCoinActivity.getProgressDialog(getCoin).dismiss();
        // this.ad names the stored StartAppAd, which the parameter named ad shadows.
        this.ad.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Log.i("TAG", LayoutUtils.text("Failled").append(ad.getErrorMessage()).toString());
        this.ad.showAd(new GetCoinAdDisplayListener(this));
    }

}
