/*
 * Click handler that sends a view tap to SpinActivity.onBackPressed, matching the system back
 * action.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class SpinBackClickListener implements View.OnClickListener {
    public final SpinActivity activity;

    public SpinBackClickListener(SpinActivity spinActivity) {
        this.activity = spinActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
