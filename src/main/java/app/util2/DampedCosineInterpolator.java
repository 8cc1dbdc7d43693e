/*
 * Easing curve that starts at 0 and oscillates around 1, with swings that shrink by e^(-x/decay).
 */
package app.util2;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    public double decay = 1d;
    public double frequency = 10;

    public DampedCosineInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    // 1 - e^(-x / decay) * cos(frequency * x)
    @Override
    public float getInterpolation(float x) {
        // With decay 1 and frequency 10, x=1 gives 1 - 0.368*cos(10) ≈ 1 + 0.309 = 1.309, which is
        // an overshoot.
        return (float)
                (-1 * (Math.pow(Math.E, -x / (decay))) * Math.cos(frequency * x) + 1d);
    }
}
