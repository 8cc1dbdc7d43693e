package app.participants.ui;

/**
 * Refreshes one match row's countdown text about every 100 ms, and stops only when interrupted.
 */
public class JoinMatchTimerThread extends Thread {
    public JoinMatchTimerThread(HomeMatchAdapter homeMatchAdapter, String str, HomeMatchAdapter.MatchViewHolder matchViewHolder) {
        this.homeMatchAdapter = homeMatchAdapter;
        this.matchTime = str;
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
                HomeMatchAdapter.activityOf(homeMatchAdapter).runOnUiThread(new JoinMatchTextUpdater(this));
            } catch (InterruptedException e) {
                e.getMessage();
                return;
            }
        }
    }

    public final String matchTime;
    public final HomeMatchAdapter homeMatchAdapter;
    public final HomeMatchAdapter.MatchViewHolder holder;
}
