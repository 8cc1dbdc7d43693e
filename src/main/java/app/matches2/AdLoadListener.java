/*
 * Receives load events for one native banner ad and inserts it into MyMatchesFragment's item list
 * at the fragment's nextAdIndex. It then notifies the adapter and moves the index on by three. It
 * keeps the list it was created with, so a load that finishes after the list was replaced is
 * ignored.
 */
package app.matches2;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class AdLoadListener implements NativeAdListener {

    private final NativeBannerAd bannerAd;
    private final ArrayList items;
    private final MyMatchesFragment fragment;

    public AdLoadListener(MyMatchesFragment fragment, NativeBannerAd bannerAd, ArrayList items) {
        this.fragment = fragment;
        this.bannerAd = bannerAd;
        this.items = items;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("ERROR FB ===== :  ", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // an ad of an earlier load, whose list the adapter no longer shows, is dropped
        if (bannerAd != ad || items != fragment.getMatchItems()) return;
        // An index equal to size appends. Example with six matches: an ad at 2 makes the next
        // index 5, which lands after the next two matches. An index past the end drops the ad.
        if (fragment.getNextAdIndex() <= items.size()) {
            items.add(fragment.getNextAdIndex(), bannerAd);
            fragment.getMatchAdapter().notifyItemInserted(fragment.getNextAdIndex());
            fragment.setNextAdIndex(fragment.getNextAdIndex() + 3);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
