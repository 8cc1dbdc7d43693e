/*
 * When the spin animation ends, turns the stored prize value into a coin amount and opens
 * SpinActivity's reward dialog with it. Start and repeat events are ignored.
 */
package app.home.callbacks;

import android.util.Log;
import android.view.animation.Animation;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class SpinResultAnimationListener implements Animation.AnimationListener {
    public final int value;
    public final SpinActivity activity;

    public SpinResultAnimationListener(SpinActivity spinActivity, int value) {
        this.activity = spinActivity;
        this.value = value;
    }

    public void onAnimationEnd(Animation animation) {
        Log.e("value for spin : ", "" + this.value);
        // The amount is 10 coins per step starting at 10: 0 gives 10, 1 gives 20, and so on up to
        // 4 giving 50. Any other value opens no dialog.
        switch(this.value) {
            case 1:
            {
                SpinActivity.showRewardDialog(this.activity, 20);
                break;
            }
            case 2:
            {
                SpinActivity.showRewardDialog(this.activity, 30);
                break;
            }
            case 3:
            {
                SpinActivity.showRewardDialog(this.activity, 40);
                break;
            }
            case 4:
            {
                SpinActivity.showRewardDialog(this.activity, 50);
                break;
            }
            case 0:
            {
                SpinActivity.showRewardDialog(this.activity, 10);
                break;
            }
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
