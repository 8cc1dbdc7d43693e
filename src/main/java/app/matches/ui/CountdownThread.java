/*
 * Thread that keeps one match row's time text current by posting an ElapsedTextUpdater to the
 * adapter's activity UI thread; MatchAdapter starts one per bind and interrupts it.
 */
package app.matches.ui;

import androidx.recyclerview.widget.RecyclerView;

public class CountdownThread extends Thread {
    public final MatchAdapter adapter ;
    public final String schedule;
    public final RecyclerView.ViewHolder holder;

    public CountdownThread(MatchAdapter adapter, String schedule, RecyclerView.ViewHolder holder)  {
        this.adapter = adapter;
        this.schedule = schedule;
        this.holder = holder;
    }

    // Refreshes the countdown text every 100 ms until interrupted
    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(100);
                this.adapter.activity.runOnUiThread(
                        new ElapsedTextUpdater(this));
            }
        } catch (InterruptedException e) {
            // An interrupt during the sleep lands here and ends the thread; nothing is rethrown.
            e.getMessage();
        }
    }
}
