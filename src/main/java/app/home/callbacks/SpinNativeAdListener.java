/*
 * Facebook native banner listener for SpinActivity. Once its own banner loads, it makes redeemCard
 * visible and adds a rendered HEIGHT_120 banner view to adContainer. Errors, clicks, impressions
 * and media downloads are ignored.
 */
package app.home.callbacks;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class SpinNativeAdListener implements NativeAdListener {
    public final SpinActivity activity;
    public final NativeBannerAd ad;

    public SpinNativeAdListener(SpinActivity spinActivity, NativeBannerAd nativeBannerAd) {
        this.activity = spinActivity;
        this.ad = nativeBannerAd;
    }

    public void onMediaDownloaded(Ad loadedAd) {
    }

    public void onLoggingImpression(Ad loadedAd) {
    }

    public void onError(Ad loadedAd, AdError error) {
    }

    public void onAdClicked(Ad loadedAd) {
    }

    public void onAdLoaded(Ad loadedAd) {
        // Load events for any other ad object are skipped, so only the banner passed at
        // construction is rendered.
        if(this.ad != loadedAd) {
            return;
        }

        this.activity.redeemCard.setVisibility(View.VISIBLE);
        View adView = NativeBannerAdView.render(this.activity, this.ad, NativeBannerAdView.Type.HEIGHT_120);
        this.activity.adContainer.addView(adView);
    }
}
