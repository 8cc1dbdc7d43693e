/*
 * Click handler that makes a view act as the back button of AppInstallOfferActivity by calling its
 * onBackPressed.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;

public class AppOfferBackListener implements View.OnClickListener {
    public final AppInstallOfferActivity activity;

    public AppOfferBackListener(AppInstallOfferActivity appInstallOfferActivity) {
        this.activity = appInstallOfferActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
