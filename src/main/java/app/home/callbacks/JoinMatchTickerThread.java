package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

/**
 * <p/>
 * {@link Thread} that refreshes the match time label every 100 ms until interrupted.
 */
public class JoinMatchTickerThread extends Thread
{
    /**
     * Activity that's using this thread
     */

    public final JoinMatchActivity activity;

    public JoinMatchTickerThread(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt during sleep throws InterruptedException, which is caught, so the
            // thread simply ends.
            while(!isInterrupted()) {
                Thread.sleep(100);
                // The label is a view, so the update is posted to the UI thread.
                activity.runOnUiThread(new JoinMatchTickerTask(this));
            }
        } catch (InterruptedException e) {} // ignore thread interrupt
    }
}
