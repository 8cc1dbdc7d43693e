/*
 * Click listener that opens TeamSelectActivity from the join match screen through
 * ActivityLauncher.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import app.util2.launcher.ActivityLauncher;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

public class JoinMatchTeamListener implements View.OnClickListener
{
    public final JoinMatchActivity activity;

    public JoinMatchTeamListener(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent launchTeamSelect = new Intent(activity.context, TeamSelectActivity.class);
        // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone. The intent is
        // built on activity.context and carries no extras.
        launchTeamSelect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.INSTANCE.launch(activity, launchTeamSelect);
    }
}
