/*
 * Creates a BANNER_HEIGHT_50 AdView with AppConstants.adIdFirst and adds it to banner_container.
 * Of the listener events, only the loaded one is forwarded, to the ResultCallback given to
 * loadBanner.
 */
package app.fantasy.cricket.core.util.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zalrelin.cricket.mydream.R;

import app.api.ResultCallback;
import app.util2.AppConstants;

/**
 * Loads the banner ad into the host screen's banner_container and tells the host once it loaded.
 */
public class AdHelper implements AdListener {

    /**
     * Each loadBanner call overwrites this, so one helper used for two banners reports both loads
     * to the last callback.
     */
    private ResultCallback callback;

    public void loadBanner(Activity host, ResultCallback callback) {
        this.callback = callback;
        // The host's layout must contain a LinearLayout with this id; otherwise findViewById
        // returns null and addView throws.
        LinearLayout bannerContainer = host.findViewById(R.id.banner_container);
        AdView adView = new AdView(host, AppConstants.adIdFirst, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.setAdListener(this);
        adView.loadAd();
    }

    /**
     * Empty, so a failed load never reaches the callback.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback.onResult();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
