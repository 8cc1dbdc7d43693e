// Stand-in for Facebook Audience Network's NativeBannerAd: loadAd() reports on the main thread that
// it loaded to the listener set by then; NativeBannerAdView.render shows it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeBannerAd implements Ad {

    private NativeAdListener adListener;

    /**
     * The context and placement ID are never kept, whereas the real ad uses them to request an ad
     * for that placement.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onAdLoaded(NativeBannerAd.this);
            }
        });
    }
}
