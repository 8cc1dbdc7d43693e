/*
 * Chains two wheel animations. When the animation it listens to ends, it starts the stored
 * RotateAnimation on SpinActivity's wheelImage, so the second rotation follows the first with no
 * gap.
 */
package app.home.callbacks;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class SpinRotateListener implements Animation.AnimationListener {
    public final RotateAnimation animation;
    public final SpinActivity activity;

    public SpinRotateListener(SpinActivity spinActivity, RotateAnimation rotateAnimation) {
        this.activity = spinActivity;
        this.animation = rotateAnimation;
    }

    public void onAnimationEnd(Animation endedAnimation) {
        // The ended animation passed in is ignored; only the RotateAnimation given to the
        // constructor is started.
        this.activity.wheelImage.startAnimation(this.animation);
    }

    public void onAnimationRepeat(Animation repeatedAnimation) {
    }

    public void onAnimationStart(Animation startedAnimation) {
    }
}
