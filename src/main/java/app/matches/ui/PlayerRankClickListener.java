/*
 * Opens the player rank screen for the leaderboard entry at a bound position with the edit-team
 * option hidden; it starts the activity straight from the adapter's context with a new-task flag
 * instead of going through ActivityLauncher.
 */
package app.matches.ui;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;

public class PlayerRankClickListener implements View.OnClickListener {
    public final LeaderboardAdapter adapter;
    public final int position;

    public PlayerRankClickListener(LeaderboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent showTeamIntent = new Intent(adapter.context, ShowPlayerRankActivity.class);
        showTeamIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showTeamIntent.putExtra("hide_edit_team", true);
        showTeamIntent.putExtra("leaderboard_details", adapter.leaderboard.get(position));
        adapter.context.startActivity(showTeamIntent);
    }
}
