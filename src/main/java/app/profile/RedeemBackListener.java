/*
 * Click listener that passes a tap to RedeemCoinActivity's back handling, so the tapped control
 * behaves like the system back button.
 */
package app.profile;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.RedeemCoinActivity;

public class RedeemBackListener implements View.OnClickListener {

    public final RedeemCoinActivity activity;

    public RedeemBackListener(RedeemCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
