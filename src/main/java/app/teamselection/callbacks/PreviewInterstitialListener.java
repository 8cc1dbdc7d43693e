/*
 * Drives the preview screen's interstitial ad and the team submission that follows it. When the ad
 * loads, IS_FULL_SCREEN_LOADED is saved true and the shared AppConstants.interstitialAd is shown.
 * When the ad is dismissed, the team is submitted: by editTeam if the intent's "is_edit" extra is
 * "1", or by joinLeagues if the extra is absent. On a load error the flag is saved false and
 * control passes to PreviewActivity.runStartAppAd.
 */
package app.teamselection.callbacks;

import android.util.Log;

import app.util.layout.LayoutUtils;
import app.selection.adapters.ViceCaptainAdapter;
import app.selection.adapters.ViceCaptainPickerAdapter;
import app.util2.AppConstants;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;

public class PreviewInterstitialListener implements InterstitialAdListener {

    public final PreviewActivity activity;

    public PreviewInterstitialListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
        // A non-null "is_edit" other than "1" submits nothing.
        if (activity.getIntent().getStringExtra("is_edit") != null) {
            if (activity.getIntent().getStringExtra("is_edit").equals("1")) {
                // Edit mode sends the existing teamId with ViceCaptainPickerAdapter.playerIds. The
                // join branch below sends ViceCaptainAdapter.playerIds with the static match and
                // league ids.
                activity.editTeam(activity.token, activity.teamId, ViceCaptainPickerAdapter.playerIds, activity.captainPlayer.playerId, activity.viceCaptainId);
            }
        } else {
            activity.joinLeagues(activity.token, HomeMatchDetailsActivity.matchId, ViceCaptainAdapter.playerIds, activity.captainPlayer.playerId, activity.viceCaptainId, JoinMatchActivity.leaguesId);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.preferences.saveBoolean("IS_FULL_SCREEN_LOADED", true);
        // This shows the AppConstants instance, not the Ad passed in, so the load and the show
        // must both go through that shared interstitial.
        AppConstants.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBAudienceNetwork", LayoutUtils.text("Interstitial ad failed to load: ").append(adError.getErrorMessage()).toString());
        activity.preferences.saveBoolean("IS_FULL_SCREEN_LOADED", false);
        PreviewActivity.runStartAppAd(activity);
    }
}
