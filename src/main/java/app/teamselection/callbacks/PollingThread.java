/*
 * Each tick posts a new JoinMatchTextUpdater through runOnUiThread, because views may only be
 * changed on the UI thread.
 */
package app.teamselection.callbacks;

import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

// Refreshes the countdown text on the UI thread every 200 ms until interrupted.
public class PollingThread extends Thread {
    public final TeamSelectActivity activity;
        public PollingThread(TeamSelectActivity activity){
            super();
            this.activity=activity;
        }
        @Override
        public void run() {
            try {
                // An interrupt during sleep throws and clears the flag, so in that case the empty
                // catch is what ends the thread.
                while (!isInterrupted()) {
                    Thread.sleep(200);
                    activity.runOnUiThread(new JoinMatchTextUpdater(this));
                }
            } catch (InterruptedException e) {
            }
        }
    }
