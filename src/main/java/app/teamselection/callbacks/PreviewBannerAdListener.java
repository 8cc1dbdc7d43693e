/*
 * Records in PreviewActivity's preferences whether the banner ad loaded. IS_BANNER_LOADED is saved
 * true on onAdLoaded and false on onError, overwriting any earlier value. Clicks and impressions
 * are ignored.
 */
package app.teamselection.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;

public class PreviewBannerAdListener implements AdListener {

    public final PreviewActivity activity;

    public PreviewBannerAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.preferences.saveBoolean("IS_BANNER_LOADED", false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.preferences.saveBoolean("IS_BANNER_LOADED", true);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
