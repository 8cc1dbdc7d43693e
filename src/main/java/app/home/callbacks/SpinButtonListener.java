/*
 * Click handler that picks a random prize index, stores it on the activity and starts the wheel
 * spin toward that segment.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

import java.util.Random;

public class SpinButtonListener implements View.OnClickListener {
    public final SpinActivity activity;

    public SpinButtonListener(SpinActivity spinActivity) {
        this.activity = spinActivity;
    }

    public void onClick(View view) {
        // nextInt(5) yields 0 to 4, so wheelSegments needs at least five entries; for example, 3
        // selects wheelSegments[3].
        this.activity.selectedPrize = new Random().nextInt(5);
        SpinActivity.startSpin(activity, this.activity.wheelSegments[this.activity.selectedPrize]);
    }
}
