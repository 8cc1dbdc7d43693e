/*
 * Opens the winners and prizes screen for the contest at the bound position, passing the whole
 * Leagues entry as one extra.
 */
package app.matches.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;

import app.util2.launcher.ActivityLauncher;

public class WinnersClickListener implements View.OnClickListener {
    public final LeagueAdapter adapter;
    public final int position;

    public WinnersClickListener(LeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent showWinnerIntent = new Intent(adapter.context, WinnersPricesActivity.class);
        showWinnerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showWinnerIntent.putExtra("leaguesdetails", adapter.leagues.get(position));
        // adapter.context must be an Activity for the cast; the launcher receives the intent built
        // above.
        ActivityLauncher.INSTANCE.launch((Activity) adapter.context, showWinnerIntent);
    }
}
