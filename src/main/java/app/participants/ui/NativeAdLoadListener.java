/*
 * Waits for a native banner ad requested by HomeMatchAdapter and, once it loads, renders it into
 * the ad row holder it was given. Only onAdLoaded acts; errors, media downloads, clicks and
 * impressions are ignored, so a failed load leaves the row unchanged.
 */
package app.participants.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

public class NativeAdLoadListener implements NativeAdListener {

    public final HomeMatchAdapter homeMatchAdapter;
    public final RecyclerView.ViewHolder holder;

    public NativeAdLoadListener(HomeMatchAdapter homeMatchAdapter, RecyclerView.ViewHolder holder) {
        this.homeMatchAdapter = homeMatchAdapter;
        this.holder = holder;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These checks drop the load if the adapter holds no ad or has since requested another
        // one, since each ad-row bind replaces nativeAd. Past them, the adapter's current ad is
        // this ad.
        if (HomeMatchAdapter.nativeAdOf(homeMatchAdapter) == null)
            return;
        if (HomeMatchAdapter.nativeAdOf(homeMatchAdapter) != ad)
            return;

        // The adapter creates this listener only inside its instanceof AdViewHolder branch, so the
        // cast holds.
        HomeMatchAdapter.AdViewHolder adViewHolder = (HomeMatchAdapter.AdViewHolder) holder;

        // Show the ad card
        adViewHolder.dataContainer.setVisibility(View.VISIBLE);

        // Render the Native Ad Template
        View adView = NativeBannerAdView.render(HomeMatchAdapter.activityOf(homeMatchAdapter),
                HomeMatchAdapter.nativeAdOf(homeMatchAdapter), NativeBannerAdView.Type.HEIGHT_120);
        // Put the Ad view into the Ad container, in place of one an earlier bind added.
        adViewHolder.adContainer.removeAllViews();
        // With the container cleared just before, the row shows exactly one ad view.
        adViewHolder.adContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
