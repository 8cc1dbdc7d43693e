/*
 * Runnable posted for each refresh of the match details countdown: it formats the shared static
 * match time and writes it into txtTime of its MatchRefreshThread's activity.
 */
package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

//class to refresh UI
public class MatchCountdownUpdater implements Runnable {
    public final MatchRefreshThread refreshThread;

    public MatchCountdownUpdater(MatchRefreshThread refreshThread) {
        this.refreshThread = refreshThread;
    }

    /**
     * Runs on the UI thread. Reading the static matchTime on each tick means a change to it shows
     * at the next refresh.
     */
    @Override
    public void run() {
        String time = JoinMatchActivity.formatCountdown(HomeMatchDetailsActivity.matchTime);
        // txtTime is reached through refreshThread.activity on every run, so that activity must be
        // set.
        refreshThread.activity.txtTime.setText(time);
    }
}
