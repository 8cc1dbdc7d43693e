/*
 * Runnable posted to the UI thread by CountdownThread; each run rebuilds the countdown text from
 * the thread's schedule and writes it into the row's matchTime view.
 */
package app.matches.ui;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

public class ElapsedTextUpdater
        implements Runnable {
    public final CountdownThread thread;

    public ElapsedTextUpdater(CountdownThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        String countdown = JoinMatchActivity.formatCountdown(this.thread.schedule);
        ((MatchAdapter.MatchViewHolder) this.thread.holder).matchTime.setText(countdown);
    }
}
