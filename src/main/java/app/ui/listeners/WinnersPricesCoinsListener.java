/*
 * Click listener that opens MyCoinsActivity from the winners prices screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.util2.launcher.ActivityLauncher;

import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;

public class WinnersPricesCoinsListener implements View.OnClickListener
{
    public final WinnersPricesActivity activity;

    public WinnersPricesCoinsListener(WinnersPricesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built on activity.appContext with no flags or extras, then launched through
        // ActivityLauncher.
        Intent launchMyCoins = new Intent(activity.appContext, MyCoinsActivity.class);
        ActivityLauncher.INSTANCE.launch(activity, launchMyCoins);
    }
}
