/*
 * Click handler for a match row that opens a details screen chosen by the match status: nothing
 * for canceled ("3"), the home match details for open ("0"), and the old-API match details for
 * every other status.
 */
package app.matches.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.myMatches.MyMatchesMatchDetailsOldApiActivity;
import com.zalrelin.cricket.mydream.model.Match;

import app.util2.launcher.ActivityLauncher;

public class MatchClickListener implements View.OnClickListener {
    public final MatchAdapter adapter;
    public final Match match;
    /**
     * Kept to read the status badge; MatchAdapter passes the MatchViewHolder it bound.
     */
    public final RecyclerView.ViewHolder holder;

    public MatchClickListener(MatchAdapter adapter, Match match, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.match = match;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!match.matchStatus.equals("3")) {
                //upcoming matches
                if (match.matchStatus.equals("0")) {
                    Intent intent = new Intent(adapter.activity, HomeMatchDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("match_id", match.matchId);
                    bundle.putString("match_time", match.schedule);
                    bundle.putSerializable("getmatchinfo", match);
                    // The bundle goes in both as one extra named "BUNDLE" and with its keys copied
                    // to the top level, so the target can read either form.
                    intent.putExtra("BUNDLE", bundle);
                    intent.putExtras(bundle);
                    ActivityLauncher.INSTANCE.launch(adapter.activity, intent);
                }
                //ongoing & completed matches
                else {
                    Intent intent = new Intent(adapter.activity, MyMatchesMatchDetailsOldApiActivity.class);
                    intent.putExtra("match_time", match.schedule);
                    intent.putExtra("match_details", match);
                    // Passes the badge text bound by MatchAdapter, e.g. "LIVE" or "RESULT", read
                    // when the click happens.
                    intent.putExtra("match_status", ((MatchAdapter.MatchViewHolder) holder).matchStatus.getText().toString());

                    ActivityLauncher.INSTANCE.launch(adapter.activity, intent);
                }
        }
    }
}
