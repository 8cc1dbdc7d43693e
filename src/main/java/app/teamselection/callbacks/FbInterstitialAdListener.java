/*
 * Moves the vice-captain screen on to the preview around a full-screen ad. When the ad loads, the
 * activity's progress dialog is closed and the activity's static interstitial is shown. The
 * preview opens after the user dismisses the ad, or at once if the ad reports an error. The other
 * callbacks only log.
 */
package app.teamselection.callbacks;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectViseCaptainActivity;

import app.selection.adapters.ViceCaptainPickerAdapter;

public class FbInterstitialAdListener implements InterstitialAdListener {
    public final SelectViseCaptainActivity activity;
    public FbInterstitialAdListener(SelectViseCaptainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("fbFullscreen", "onInterstitialDisplayed: ");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("fbFullscreen", "onInterstitialDismissed: ");
        // The vice-captain id is read from the adapter's static field, so that field must still
        // hold the pick made before the ad appeared.
        activity.openPreview(activity.captain, activity.selectedPlayers, ViceCaptainPickerAdapter.selectedViceCaptainId);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("fbFullscreen", "onError: ");
        if (SelectViseCaptainActivity.getProgressDialog(activity) != null && SelectViseCaptainActivity.getProgressDialog(activity).isShowing()) {
            SelectViseCaptainActivity.getProgressDialog(activity).dismiss();
        }
        activity.openPreview(activity.captain, activity.selectedPlayers, ViceCaptainPickerAdapter.selectedViceCaptainId);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("fbFullscreen", "onAdLoaded: ");
        if (SelectViseCaptainActivity.getProgressDialog(activity) != null && SelectViseCaptainActivity.getProgressDialog(activity).isShowing()) {
            SelectViseCaptainActivity.getProgressDialog(activity).dismiss();
        }
        // The ad is shown as soon as it loads; the preview opens later from
        // onInterstitialDismissed, not here.
        SelectViseCaptainActivity.interstitialAd.show();

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("fbFullscreen", "onAdClicked: ");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("fbFullscreen", "onLoggingImpression: ");
    }
}
