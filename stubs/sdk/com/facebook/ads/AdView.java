// Stand-in for Facebook Audience Network's AdView: a banner that shows the word "Ad" and, on
// loadAd(), reports on the main thread that it loaded to the listener set by then.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        // placementId is ignored and the label shows before loadAd(); Audience Network's AdView
        // fetches an ad for that placement.
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onAdLoaded(AdView.this);
            }
        });
    }
}
