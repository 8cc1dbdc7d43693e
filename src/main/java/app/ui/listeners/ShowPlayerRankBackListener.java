/*
 * Click listener that makes a view act as the player rank screen's back button by passing each
 * click to onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;

public class ShowPlayerRankBackListener implements View.OnClickListener
{
    public final ShowPlayerRankActivity activity;

    public ShowPlayerRankBackListener(ShowPlayerRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
