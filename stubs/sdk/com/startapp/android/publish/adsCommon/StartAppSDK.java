// Stand-in for StartApp's StartAppSDK: the stand-in ads need no account or app id, so init does
// nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String accountId, String appId, boolean returnAds) {
    }
}
