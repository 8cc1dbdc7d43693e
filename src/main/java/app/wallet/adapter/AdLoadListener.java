package app.wallet.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

/**
 * Fills an ad row once its native banner loads. Holds the adapter and the row the request was made
 * for, so the finished ad can be put into that row's container.
 */
public class AdLoadListener implements NativeAdListener {
    public final CoinAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdLoadListener(CoinAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed

        // Only show the ad the adapter is currently holding
        if (adapter.nativeAd == null || adapter.nativeAd != ad) {
            // Ignore loads from older requests. Each ad-row bind replaces adapter.nativeAd, so
            // only the most recent request may render.
            return;
        }
        ((CoinAdapter.AdViewHolder) holder).redeemDataContainer.setVisibility(View.VISIBLE);
// Inflate Native Banner Ad into Container
        View adView = NativeBannerAdView.render(adapter.activity, adapter.nativeAd, NativeBannerAdView.Type.HEIGHT_50);
        // The ad of an earlier bind of this recycled row gives way to the new one.
        ((CoinAdapter.AdViewHolder) holder).adContainer.removeAllViews();
        ((CoinAdapter.AdViewHolder) holder).adContainer.addView(adView);


    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
