/*
 * Shows the paged leaderboard of one contest. The header (team names, flags and status) is read
 * from the static fields of MyMatchesMatchDetailsOldApiActivity, so that activity must have filled
 * them earlier in the same process. The contest and match ids come from intent extras. onCreate
 * builds the adapter over the leaderboards list, fetches page 0, and then attaches a scroll
 * listener that gets this activity and the layout manager. Each response goes to a
 * LeaderBoardCallback that holds this activity. A swipe refresh empties the adapter, resets the
 * paging fields and fetches page 0 again.
 */
package com.zalrelin.cricket.mydream.activity.myMatches;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.model.Leaderboard;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.api.ApiClient;
import app.matches.LeaderBoardCallback;
import app.matches.LeaderBoardPaginationListener;
import app.matches.ui.LeaderboardAdapter;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderBoardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public Dialog dialog;
    public RecyclerView leaderboardList;
    public PrefsHelper session;
    public String token;
    public String contestId, matchId;
    public SwipeRefreshLayout swipeRefresh;
    public String coinBalance;
    public ImageView team1Flag, team2Flag, backButton;
    public TextView team1Name, team2Name, coinView, scoreboardButton, matchStatusView;
    public LinearLayout coinLayout, rootLayout;
    /**
     * A static copy of the status taken from the match-details activity in onCreate, shared by
     * every instance of this class.
     */
    public static String matchStatus;
    public ProgressBar progressBar;

    public List<Leaderboard> leaderboards = new ArrayList<>();
    public LeaderboardAdapter adapter;
    public LinearLayoutManager layoutManager;

    public JSONObject jsonObject;
    public JSONArray jsonArray;

    /**
     * Cleared together with the adapter rows on refresh, so it never keeps entries from before a
     * refresh.
     */
    public ArrayList<Leaderboard> pagedLeaderboards = new ArrayList<>();
    public int pageNumber;
    public boolean loadingMore, lastPageReached;

    /**
     * Starts the paging at page 0 with no load running and the last page not reached, which is the
     * state the first fetchLeaderboard call in onCreate relies on.
     */
    public LeaderBoardActivity() {
        loadingMore = false;
        pageNumber = 0;
        lastPageReached = false;
    }

    /**
     * A stored "coin" value equal to the string "null" is shown as "0". A missing value falls back
     * to "" and is shown as empty text.
     */
    public void refreshCoinBalance() {
        coinBalance = session.prefs.getString("coin", "");
        if (!coinBalance.equals("null")) {
            coinView.setText(coinBalance);
        } else {
            coinView.setText("0");
        }
    }

    public void onClick(View v) {
        // The clicked view is compared by identity with the stored views, so only the three views
        // given this listener in onCreate do anything.
        if (v == scoreboardButton) {
            Intent intent = new Intent(this, FullScoreMy11.class);
            intent.putExtra("matchId", matchId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityLauncher.INSTANCE.launch(this, intent);
        }
        if (v == this.coinLayout) {
            ActivityLauncher.INSTANCE.launch(this, new Intent(this, MyCoinsActivity.class));
        }
        if (v == this.backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);

        setContentView(R.layout.activity_leader_board);

        // binding views with ids
        leaderboardList = (RecyclerView) findViewById(R.id.my_mh_leaderboard_list_item);
        team1Flag = (ImageView) findViewById(R.id.lb_img_team1);
        team2Flag = (ImageView) findViewById(R.id.lb_img_team2);
        team1Name = (TextView) findViewById(R.id.lb_team1name);
        team2Name = (TextView) findViewById(R.id.lb_team2name);
        coinLayout = (LinearLayout) findViewById(R.id.layout_lb_home_coin);
        coinView = (TextView) findViewById(R.id.act_lb_coin_val);
        backButton = (ImageView) findViewById(R.id.lb_back_press);
        scoreboardButton = (TextView) findViewById(R.id.scoreboard_detail);
        matchStatusView = (TextView) findViewById(R.id.match_status_lb);
        rootLayout = (LinearLayout) findViewById(R.id.rl_lb);
        progressBar = (ProgressBar) findViewById(R.id.leaderboardprogress);

        // setting data and event on views
        team1Name.setText(MyMatchesMatchDetailsOldApiActivity.team1Name);
        team2Name.setText(MyMatchesMatchDetailsOldApiActivity.team2Name);
        Glide.with(getApplicationContext()).load(MyMatchesMatchDetailsOldApiActivity.team1Flag).into(team1Flag);
        Glide.with(getApplicationContext()).load(MyMatchesMatchDetailsOldApiActivity.team2Flag).into(team2Flag);
        matchStatus = MyMatchesMatchDetailsOldApiActivity.matchStatus;
        matchStatusView.setText(matchStatus);
        // matchStatus must not be null here. Only the exact string "LIVE" gives the red
        // background, and any other status gives green.
        if (matchStatus.equals("LIVE")) {
            this.rootLayout.setBackground(getResources().getDrawable(R.drawable.txt_background_red));
        } else {
            this.rootLayout.setBackground(getResources().getDrawable(R.drawable.txt_background_green));
        }
        coinLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        scoreboardButton.setOnClickListener(this);


        // setting up the session
        session = new PrefsHelper(this);
        // The token is read once at creation, so every page requested by this activity uses the
        // same token.
        token = session.getString(AppConstants.keyToken);

        // getting the information from the previous acitivity
        Intent intent = getIntent();
        contestId = intent.getStringExtra("contestid");
        matchId = intent.getStringExtra("matchId");
        progressBar.setVisibility(View.VISIBLE);
        // setting up all view objects
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshleaderboard);
        dialog = AppConstants.createProgressDialog(this);

        // listener to  swipe refresh so that if user swipe to refresh the page new data is fetched
        swipeRefresh.setOnRefreshListener(this);

        // The list's own size is declared fixed, so adding or removing rows does not make the
        // RecyclerView measure itself again.
        leaderboardList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        leaderboardList.setLayoutManager(layoutManager);

        // The adapter is attached before the first fetch, so rows delivered by the callback have a
        // list to appear in.
        adapter = new LeaderboardAdapter(getApplicationContext(), leaderboards);
        leaderboardList.setAdapter(adapter);

        fetchLeaderboard(pageNumber);

        // The scroll listener is added only after page 0 has been requested, and it shares this
        // activity's paging fields.
        leaderboardList.addOnScrollListener(new LeaderBoardPaginationListener(this, layoutManager));
    }

    @Override
    public void onResume() {
        // The balance is read again on every resume, so a change made in the coins screen shows up
        // when the user comes back.
        refreshCoinBalance();
        super.onResume();
    }

    public final void fetchLeaderboard(int pageNumber) {
        // opening progress dialog which displays loading
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        ApiClient
                .getService()
                .leaderboardLeaguesApi(token, contestId, pageNumber)
                .enqueue(new LeaderBoardCallback(this));
    }

    @Override
    public void onRefresh() {
        progressBar.setVisibility(View.VISIBLE);

        {
            // The paging state goes back to its start values before the rows are cleared and page
            // 0 is fetched again.
            pageNumber = 0;
            lastPageReached = false;
            // remove the shown entries one by one
            // Rows are removed one at a time from the front, each with its own removal
            // notification, until the adapter list is empty.
            while (adapter.leaderboard.size() > 0) {
                Leaderboard leaderboard = adapter.getItem(0);
                int index = adapter.leaderboard.indexOf(leaderboard);
                if (index > -1) {
                    adapter.leaderboard.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
            pagedLeaderboards.clear();
            pageNumber = 0;

            fetchLeaderboard(pageNumber);
        }

        // The swipe spinner stops as soon as the request is enqueued. The progress bar and the
        // dialog are what show the load still running.
        swipeRefresh.setRefreshing(false);
    }
}
