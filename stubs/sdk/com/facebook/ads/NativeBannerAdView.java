// Stand-in for Facebook Audience Network's NativeBannerAdView: renders a native banner as a plain
// view with the word "Ad", as high as the chosen Type.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_50(50),
        HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * The ad argument is never read, whereas the real call fills the view with that ad's own
     * content.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (type.height * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
