/*
 * Opens the prize breakdown screen for one league when the winners text of a contest row is
 * tapped. The whole Leagues object is passed under "leaguesdetails".
 */
package app.participants.ui;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import app.util2.launcher.ActivityLauncher;

public class LeagueWinnersClickListener implements View.OnClickListener {

    public final LeagueAdapter adapter;

    public LeagueWinnersClickListener(LeagueAdapter adapter, Leagues league) {
        this.adapter = adapter;
        this.league = league;
    }

    public final Leagues league;

    @Override
    public void onClick(View v) {

        Intent i;
        i = new Intent(adapter.activity, WinnersPricesActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This putExtra overload requires Leagues to be Serializable or Parcelable.
        i.putExtra("leaguesdetails", league);
        ActivityLauncher.INSTANCE.launch(adapter.activity, i);

    }
}
