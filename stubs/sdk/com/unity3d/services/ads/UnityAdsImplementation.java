// Stand-in for Unity Ads' UnityAdsImplementation: once initialised, a video is always ready, and
// show() reports on the main thread, to the listener in AdsProperties, that it started and was
// watched to the end.
package com.unity3d.services.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.properties.AdsProperties;
import com.unity3d.services.core.properties.SdkProperties;

public class UnityAdsImplementation {

    private static final String PLACEMENT_ID = "video";

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        // gameId and testMode are ignored, whereas Unity Ads uses them to register the game.
        SdkProperties._initialized = true;
        AdsProperties._listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdsProperties._listener != null)
                    AdsProperties._listener.onUnityAdsReady(PLACEMENT_ID);
            }
        });
    }

    public static boolean isReady() {
        return SdkProperties._initialized;
    }

    /**
     * Ignores the placement id, which Unity Ads checks for each placement.
     */
    public static boolean isReady(String placementId) {
        return SdkProperties._initialized;
    }

    public static void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdsProperties._listener != null) {
                    AdsProperties._listener.onUnityAdsStart(PLACEMENT_ID);
                    AdsProperties._listener.onUnityAdsFinish(PLACEMENT_ID, UnityAds.FinishState.COMPLETED);
                }
            }
        });
    }
}
