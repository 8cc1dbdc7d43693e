/*
 * Loops until the thread is interrupted, posting a new MatchCountdownUpdater to the activity's UI
 * thread every 200 ms; an interrupt during the sleep ends run quietly.
 */
package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;

/**
 * Periodically updates the countdown TextView on match details screen.
 */
public class MatchRefreshThread extends Thread {
    public final HomeMatchDetailsActivity activity;

    public MatchRefreshThread(HomeMatchDetailsActivity activity) { this.activity = activity; }

    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(200);
                activity.runOnUiThread(new MatchCountdownUpdater(this));
            }
        } catch (InterruptedException ignored) {
        }
    }
}
