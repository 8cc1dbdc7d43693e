/*
 * Click listener that opens MyCoinsActivity from the player rank screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.util2.launcher.ActivityLauncher;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;

public class ShowPlayerRankCoinsListener implements View.OnClickListener
{
    public final ShowPlayerRankActivity activity;

    public ShowPlayerRankCoinsListener(ShowPlayerRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Built on activity.appContext with no flags or extras, then launched through
        // ActivityLauncher with the activity.
        Intent launchMyCoins = new Intent(activity.appContext, MyCoinsActivity.class);
        ActivityLauncher.INSTANCE.launch(activity, launchMyCoins);
    }
}
