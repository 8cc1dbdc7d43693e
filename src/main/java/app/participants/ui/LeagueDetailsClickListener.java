/*
 * Opens the join screen for one league when its contest row is tapped. The league, both team lists
 * and the league id are packed into a Bundle stored under the "BUNDLE" extra.
 */
package app.participants.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import java.io.Serializable;

import app.util2.launcher.ActivityLauncher;

public class LeagueDetailsClickListener implements View.OnClickListener {

    public final LeagueAdapter adapter;

    public LeagueDetailsClickListener(LeagueAdapter adapter, Leagues league) {

        this.adapter = adapter;
        this.league = league;
    }

    public final Leagues league;

    @Override
    public void onClick(View v)  {
        Intent i;

        i = new Intent(adapter.activity, JoinMatchActivity.class);
        // setFlags replaces any flags already on the Intent with FLAG_ACTIVITY_NEW_TASK alone.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putSerializable("getleaguesinfo", league);
        // This cast needs the list to be Serializable at run time, as ArrayList is. Any other List
        // type throws ClassCastException here.
        b.putSerializable("team1list", (Serializable) adapter.team1List);
        b.putSerializable("team2list", (Serializable) LeagueAdapter.team2ListOf(adapter));
        b.putString("leaguesid", league.id);
        i.putExtra("BUNDLE", b);
        ActivityLauncher.INSTANCE.launch(adapter.activity, i);
    }
}
