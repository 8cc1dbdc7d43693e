// Stand-in for StartApp's StartAppAd: loadAd() reports on the main thread that the ad was received;
// showAd() reports it displayed and at once hidden, and a rewarded video first tells its
// VideoListener that it was watched to the end. No ad ever shows by itself.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private AdMode adMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /**
     * Both calls are empty, whereas the real ones turn off StartApp's automatic interstitial and
     * its splash screen.
     */
    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdEventListener adEventListener) {
        loadAd(null, adEventListener);
    }

    public void loadAd(AdMode adMode, final AdEventListener adEventListener) {
        this.adMode = adMode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adEventListener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(final AdDisplayListener adDisplayListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adDisplayListener != null)
                    adDisplayListener.adDisplayed(StartAppAd.this);
                if (adMode == AdMode.REWARDED_VIDEO && videoListener != null)
                    videoListener.onVideoCompleted();
                if (adDisplayListener != null)
                    adDisplayListener.adHidden(StartAppAd.this);
            }
        });
    }
}
