/*
 * Opens a match screen when a home match card is tapped, choosing the screen from the match's
 * status. The match is read through HomeMatchAdapter's accessors by the position captured at bind
 * time. A click therefore reads whatever entry sits at that index when it happens.
 */
package app.participants.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.myMatches.MyMatchesMatchDetailsOldApiActivity;

import app.util2.launcher.ActivityLauncher;

public class MatchClickListener implements View.OnClickListener {
    public final HomeMatchAdapter homeMatchAdapter;
    /**
     * If the list changes without a rebind, this index can point at a different entry than the
     * card shows.
     */
    public final int position;
    public final String matchTime;
    public final HomeMatchAdapter.MatchViewHolder holder;

    public MatchClickListener(HomeMatchAdapter homeMatchAdapter, int position, String matchTime, HomeMatchAdapter.MatchViewHolder holder) {
        this.homeMatchAdapter = homeMatchAdapter;
        this.position = position;
        this.matchTime = matchTime;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Status "0" opens the details screen with the id, time and whole match. Any other status
        // opens the other match screen with the match and the card's status text. A null
        // matchStatus throws NullPointerException here.
        if (HomeMatchAdapter.matchesOf(homeMatchAdapter).get(position).matchStatus.equals("0")) {
            Intent i = new Intent(HomeMatchAdapter.activityOf(homeMatchAdapter), HomeMatchDetailsActivity.class);
            Bundle b = new Bundle();
            b.putString("match_id", HomeMatchAdapter.matchesOf(homeMatchAdapter).get(position).matchId);
            b.putString("match_time", matchTime);
            b.putSerializable("getmatchinfo", HomeMatchAdapter.matchesOf(homeMatchAdapter).get(position));
            i.putExtra("BUNDLE", b);
            // The same Bundle goes in both as one "BUNDLE" extra and as top-level extras, so the
            // keys can be read either way.
            i.putExtras(b);
            ActivityLauncher.INSTANCE.launch(HomeMatchAdapter.activityOf(homeMatchAdapter), i);
        } else {
            Intent i = new Intent(HomeMatchAdapter.activityOf(homeMatchAdapter), MyMatchesMatchDetailsOldApiActivity.class);
            i.putExtra("match_details", HomeMatchAdapter.matchesOf(homeMatchAdapter).get(position));
            // The status passed on is whatever text the card's status view holds at click time.
            i.putExtra("match_status", holder.matchStatus.getText().toString());
            ActivityLauncher.INSTANCE.launch(HomeMatchAdapter.activityOf(homeMatchAdapter), i);
        }
    }
}
