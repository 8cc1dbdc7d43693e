/*
 * Opens the league's info address in the in-app web view when the contest's info icon is tapped.
 * The league is fixed when the listener is built, and the activity is read from the adapter on
 * each click.
 */
package app.participants.ui;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import app.util2.launcher.ActivityLauncher;

public class LeagueInfoClickListener implements View.OnClickListener {

    public final LeagueAdapter adapter;

    public LeagueInfoClickListener(LeagueAdapter adapter, Leagues league) {

        this.adapter = adapter;
        this.league = league;
    }

    public final Leagues league;

    @Override
    public void onClick(View v) {
        Intent i;

        i = new Intent(adapter.activity, WebViewActivity.class);
        // addFlags keeps any existing flags and adds FLAG_ACTIVITY_NEW_TASK.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("website_address", league.info);
        ActivityLauncher.INSTANCE.launch(adapter.activity, i);

    }
}
