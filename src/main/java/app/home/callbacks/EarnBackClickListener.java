/*
 * Click handler that routes a view tap to EarnRewarsActivity.onBackPressed, giving the same result
 * as the system back action.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnBackClickListener implements View.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnBackClickListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
