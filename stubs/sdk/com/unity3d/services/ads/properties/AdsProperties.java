// Stand-in for Unity Ads' AdsProperties: the one listener that the video callbacks go to.
package com.unity3d.services.ads.properties;

import com.unity3d.ads.IUnityAdsListener;

public class AdsProperties {

    public static IUnityAdsListener _listener;
}
