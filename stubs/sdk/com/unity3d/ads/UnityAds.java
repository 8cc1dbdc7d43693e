// Stand-in for Unity Ads' UnityAds: the states a video can finish in and the kinds of error. The
// stand-in's videos are always watched to the end and never fail, so it has no error kinds.
package com.unity3d.ads;

public class UnityAds {

    /**
     * Lacks the ERROR finish state that Unity Ads has.
     */
    public enum FinishState {
        COMPLETED,
        SKIPPED
    }

    public enum UnityAdsError {
    }
}
