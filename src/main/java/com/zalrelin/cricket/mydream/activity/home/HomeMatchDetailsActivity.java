/*
 * Shows one match's contest list under a header with both teams and four sortable columns.
 * onCreate reads the Match, its id and its time from the launching intent's BUNDLE extra and reads
 * the auth token from PrefsHelper. It starts a MatchRefreshThread and a banner ad, then requests
 * leagues through ApiClient with HomeMatchDetailsResponseHandler as the callback. The items list
 * is shared with LeagueAdapter: sortLeagues reorders or rebuilds it and hands the result back to
 * the adapter. Header taps go through onClick to onSortSelected, which keeps the sort direction in
 * sortType, and pull-to-refresh clears items and fetches again.
 */
package com.zalrelin.cricket.mydream.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.team1;
import com.zalrelin.cricket.mydream.model.team2;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.fantasy.cricket.core.util.ads.AdHelper;
import app.home.callbacks.HomeMatchDetailsResponseHandler;
import app.home.callbacks.LeaguesAscendingComparator;
import app.home.callbacks.LeaguesDescendingComparator;
import app.home.callbacks.MatchRefreshThread;
import app.participants.ui.LeagueAdapter;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeMatchDetailsActivity extends AppCompatActivity implements  View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ResultCallback {

    /**
     * Holds the single Match taken from the intent; index 0 is the only entry read.
     */
    public List<Match> matches = new ArrayList<>();
    public RecyclerView leaguesList;
    public LeagueAdapter adapter;


    /**
     * Rows shown by LeagueAdapter. Elements need not all be Leagues, since sortLeagues checks
     * instanceof before casting.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Scratch list used by sortLeagues for contests that still have spots; each call replaces it.
     */
    public List<Object> filteredItems = new ArrayList<>();
    public List<team1> team1List = new ArrayList<>();
    public List<team2> team2List = new ArrayList<>();
    public TextView txtTime, team1Name, team2Name, txtPrizePool, txtSpots, txtWinners, txtEntry;
    public ImageView team1Img, team2Img;
    public ImageView matchBackPress;
    public Serializable matchInfo;
    public PrefsHelper prefHelper;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout linEntry, linWinners, linSpots, prizePoolLayout;

    /**
     * Static, so every instance shares the last opened match's id and time, and code can read them
     * without an activity reference; each onCreate overwrites them.
     */
    public static String matchId;
    public static String matchTime;
    public String token;
    public ImageView imgPrizePool,imgSpots,imgWinners,imgEntry;
    public Dialog progressDialog;

    public Context context;
    public LinearLayout coinLayout;
    /**
     * Started in onCreate and interrupted in onDestroy.
     */
    public MatchRefreshThread countdownThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);

        setContentView(R.layout.activity_home_match_details);
        // Preferences, Glide and resource lookups in this class use the application context, so
        // the Glide requests are tied to the application rather than this activity.
        context = getApplicationContext();
        progressDialog = AppConstants.createProgressDialog(HomeMatchDetailsActivity.this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshmyMatches);
        refreshLayout.setOnRefreshListener(this);

        matchBackPress = (ImageView) findViewById(R.id.matchdetails_back_press);
        coinLayout = (LinearLayout) findViewById(R.id.layout_match_details_home_coin);

        leaguesList = (RecyclerView) findViewById(R.id.leaguesList);
        txtTime = (TextView) findViewById(R.id.txt_time);
        team1Img = (ImageView) findViewById(R.id.img_team1);
        team2Img = (ImageView) findViewById(R.id.img_team2);
        team1Name = (TextView) findViewById(R.id.txt_team1name);
        team2Name = (TextView) findViewById(R.id.txt_team2name);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshmyMatches);
        prizePoolLayout = (LinearLayout) findViewById(R.id.linPrizePool);
        linSpots = (LinearLayout)findViewById(R.id.linSpots);
        linWinners = (LinearLayout)findViewById(R.id.linWinners);
        linEntry = (LinearLayout)findViewById(R.id.linEntry);
        txtPrizePool = (TextView)findViewById(R.id.txtPrizePool);
        txtSpots = (TextView)findViewById(R.id.txtSpots);
        txtWinners = (TextView)findViewById(R.id.txtWinners);
        txtEntry = (TextView)findViewById(R.id.txtEntry);
        imgPrizePool = (ImageView)findViewById(R.id.imgPrizePool);
        imgSpots = (ImageView)findViewById(R.id.imgSpots);
        imgWinners = (ImageView)findViewById(R.id.imgWinners);
        imgEntry = (ImageView)findViewById(R.id.imgEntry);
        
        coinLayout.setOnClickListener(this);
        matchBackPress.setOnClickListener(this);
        prizePoolLayout.setOnClickListener(this);
        linSpots.setOnClickListener(this);
        linWinners.setOnClickListener(this);
        linEntry.setOnClickListener(this);

        // Both calls must run before fetchLeagues, because they set the token and the matchId it
        // sends.
        initPrefs();
        loadMatchExtras();

        AdHelper adHelper = new AdHelper();
        adHelper.loadBanner(this, this);
        // The thread is given this activity and runs until onDestroy interrupts it.
        countdownThread = new MatchRefreshThread(this);
        countdownThread.start();
        fetchLeagues(token, matchId);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        leaguesList.setLayoutManager(layoutManager);
        // The adapter receives the same items list object, so in-place changes such as sorting or
        // clearing reach it directly; sortLeagues reassigns adapter.items whenever it replaces the
        // list.
        adapter = new LeagueAdapter(this, items, team1List, team2List);
        leaguesList.setAdapter(adapter);


    }

    /**
     * 0 selects LeaguesAscendingComparator with an up arrow, and 1 the descending comparator with
     * a down arrow; it starts at 0.
     */
    public int sortType = 0;

    /**
     * Static entry for code holding this activity. Position -1 re-applies the full/open grouping
     * without changing direction.
     */
    public static void selectSort(HomeMatchDetailsActivity activity, int position) {
        activity.onSortSelected(position);

    }

    public final void onSortSelected(int selected) {


        // Any sort also stops a running pull-to-refresh spinner.
        refreshLayout.setRefreshing(false);

        // -1 keeps the current direction, any column toggles it
        if(selected != -1){
            // The toggle runs before sorting, so starting from 0, the first tap on any column sets
            // sortType to 1 and sorts descending, and a second tap returns it to 0 and ascending.
            // Switching to another column also flips the direction instead of resetting it.
            if(sortType ==0){
                sortType = 1;
            }else{
                sortType = 0;
            }
        }
        int type = sortType;
        // Values outside -1 to 3 still toggle sortType above, but they sort nothing and leave the
        // headers unchanged.
        switch (selected) {
            case -1:

                sortLeagues("",type);
                break;
            case 0:
                sortLeagues("prizePool",type);
                break;
            case 1:
                sortLeagues("spots",type);
                break;
            case 2:
                sortLeagues("winners",type);
                break;
            case 3:
                sortLeagues("entry",type);
                break;
        }
    }

    public void initPrefs() {
        prefHelper = new PrefsHelper(context);
        token = prefHelper.getString(AppConstants.keyToken);
    }

    /**
     * Requires a BUNDLE extra holding a Match under getmatchinfo, plus match_id and match_time. A
     * missing bundle, or a match with empty team lists, throws here, since only element 0 of each
     * list is read.
     */
    public void loadMatchExtras() {

        Intent intent = getIntent();
        Bundle matchBundle = intent.getBundleExtra("BUNDLE");
        matchInfo = matchBundle.getSerializable("getmatchinfo");
        matches.add((Match) matchInfo);
        matchId = matchBundle.getString("match_id");
        matchTime = matchBundle.getString("match_time");
        // The team fields are replaced with the Match's own lists before onCreate builds the
        // adapter, so LeagueAdapter receives these lists.
        team1List = matches.get(0).team1List;
        team2List = matches.get(0).team2List;


        team1Name.setText(team1List.get(0).name);
        team2Name.setText(team2List.get(0).name);


        // Each flag image is loaded asynchronously from that team's flag value.
        Glide.with(context).load(team1List.get(0).flag).into(team1Img);
        Glide.with(context).load(team2List.get(0).flag).into(team2Img);


    }



    public void loadCoins(){
        prefHelper.prefs.getString("coin", "");
    }
    @Override
    public void onResume() {

        loadCoins();


        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting is the only stop signal this class sends to the thread started in onCreate.
        countdownThread.interrupt();
    }


    @Override
    public void onResult() {

    }

    public void fetchLeagues(String token, String matchId) {
        // The dialog is shown only when it is not already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The request runs asynchronously, and its result goes to HomeMatchDetailsResponseHandler,
        // which is given this activity.
        ApiClient.getService().getLeagues(token, matchId).enqueue(new HomeMatchDetailsResponseHandler(this));
    }

    /**
     * With a non-empty sortBy, sorts items in place by that column. With an empty sortBy, it
     * instead regroups the Leagues entries so full contests come first, followed by those whose
     * contest_full is "0", each group in its existing order; any non-Leagues item is dropped. It
     * then highlights the active column header and pushes the list to the adapter.
     */
    public final void sortLeagues(String sortBy, int sortType) {

        List<Object> fullLeagues = new ArrayList<>();
        this.filteredItems = new ArrayList<>();

        if (!sortBy.isEmpty()) {
            if (sortType == 0) {
                // Both comparators receive this activity and the column key, which onSortSelected
                // passes as prizePool, spots, winners or entry.
                Collections.sort(items, new LeaguesAscendingComparator(this, sortBy));
            } else {
                Collections.sort(items, new LeaguesDescendingComparator(this, sortBy));
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof Leagues) {
                    if (((Leagues) items.get(i)).contest_full.equals("0")) {// contest still has free spots
                        this.filteredItems.add(items.get(i));
                    } else {// contest is full
                        fullLeagues.add(items.get(i));
                    }
                }
            }

        }

        // Maps the column key back to its header index. An empty key leaves -1, which matches no
        // case below, so only the reset block further down touches the headers.
        int type = -1;
        switch (sortBy) {
            case "prizePool":
                type = 0;
                break;
            case "spots":
                type = 1;
                break;
            case "winners":
                type = 2;
                break;
            case "entry":
                type = 3;
                break;
        }

        // Each case greys the other three headers and clears their arrows, then darkens the chosen
        // header and shows an up arrow for sortType 0 or a down arrow for 1. For example, spots
        // with sortType 1 gives black Spots text and a down arrow.
        switch (type) {
            case 0:
                txtSpots.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtWinners.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtEntry.setTextColor(ContextCompat.getColor(context,R.color.icon_default));

                imgSpots.setImageDrawable(null);
                imgWinners.setImageDrawable(null);
                imgEntry.setImageDrawable(null);

                txtPrizePool.setTextColor(ContextCompat.getColor(context,R.color.black));
                if(sortType == 0){
                    imgPrizePool.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_up));
                }else{
                    imgPrizePool.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_down));
                }
                break;
            case 1:
                txtPrizePool.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtWinners.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtEntry.setTextColor(ContextCompat.getColor(context,R.color.icon_default));

                imgPrizePool.setImageDrawable(null);
                imgWinners.setImageDrawable(null);
                imgEntry.setImageDrawable(null);

                txtSpots.setTextColor(ContextCompat.getColor(context,R.color.black));
                if(sortType == 0){
                    imgSpots.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_up));
                }else{
                    imgSpots.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_down));
                }
                break;
            case 2:
                txtPrizePool.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtSpots.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtEntry.setTextColor(ContextCompat.getColor(context,R.color.icon_default));

                imgPrizePool.setImageDrawable(null);
                imgSpots.setImageDrawable(null);
                imgEntry.setImageDrawable(null);

                txtWinners.setTextColor(ContextCompat.getColor(context,R.color.black));
                if(sortType == 0){
                    imgWinners.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_up));
                }else{
                    imgWinners.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_down));
                }
                break;
            case 3:
                txtPrizePool.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtSpots.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
                txtWinners.setTextColor(ContextCompat.getColor(context,R.color.icon_default));

                imgPrizePool.setImageDrawable(null);
                imgSpots.setImageDrawable(null);
                imgWinners.setImageDrawable(null);

                txtEntry.setTextColor(ContextCompat.getColor(context,R.color.black));
                if(sortType == 0){
                    imgEntry.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_up));
                }else{
                    imgEntry.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_down));
                }
                break;
        }



        // The regroup path greys every header and clears all arrows, since no column order
        // applies.
        if(sortBy.isEmpty()){

            txtSpots.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
            txtWinners.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
            txtEntry.setTextColor(ContextCompat.getColor(context,R.color.icon_default));
            txtPrizePool.setTextColor(ContextCompat.getColor(context,R.color.icon_default));

            imgSpots.setImageDrawable(null);
            imgWinners.setImageDrawable(null);
            imgEntry.setImageDrawable(null);
            imgPrizePool.setImageDrawable(null);

            // Appending open contests after full ones puts the full ones first: items O1, F1, O2
            // become F1, O1, O2.
            fullLeagues.addAll(this.filteredItems);
            items.clear();
            // items now refers to a new list object, so the adapter reference has to be updated
            // below.
            items = fullLeagues;
        }

        // On the sort path this is the same list; on the regroup path it is the new one.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Emptying the list first keeps old contests from sitting beside the new response. The
        // spinner stays on until something calls setRefreshing(false), such as onSortSelected.
        items.clear();
        refreshLayout.setRefreshing(true);
        fetchLeagues(token, matchId);
    }


    @Override
    public void onClick(View view) {

        // The four header columns map to sort indexes 0 to 3, the same numbering that
        // onSortSelected and sortLeagues use.
        switch (view.getId()) {

            case R.id.layout_match_details_home_coin:
                Intent intent = new Intent(HomeMatchDetailsActivity.this, MyCoinsActivity.class);
                ActivityLauncher.INSTANCE.launch(HomeMatchDetailsActivity.this, intent);
                break;
            case R.id.matchdetails_back_press:
                onBackPressed();
                break;

            case R.id.linPrizePool:
                onSortSelected(0);
                break;
            case R.id.linSpots:
                onSortSelected(1);
                break;
            case R.id.linWinners:
                onSortSelected(2);
                break;
            case R.id.linEntry:
                onSortSelected(3);
                break;
        }



    }
}
