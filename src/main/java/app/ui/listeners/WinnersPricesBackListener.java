/*
 * Click listener that makes a view act as the winners prices screen's back button by passing each
 * click to onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;

public class WinnersPricesBackListener implements View.OnClickListener
{
    public final WinnersPricesActivity activity;

    public WinnersPricesBackListener(WinnersPricesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
