/*
 * Shows one contest, with its prize, winners, spots and join button, plus a paged list of
 * participants. onCreate reads the contest and both team lists from the intent's BUNDLE extra in
 * loadLeague, fills the header in initHeader and reads the token. It then requests page 0 of
 * participants with JoinMatchParticipantsHandler as the callback and attaches
 * JoinMatchScrollListener, which is given this activity and the layout manager. The static
 * accessors let code holding an activity reference read and write pageIndex, isLoading and
 * isLastPage, and pull-to-refresh resets that paging state. A JoinMatchTickerThread started in
 * loadLeague runs until onDestroy interrupts it, and formatCountdown turns a schedule string into
 * countdown text.
 */
package com.zalrelin.cricket.mydream.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.Participant;
import com.zalrelin.cricket.mydream.model.team1;
import com.zalrelin.cricket.mydream.model.team2;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.fantasy.cricket.core.util.ads.AdHelper;
import app.home.callbacks.JoinMatchBackListener;
import app.home.callbacks.JoinMatchParticipantsHandler;
import app.home.callbacks.JoinMatchScrollListener;
import app.home.callbacks.JoinMatchTeamListener;
import app.home.callbacks.JoinMatchTickerThread;
import app.home.callbacks.JoinMatchWinnersListener;
import app.participants.ui.ParticipantAdapter;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class JoinMatchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ResultCallback {

    public LinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares the token, contest id and team lists, and each onCreate
     * overwrites them; initHeader reads the team lists that loadLeague has just stored.
     */
    public static String token, leaguesId;
    public static List<team1> team1List = new ArrayList<>();
    public static List<team2> team2List = new ArrayList<>();

    public ArrayList<Leagues> leagues = new ArrayList<>();
    public TextView matchTime, team1Name, team2Name, prizeText, winnersText, spotsLeftText, spotsRemainingText;
    public ProgressBar progressBar;
    public ImageView team1Img, team2Img;
    public ImageView backPress;
    public Serializable leagueInfo;
    public PrefsHelper prefHelper;
    public Button joinButton;
    public Context context;
    public Dialog progressDialog;

    /**
     * Refresh clears both lists, but only filteredParticipants is handed to the adapter.
     */
    public ArrayList<Participant> participants = new ArrayList<>();
    public List<Participant> filteredParticipants = new ArrayList<>();
    public ParticipantAdapter participantsAdapter;

    public RecyclerView participantsList;
    public SwipeRefreshLayout refreshLayout;
    public JSONArray participantsJson;
    /**
     * Page number sent with the next participants request; it is 0 on create and after a refresh.
     */
    public int pageIndex = 0;
    public AdHelper adHelper;
    /**
     * onRefresh sets isLastPage back to false; in this class, isLoading changes only through
     * setLoading.
     */
    public boolean isLastPage = false;
    public boolean isLoading = false;
    public JoinMatchTickerThread tickerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);

        setContentView(R.layout.activity_join_match);
        progressDialog = AppConstants.createProgressDialog(JoinMatchActivity.this);
        context = getApplicationContext();
        // loadLeague must come before initHeader, which reads the team lists it stores. initPrefs
        // must come before loadCoins and fetchParticipants, which use prefHelper and the token.
        loadLeague();
        initHeader();
        initPrefs();
        adHelper = new AdHelper();
        adHelper.loadBanner(this, this);
        loadCoins();

        refreshLayout.setOnRefreshListener(this);

        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        participantsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        participantsList.setLayoutManager(layoutManager);
        participantsAdapter = new ParticipantAdapter(this, filteredParticipants);
        participantsList.setAdapter(participantsAdapter);
        // Page 0 is requested before the scroll listener is attached.
        fetchParticipants(token, leaguesId, pageIndex);
        participantsList.addOnScrollListener(new JoinMatchScrollListener(this, layoutManager));
        setBackListener();
    }


    public void initHeader() {
        matchTime = (TextView) findViewById(R.id.join_matchtime);
        team1Img = (ImageView) findViewById(R.id.join_team1);
        team2Img = (ImageView) findViewById(R.id.join_team2);
        team1Name = (TextView) findViewById(R.id.join_team1name);
        team2Name = (TextView) findViewById(R.id.join_team2name);
        backPress = (ImageView) findViewById(R.id.joinmatch_back_press);
        participantsList = (RecyclerView) findViewById(R.id.match_join_list);
        joinButton = (Button) findViewById(R.id.btn_join_join);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshjoin);

        // Only the first entry of each static team list is read, so an empty list throws here.
        team1Name.setText(team1List.get(0).name);
        team2Name.setText(team2List.get(0).name);

        Glide.with(context).load(team1List.get(0).flag).into(team1Img);
        Glide.with(context).load(team2List.get(0).flag).into(team2Img);

    }


    public void setBackListener() {
        backPress.setOnClickListener(new JoinMatchBackListener(this));
    }

    public void loadLeague() {

        Intent intent = getIntent();
        Bundle leaguebundle = intent.getBundleExtra("BUNDLE");
        // Requires BUNDLE to hold the Leagues object under getleaguesinfo, the contest id under
        // leaguesid, and both team lists; the list casts are unchecked.
        leagueInfo = leaguebundle.getSerializable("getleaguesinfo");


        leaguesId = leaguebundle.getString("leaguesid");
        team1List = (List<team1>) leaguebundle.getSerializable("team1list");
        team2List = (List<team2>) leaguebundle.getSerializable("team2list");

        leagues.add((Leagues) leagueInfo);
        prizeText = (TextView) findViewById(R.id.join_c_prize);
        winnersText = (TextView) findViewById(R.id.join_winners);
        spotsLeftText = (TextView) findViewById(R.id.join_spots_left);
        spotsRemainingText = (TextView) findViewById(R.id.join_spots_reamining);
        joinButton = (Button) findViewById(R.id.btn_join_join);
        progressBar = (ProgressBar) findViewById(R.id.join_progress);

        prizeText.setText(leagues.get(0).cPrize);
        winnersText.setText(leagues.get(0).winner);

        // joined and spots must be integer strings, or parseInt throws.
        int joined = Integer.parseInt(leagues.get(0).joined);
        int spots = Integer.parseInt(leagues.get(0).spots);

        int spotsLeft = spots - joined;
        // Integer percentage: 250 joined of 500 spots gives 50, while 3 of 500 gives 0, which the
        // check below raises to 1 so the bar never looks empty. A spots value of 0 makes this
        // division throw.
        int spotsFilled = joined * 100 / spots;

        String spotsLeftString = spotsLeft + " left";
        String spotsString = spots + " spots";
        spotsLeftText.setText(spotsLeftString);
        spotsRemainingText.setText(spotsString);

        if (spotsFilled < 1) {
            progressBar.setProgress(1);
        } else {
            progressBar.setProgress(spotsFilled);
        }
        joinButton.setOnClickListener(new JoinMatchTeamListener(this));
        winnersText.setOnClickListener(new JoinMatchWinnersListener(this));

        // An overfilled contest, for example 510 joined of 500 spots giving -10, is shown as 0
        // left, and the button is labelled Full and disabled.
        if (spotsLeft <= 0) {
            spotsLeftString = "0 left";
            spotsLeftText.setText(spotsLeftString);
            joinButton.setText("Full");
            joinButton.setEnabled(false);
        } else {
            // The fee is compared as the string "0"; any other value is shown as a coin price.
            if (leagues.get(0).fee.equals("0")) {
                joinButton.setText("Join Free");
            } else {
                joinButton.setText("Join with " + leagues.get(0).fee + " Coins");
            }
        }
        // Each creation starts one ticker, which onDestroy interrupts.
        tickerThread = new JoinMatchTickerThread(this);
        tickerThread.start();


    }

    public void loadCoins() {

        prefHelper.prefs.getString("coin", "");

    }

    public void initPrefs() {
        prefHelper = new PrefsHelper(context);
        token = prefHelper.getString(AppConstants.keyToken);
    }


    @Override
    public void onResult() {

    }

    /**
     * Returns the value just assigned, so a caller can set and test it in one expression.
     */
    public static boolean setLoading(JoinMatchActivity activity, boolean isLoading) {
        return activity.isLoading = isLoading;
    }

    public static int getPageIndex(JoinMatchActivity activity) {
        return activity.pageIndex;
    }

    public static boolean isLastPage(JoinMatchActivity activity) {
        return activity.isLastPage;
    }

    public static boolean setLastPage(JoinMatchActivity activity, boolean isLastPage) {
        return activity.isLastPage = isLastPage;
    }

    public static boolean isLoading(JoinMatchActivity activity) {
        return activity.isLoading;
    }

    // Returns the current page index, then advances it
    public static int nextPage(JoinMatchActivity activity) {
        // Post-increment: with pageIndex 2 this returns 2 and leaves 3.
        return activity.pageIndex++;
    }

    // Returns the time left until the match, or its date once it has started
    public static String formatCountdown(String schedule) {
        String matchDateTime;
        // Both the schedule and the current time are read in the device's default time zone.
        SimpleDateFormat initialFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date mydate = initialFormat.parse(schedule);
            SimpleDateFormat mydateformat = new SimpleDateFormat("d MMM yyyy");
            String formattedDate = mydateformat.format(mydate);
            matchDateTime = formattedDate;


            // The current time is formatted and parsed again with the same pattern to drop
            // milliseconds, so the difference comes out in whole seconds.
            Date date = new Date();
            String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            date = initialFormat.parse(currenttime);

            long diff = mydate.getTime() - date.getTime();
            // Each unit is taken from the total difference and reduced modulo the next larger
            // unit. For example, 183,845,000 ms gives 2 days, 51 % 24 = 3 hours, 3064 % 60 = 4
            // minutes and 183845 % 60 = 5 seconds, shown as 2d : 3h : 4m : 5s.
            long days = diff / (24 * 60 * 60 * 1000);
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffSeconds = diff / 1000 % 60;

            // Only a match strictly in the future gets the countdown; at or after its start time
            // the formatted date is kept.
            if (!mydate.before(date) && !mydate.equals(date)) {
                matchDateTime = days + "d : "
                        + diffHours + "h : "
                        + diffMinutes + "m : "
                        + diffSeconds + "s";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable schedule yields an empty string.
            matchDateTime = "";
        }
        return matchDateTime;
    }

    @Override
    public void onRefresh() {
        // Paging restarts from page 0 with the last-page flag cleared, and both lists are emptied,
        // the adapter told so, before the new request.
        pageIndex = 0;
        isLastPage = false;
        filteredParticipants.clear();
        participants.clear();
        participantsAdapter.notifyDataSetChanged();
        fetchParticipants(token, leaguesId, pageIndex);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts the ticker started in loadLeague.
        tickerThread.interrupt();
    }

    public void fetchParticipants(String token, String leaguesId, int pageIndex) {
        // The dialog is shown only when it is not already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The request runs asynchronously, and its result goes to JoinMatchParticipantsHandler,
        // which is given this activity.
        ApiClient.getService().getParicipants(token, leaguesId, pageIndex).enqueue(new JoinMatchParticipantsHandler(this));

    }

}
