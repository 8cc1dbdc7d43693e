/*
 * Click listener that makes a view act as the join match screen's back button by passing each
 * click to the activity's onBackPressed.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

public class JoinMatchBackListener implements View.OnClickListener
{
    public final JoinMatchActivity activity;

    public JoinMatchBackListener(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
