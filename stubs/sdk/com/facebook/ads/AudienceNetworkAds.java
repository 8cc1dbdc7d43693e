// Stand-in for Facebook Audience Network's AudienceNetworkAds: the stand-in ads need no set-up,
// and the app never runs in a separate ads process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, whereas the real SDK starts its own set-up.
     */
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
