/*
 * Runs on the UI thread on each PollingThread tick. It formats the time left until
 * HomeMatchDetailsActivity.matchTime and writes the result into the timeText view of the polling
 * thread's activity.
 */
package app.teamselection.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

public class JoinMatchTextUpdater implements Runnable{
    public final PollingThread refresher;

    public JoinMatchTextUpdater(PollingThread refresher){
        this.refresher=refresher;
    }
    @Override
    public void run() {
        String countdown = JoinMatchActivity.formatCountdown(HomeMatchDetailsActivity.matchTime);
        refresher.activity.timeText.setText(countdown);
    }
}
