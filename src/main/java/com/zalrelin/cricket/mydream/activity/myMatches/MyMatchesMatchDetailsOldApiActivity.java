/*
 * Shows the leagues a user joined for one match. The match comes in as a serialized Match in the
 * "match_details" extra, with "match_status" and "match_time" extras beside it. onCreate copies
 * the match id, team names and flags into static fields, which LeaderBoardActivity reads later,
 * and fills the header. It colours the header by status and builds a LeagueAdapter over an empty
 * leagues list. It then requests the leagues with the stored token through a callback that holds
 * this activity. The static refreshLeagues points the adapter at the activity's current leagues
 * list and redraws it.
 */
package com.zalrelin.cricket.mydream.activity.myMatches;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.Match;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.api.ApiClient;
import app.matches.MyMatchesLeaguesCallback;
import app.matches.ui.LeagueAdapter;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class MyMatchesMatchDetailsOldApiActivity extends AppCompatActivity implements View.OnClickListener {

    public PrefsHelper session;
    public String token;
    public Dialog progressDialog;
    public TextView team1NameView, team2NameView, coinView, scoreboardButton, matchStatusView;
    public LinearLayout coinLayout;
    public ImageView team1FlagView, team2FlagView, backButton;

    public Match matchDetails;

    /**
     * These static fields are shared by the whole process, so opening another match overwrites
     * them for every screen that reads them. matchStatus starts as "" until onCreate assigns it.
     */
    public static String matchId, team1Name, team2Name, team1Flag, team2Flag, matchStatus = "";
    public String coinBalance;
    public LinearLayout headerLayout;
    public String matchTime;

    /**
     * The adapter is pointed at the activity's current leagues list, and notifyDataSetChanged
     * redraws every row, so any number of leagues can change in one call.
     */
    public static void refreshLeagues(MyMatchesMatchDetailsOldApiActivity myMatchesMatchDetails, int position) {
        LeagueAdapter leaguesAdapter = myMatchesMatchDetails.leaguesAdapter;
        leaguesAdapter.leagues = myMatchesMatchDetails.leagues;
        leaguesAdapter.notifyDataSetChanged();
    }

    /**
     * Empty at first and handed to the adapter in onCreate; league rows appear only once
     * refreshLeagues or the adapter receives data.
     */
    public List<Leagues> leagues = new ArrayList<>();
    public RecyclerView leaguesList;
    public LeagueAdapter leaguesAdapter;

    public void refreshCoinBalance() {
        coinBalance = session.prefs.getString("coin", "");
        if (!coinBalance.equals("null")) {
            coinView.setText(coinBalance);
        } else {
            coinView.setText("0");
        }
    }

    /**
     * The switch uses view ids, so only the three views given this listener in onCreate do
     * anything, and any other id falls to default.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_mymatch_details_coin:
                ActivityLauncher.INSTANCE.launch(this, new Intent(this, MyCoinsActivity.class));
                break;
            case R.id.my_match_scoreboard_detail:
                Intent intent = new Intent(this, FullScoreMy11.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("matchId", matchId);
                ActivityLauncher.INSTANCE.launch(this, intent);
                break;
            case R.id.matchdetails_back_press:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);
        setContentView(R.layout.activity_mymatches_match_details_old_api);

        Intent intent = getIntent();
        // The "match_details" extra must be present. A null here throws as soon as matchId is read
        // from it.
        matchDetails = (Match) intent.getSerializableExtra("match_details");
        matchId = matchDetails.matchId;
        team1Name = matchDetails.teama.name;
        team2Name = matchDetails.teamb.name;
        team1Flag = matchDetails.teama.flag;
        team2Flag = matchDetails.teamb.flag;
        // This status is used with equals below, so a missing "match_status" extra makes onCreate
        // throw.
        matchStatus = intent.getStringExtra("match_status");

        leaguesList = (RecyclerView) findViewById(R.id.leaguesListmy_match);
        backButton = (ImageView) findViewById(R.id.matchdetails_back_press);
        team1NameView = (TextView) findViewById(R.id.team1name_my_match);
        team2NameView = (TextView) findViewById(R.id.team2name_my_matches);
        coinLayout = (LinearLayout) findViewById(R.id.layout_mymatch_details_coin);
        scoreboardButton = (TextView) findViewById(R.id.my_match_scoreboard_detail);
        coinView = (TextView) findViewById(R.id.tv_currentcoin_my_match);
        team1FlagView = (ImageView) findViewById(R.id.img_team1_my_mathes);
        team2FlagView = (ImageView) findViewById(R.id.img_team2_my_matches);
        matchStatusView = (TextView) findViewById(R.id.my_match_status);
        headerLayout = (LinearLayout) findViewById(R.id.ll_background);

        progressDialog = AppConstants.createProgressDialog(this);

        matchTime = getIntent().getStringExtra("match_time");

        coinLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        scoreboardButton.setOnClickListener(this);

        team1NameView.setText(matchDetails.teama.name);
        team2NameView.setText(matchDetails.teamb.name);
        Glide.with(getApplicationContext()).load(matchDetails.teama.flag).into(team1FlagView);
        Glide.with(getApplicationContext()).load(matchDetails.teamb.flag).into(team2FlagView);

        matchStatusView.setText(matchStatus);
        // Only the exact string "LIVE" gives the header a red background, and any other status
        // gives green.
        if (matchStatus.equals("LIVE")) {
            this.headerLayout.setBackground(getResources().getDrawable(R.drawable.txt_background_red));
        } else {
            this.headerLayout.setBackground(getResources().getDrawable(R.drawable.txt_background_green));
        }

        // The adapter shares the leagues list object and also gets the static matchId and the
        // matchTime read from the intent.
        leaguesAdapter = new LeagueAdapter(this, leagues, matchId, true, matchTime);

        // Create a LayoutManager for the RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        leaguesList.setLayoutManager(layoutManager);
        leaguesList.setAdapter(leaguesAdapter);

        // The session is created here, before the first onResume, which reads it in
        // refreshCoinBalance.
        session = new PrefsHelper(this);
        token = session.getString(AppConstants.keyToken);

        intent = getIntent();

        matchDetails = (Match) intent.getSerializableExtra("match_details");
        matchId = matchDetails.matchId;
        team1Name = matchDetails.teama.name;
        team2Name = matchDetails.teamb.name;
        team1Flag = matchDetails.teama.flag;
        team2Flag = matchDetails.teamb.flag;
        matchStatus = intent.getStringExtra("match_status");

        team1NameView.setText(matchDetails.teama.name);
        team2NameView.setText(matchDetails.teamb.name);
        Glide.with(getApplicationContext()).load(matchDetails.teama.flag).into(team1FlagView);
        Glide.with(getApplicationContext()).load(matchDetails.teamb.flag).into(team2FlagView);

        matchStatusView.setText(matchStatus);
        if (matchStatus.equals("LIVE")) {
            this.headerLayout.setBackground(getResources().getDrawable(R.drawable.txt_background_red));
        } else {
            this.headerLayout.setBackground(getResources().getDrawable(R.drawable.txt_background_green));
        }

        // The loading dialog is shown before the request goes out, and only if it is not already
        // visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The leagues request uses the token stored at creation and the static matchId, and its
        // result goes to MyMatchesLeaguesCallback with this activity.
        ApiClient
                .getService()
                .getmyleagues(token, matchId)
                .enqueue(new MyMatchesLeaguesCallback(this));
    }

    @Override
    public void onResume() {
        // The balance is read again on every resume, so a change made in the coins screen shows up
        // when the user returns.
        refreshCoinBalance();
        super.onResume();
    }
}
