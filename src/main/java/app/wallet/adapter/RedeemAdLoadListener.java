package app.wallet.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

/**
 * Fills a redeem-list ad row once its native banner loads. Holds the adapter and the row the
 * request was made for, so the ad goes into that row's container.
 */
public class RedeemAdLoadListener implements NativeAdListener {
    public final RedeemAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RedeemAdLoadListener(RedeemAdapter adapter, RecyclerView.ViewHolder holder) {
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
        ((RedeemAdapter.AdViewHolder) holder).redeemDataContainer.setVisibility(View.VISIBLE);
// Inflate Native Banner Ad into Container
        View adView = NativeBannerAdView.render(adapter.context, adapter.nativeAd, NativeBannerAdView.Type.HEIGHT_50);
        // The ad of an earlier bind of this recycled row gives way to the new one.
        ((RedeemAdapter.AdViewHolder) holder).adContainer.removeAllViews();
        ((RedeemAdapter.AdViewHolder) holder).adContainer.addView(adView);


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
