/*
 * Click listener that opens TeamSelectActivity to edit the team shown on the player rank screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

import java.io.Serializable;

public class ShowPlayerRankTeamListener implements View.OnClickListener
{
    public final ShowPlayerRankActivity activity;

    public ShowPlayerRankTeamListener(ShowPlayerRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TeamSelectActivity.class);
        intent.putExtra("team_id", activity.teamId);
        // The edit marker is the string 1, not a boolean.
        intent.putExtra("is_edit","1");
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list's runtime type is Serializable. The
        // list travels inside a Bundle stored under the key Bundle.
        args.putSerializable("selected_team", (Serializable) activity.teamPlayerRanks);
        intent.putExtra("Bundle", args);
        // Started directly rather than through ActivityLauncher, with no flags.
        activity.startActivity(intent);
    }
}
