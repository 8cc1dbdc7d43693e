/*
 * Opens the leaderboard screen for one contest row of a LeagueAdapter, passing the match id, the
 * contest id of the league at the bound position, the match time and the old-API flag as intent
 * extras.
 */
package app.matches.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.myMatches.LeaderBoardActivity;

import app.util2.launcher.ActivityLauncher;

public class ContestDetailsClickListener implements View.OnClickListener {
    public final LeagueAdapter adapter;
    public final int position;

    public ContestDetailsClickListener(LeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent leaderBoardIntent = new Intent(adapter.context, LeaderBoardActivity.class);
        leaderBoardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        leaderBoardIntent.putExtra("matchId", adapter.matchId);
        leaderBoardIntent.putExtra("contestid", adapter.leagues.get(position).id);
        leaderBoardIntent.putExtra("match_time", adapter.matchTime);
        leaderBoardIntent.putExtra("callForOldApi", adapter.callForOldApi);
        // The cast needs adapter.context to be an Activity; the launcher then receives the intent
        // built above.
        ActivityLauncher.INSTANCE.launch((Activity) adapter.context, leaderBoardIntent);
    }
}
