// Stand-in for Facebook Audience Network's InterstitialAdListener: the load and display callbacks
// of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
