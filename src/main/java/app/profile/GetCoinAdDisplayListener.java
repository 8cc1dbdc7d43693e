/*
 * Reacts to the display of a StartAppAd that GetCoinAdEventListener shows after failing to receive
 * an ad, and reaches GetCoinActivity through that listener's getCoin field. Showing the ad, or
 * failing to show it, closes the activity's progress dialog, and a failure also shows a toast.
 * Hiding the ad grants the coin reward.
 */
package app.profile;

import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import app.util.layout.LayoutUtils;

public class GetCoinAdDisplayListener implements AdDisplayListener {

    public final GetCoinAdEventListener adEvent;

    public GetCoinAdDisplayListener(GetCoinAdEventListener adEvent) {
        this.adEvent = adEvent;
    }

    @Override
    public void adHidden(Ad ad) {
        Log.i("TAG", "adHidden");
        // The reward is given when the ad is hidden, not when it is displayed or clicked.
        GetCoinActivity.addCoinReward(adEvent.getCoin);
    }

    @Override
    public void adDisplayed(Ad ad) {
        Log.i("TAG", "adDisplayed");
        if (GetCoinActivity.getProgressDialog(adEvent.getCoin) != null && GetCoinActivity.getProgressDialog(adEvent.getCoin).isShowing())
            GetCoinActivity.getProgressDialog(adEvent.getCoin).dismiss();

    }

    @Override
    public void adClicked(Ad ad) {
        Log.i("TAG", "adClicked");
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        Log.i("TAG", LayoutUtils.text("adNotDisplayed").append(ad.getErrorMessage()).toString());
        if (GetCoinActivity.getProgressDialog(adEvent.getCoin) != null && GetCoinActivity.getProgressDialog(adEvent.getCoin).isShowing())
            GetCoinActivity.getProgressDialog(adEvent.getCoin).dismiss();
        Toast.makeText(adEvent.getCoin, "Sorry...!! Video not available try later.", Toast.LENGTH_SHORT).show();
    }
}
