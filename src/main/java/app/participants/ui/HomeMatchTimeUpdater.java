/*
 * Writes the countdown of one home match row, taking both the time and the row from the timer
 * thread that posted it.
 */
package app.participants.ui;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

/**
 * Runs on the UI thread. It writes the formatted countdown of its timer thread's match into that
 * thread's row.
 */
public class HomeMatchTimeUpdater implements Runnable {
    public HomeMatchTimeUpdater(HomeMatchTimerThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        String result = JoinMatchActivity.formatCountdown(thread.matchTime);
        thread.holder.matchTime.setText(result);
    }

    /**
     * Supplies the fixed match time and the row holder this updater writes to.
     */
    public final HomeMatchTimerThread thread;
}
