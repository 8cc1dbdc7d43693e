/*
 * Runnable that sets the join match screen's match time label to a countdown formatted from
 * HomeMatchDetailsActivity.matchTime. Because it writes to a view, it must run on the UI thread.
 */
package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

public class JoinMatchTickerTask implements Runnable
{
    public final JoinMatchTickerThread ticker;

    /**
     * @param ticker The ticker
     */
    public JoinMatchTickerTask(JoinMatchTickerThread ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        String formattedTime = JoinMatchActivity.formatCountdown(HomeMatchDetailsActivity.matchTime);
        ticker.activity.matchTime.setText(formattedTime);
    }
}
