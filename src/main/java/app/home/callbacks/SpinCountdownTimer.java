/*
 * Countdown that disables SpinActivity's spin button and shows the time left on it. When the
 * countdown ends, it clears StartTimeForSpin and re-enables the button with the label Spin.
 */
package app.home.callbacks;

import android.os.CountDownTimer;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class SpinCountdownTimer extends CountDownTimer {
    public final SpinActivity activity;

    public SpinCountdownTimer(SpinActivity spinActivity, long spinTime, long interval) {
        super(spinTime, interval);
        this.activity = spinActivity;
    }

    public void onFinish() {
        this.activity.preferences.saveString("StartTimeForSpin", "");
        this.activity.spinButton.setText("Spin");
        this.activity.spinButton.setEnabled(true);
    }

    public void onTick(long millisUntil) {
        this.activity.spinButton.setEnabled(false);
        // Time is shown as minutes and seconds: 125000 ms gives 125 s, then 2 min and 5 s, shown
        // as "02 : 05". Minutes are not capped at 59.
        long seconds = millisUntil / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        this.activity.spinButton.setText(String.format("%02d : %02d", minutes, seconds));
    }
}
