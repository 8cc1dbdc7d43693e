/*
 * Click handler that starts SpinActivity from EarnRewarsActivity with a plain explicit intent.
 * This activity is not finished, so going back from the wheel returns here.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class EarnSpinClickListener implements View.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnSpinClickListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(View view) {
        Intent spinIntent = new Intent(this.activity, SpinActivity.class);
        this.activity.startActivity(spinIntent);
    }
}
