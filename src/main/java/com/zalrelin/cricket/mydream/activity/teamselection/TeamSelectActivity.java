/*
 * Builds the team: loads the match's players, lists them, and splits them into five role tabs.
 * onCreate clears the static selection lists and fills them from an optional "Bundle" extra when
 * an existing team is being edited. It then reads the token and match id and starts the player
 * request, whose callback is given the activity. setupTabs builds one PlayerListFragment per tab
 * title. showCountLabel shows one of eleven count labels. The static lists are shared with the
 * adapter, the fragments and the callbacks, so they outlive any one screen and are reset on each
 * creation. A PollingThread is started last.
 */
package com.zalrelin.cricket.mydream.activity.teamselection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.model.Player;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.Glide;
import app.teamselection.callbacks.PlayerFetchCallback;
import app.teamselection.callbacks.PlayerListFragment;
import app.teamselection.callbacks.PollingThread;
import app.teamselection.callbacks.TabSelectedListener;
import app.teamselection.callbacks.TeamSelectBackListener;
import app.teamselection.callbacks.TeamSelectNextListener;
import app.selection.adapters.TeamSelectAdapter;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamSelectActivity extends AppCompatActivity {

    /**
     * Left empty, though onResume still calls it on every resume.
     */
    public void refreshData()
    {
    }


    public Context context;
    public ImageView backButton;
    public RelativeLayout nextButton;

    /**
     * Static, so code holding no instance can reach the bar. It points at the last created
     * screen's view.
     */
    public static ProgressBar progressBar;

    public Dialog progressDialog;
    public TextView team1Name, team2Name, countLabel1, countLabel2, countLabel3, countLabel4, countLabel5, countLabel6, countLabel7, countLabel8, countLabel9, countLabel10, countLabel11, timeText;
    public ImageView team1Flag, team2Flag;
    public PrefsHelper preferences;
    public String matchId, teamId, token;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public List<Player> players = new ArrayList<Player>();
    /**
     * Static and shared across instances, so onCreate clears it before use.
     */
    public static final List<Object> pendingItems = new ArrayList<>(11);

    /**
     * Five titles, one per fragment, indexed by the same 0..4 loops in setupTabs.
     */
    public String[] tabTitles = new String[]{"ALL", "BAT", "BOWL", "WK", "AL"};

    public RecyclerView playerList;

    public TeamSelectAdapter playerAdapter;

    /**
     * Holds txt1..txt11 in order, so index i - 1 is the label for count i.
     */
    public static ArrayList<TextView> countLabels;


    /**
     * Serves fragments straight from pages, so the tab count is whatever setupTabs adds, five
     * here.
     */
    public class PlayerPagerAdapter extends FragmentPagerAdapter {


        public final List<Fragment> pages = new ArrayList<>();


        public PlayerPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);

        }

        @NonNull

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }


    /**
     * Shows the dialog only if it isn't already showing, then hands the activity to
     * PlayerFetchCallback for the reply.
     */
    public void loadPlayers(final String token, final String matchId) {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        ApiClient.getService().getPlayerByMatch(token, matchId)
                .enqueue(new PlayerFetchCallback(TeamSelectActivity.this));
    }


    public void readSession() {
        preferences = new PrefsHelper(context);
        token = preferences.getString(AppConstants.keyToken);
        // The match id comes from a static field on HomeMatchDetailsActivity, not from this
        // intent.
        matchId = HomeMatchDetailsActivity.matchId;
    }

    /**
     * Needs context set first for Glide, and needs both static team lists to hold at least one
     * entry because index 0 is read.
     */
    public void initViews() {
        playerList = findViewById(R.id.playerlist);
        progressBar = (ProgressBar) findViewById(R.id.select_team_progress);
        nextButton = (RelativeLayout) findViewById(R.id.btn_next);
        backButton = (ImageView) findViewById(R.id.team_back_press);

        team1Flag = (ImageView) findViewById(R.id.team_img_team1);
        team2Flag = (ImageView) findViewById(R.id.team_img_team2);
        team1Name = (TextView) findViewById(R.id.team_txt_team1name);
        team2Name = (TextView) findViewById(R.id.team_txt_team2name);

        team1Name.setText(JoinMatchActivity.team1List.get(0).name);
        team2Name.setText(JoinMatchActivity.team2List.get(0).name);

        Glide.with(context).load(JoinMatchActivity.team1List.get(0).flag).into(team1Flag);
        Glide.with(context).load(JoinMatchActivity.team2List.get(0).flag).into(team2Flag);

        tabLayout = findViewById(R.id.tabPlayer);
        viewPager = findViewById(R.id.viewPagerPlayer);

    }

    public void setListeners() {
        nextButton.setOnClickListener(new TeamSelectNextListener(TeamSelectActivity.this));
        backButton.setOnClickListener(new TeamSelectBackListener(TeamSelectActivity.this));
    }

    /**
     * Static lists shared with the adapter and fragments. selectedTeamBackup receives the same
     * starting players as selectedTeam when editing.
     */
    public static final List<TeamPlayerRank> selectedTeam = new ArrayList<TeamPlayerRank>(11);
    public static final List<TeamPlayerRank> selectedTeamBackup = new ArrayList<TeamPlayerRank>(11);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select);

        context = getApplicationContext();
        progressDialog = AppConstants.createProgressDialog(this);

        // All three lists are static, so without these clears a new screen would inherit the last
        // screen's picks.
        pendingItems.clear();
        selectedTeam.clear();
        selectedTeamBackup.clear();

        countLabel1 = (TextView) findViewById(R.id.txt1);
        countLabel2 = (TextView) findViewById(R.id.txt2);
        countLabel3 = (TextView) findViewById(R.id.txt3);
        countLabel4 = (TextView) findViewById(R.id.txt4);
        countLabel5 = (TextView) findViewById(R.id.txt5);
        countLabel6 = (TextView) findViewById(R.id.txt6);
        countLabel7 = (TextView) findViewById(R.id.txt7);
        countLabel8 = (TextView) findViewById(R.id.txt8);
        countLabel9 = (TextView) findViewById(R.id.txt9);
        countLabel10 = (TextView) findViewById(R.id.txt10);
        countLabel11 = (TextView) findViewById(R.id.txt11);

        countLabels = new ArrayList<>();
        countLabels.add(countLabel1);
        countLabels.add(countLabel2);
        countLabels.add(countLabel3);
        countLabels.add(countLabel4);
        countLabels.add(countLabel5);
        countLabels.add(countLabel6);
        countLabels.add(countLabel7);
        countLabels.add(countLabel8);
        countLabels.add(countLabel9);
        countLabels.add(countLabel10);
        countLabels.add(countLabel11);

        Intent intent = getIntent();
        // The key is "Bundle", unlike the "BUNDLE" key the captain screens read. When it is
        // present, both selectedTeam and selectedTeamBackup get the same starting players.
        if (intent.getBundleExtra("Bundle") != null) {
            Bundle bundle = intent.getBundleExtra("Bundle");
            List<TeamPlayerRank> selectedTeamPlayerList = (List<TeamPlayerRank>) bundle.getSerializable("selected_team");
            selectedTeam.addAll(selectedTeamPlayerList);
            selectedTeamBackup.addAll(selectedTeamPlayerList);
        }

        teamId = getIntent().getStringExtra("team_id");

        // initViews must come after context is set. readSession must come before loadPlayers,
        // which needs token and matchId.
        initViews();
        readSession();
        players.clear();
        // Clears the adapter's static selection list so picks from a previous screen don't carry
        // over.
        TeamSelectAdapter.selectedPlayers.clear();
        // selectedTeam is passed by reference, so the adapter works on the same static list.
        playerAdapter = new TeamSelectAdapter(context, players, selectedTeam, getIntent().getStringExtra("is_edit"), playerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        playerList.setLayoutManager(linearLayoutManager);
        playerList.setAdapter(playerAdapter);

        // Must run after readSession, which sets token and matchId.
        loadPlayers(token, matchId);
        setListeners();

        // Assigned before the polling thread starts below.
        timeText = (TextView) findViewById(R.id.txt_time);

        PollingThread pollingThread = new PollingThread(this);
        pollingThread.start();
    }


    @Override
    public void onResume() {
        refreshData();
        super.onResume();
    }


    /**
     * Shows only the label whose position equals number and hides the rest, keeping their space.
     * With number 3, only txt3 is visible. With 0 or anything above 11, all are hidden.
     * countLabels must already be filled by onCreate.
     */
    public static void showCountLabel(int number)
    {
        for (int i = 1; i <= 11; i++)
        {
            TextView textview = countLabels.get(i - 1);
            if (i == number) {
                textview.setVisibility(View.VISIBLE);
            }
            else
                textview.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Each fragment gets the shared players list, its tab index and the static selectedTeam.
     * setupWithViewPager makes one tab per page, so getTabAt(i) exists for i from 0 to 4.
     */
    public static void setupTabs(TeamSelectActivity teamSelectActivity) {
        teamSelectActivity.playerAdapter.notifyDataSetChanged();
        PlayerPagerAdapter adapter = teamSelectActivity.new PlayerPagerAdapter(teamSelectActivity.getSupportFragmentManager());
        for (int i = 0; i < 5; i++) {
            PlayerListFragment playerListFragment = PlayerListFragment.newInstance((teamSelectActivity.players), i, selectedTeam, teamSelectActivity.getIntent().getStringExtra("is_edit"));
            adapter.pages.add(playerListFragment);
        }
        teamSelectActivity.viewPager.setAdapter(adapter);

        teamSelectActivity.tabLayout.setupWithViewPager(teamSelectActivity.viewPager);

        teamSelectActivity.viewPager.setOffscreenPageLimit(1);

        // Index 0 is never used because the ALL tab hides its icon. The rest line up with BAT,
        // BOWL, WK and AL.
        int[] images = new int[]{R.drawable.ic_bat, R.drawable.ic_bat, R.drawable.ic_bowl, R.drawable.ic_wk, R.drawable.ic_bat_bowl};
        for (int i = 0; i < 5; i++) {
            LinearLayout tabLn = (LinearLayout) LayoutInflater.from(teamSelectActivity).inflate(R.layout.custom_tab_player, null);
            TextView txtTitle = (TextView) tabLn.findViewById(R.id.txtTabPlayer);
            txtTitle.setText(teamSelectActivity.tabTitles[i]);
            final ImageView imgTitle = (ImageView) tabLn.findViewById(R.id.imgTabPlayer);

            if (i == 0) {
                imgTitle.setVisibility(View.GONE);
            } else {
                imgTitle.setImageDrawable(ContextCompat.getDrawable(teamSelectActivity, images[i]));
            }

            // Replaces the default tab view after setupWithViewPager, since that call rebuilds the
            // tabs from the adapter.
            teamSelectActivity.tabLayout.getTabAt(i).setCustomView(tabLn);

        }

        teamSelectActivity.tabLayout.addOnTabSelectedListener(new TabSelectedListener(teamSelectActivity));

    }
}
