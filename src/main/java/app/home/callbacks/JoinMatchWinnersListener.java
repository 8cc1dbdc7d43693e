/*
 * Click listener that opens WinnersPricesActivity for the first league held by the join match
 * screen.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import app.util2.launcher.ActivityLauncher;

import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

public class JoinMatchWinnersListener implements View.OnClickListener
{
    public final JoinMatchActivity activity;

    public JoinMatchWinnersListener(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context, WinnersPricesActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only element 0 of activity.leagues is sent, under the key leaguesdetails; an empty list
        // throws IndexOutOfBoundsException here.
        i.putExtra("leaguesdetails", activity.leagues.get(0));
        ActivityLauncher.INSTANCE.launch(activity, i);
    }
}
