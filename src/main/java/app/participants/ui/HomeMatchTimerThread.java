/*
 * One thread per match row: every 100 ms it posts a new HomeMatchTimeUpdater to the adapter's
 * activity, so about ten text updates per second reach the UI thread.
 */
package app.participants.ui;

/**
 * Refreshes one match row's countdown text about every 100 ms, and stops only when interrupted.
 */
public class HomeMatchTimerThread extends Thread {
    public HomeMatchTimerThread(HomeMatchAdapter homeMatchAdapter, String matchTime, HomeMatchAdapter.MatchViewHolder matchViewHolder) {
        this.homeMatchAdapter = homeMatchAdapter;
        this.matchTime = matchTime;
        this.holder = matchViewHolder;
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (isInterrupted()) {
                    return;
                }
                // An interrupt during sleep ends the loop through the catch. The check above ends
                // it when the flag is set between sleeps.
                Thread.sleep(100);
                HomeMatchAdapter.activityOf(homeMatchAdapter).runOnUiThread(new HomeMatchTimeUpdater(this));
            } catch (InterruptedException e) {
                e.getMessage();
                // Both interrupt paths end the thread, so whoever starts it must call interrupt()
                // when the row no longer needs it; otherwise it keeps posting.
                return;
            }
        }
    }

    public final String matchTime;
    public final HomeMatchAdapter homeMatchAdapter;
    public final HomeMatchAdapter.MatchViewHolder holder;
}
