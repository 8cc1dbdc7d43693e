/*
 * Shows the full scorecard of one match, whose id comes from the launching intent's "matchId"
 * extra. onCreate binds two vertical lists and hands this activity to the back-click and
 * swipe-refresh listener objects. It then requests the scorecard with the stored token and loads a
 * banner ad. The request's callback also holds this activity, and displayFullScore turns the
 * response into one expandable group per innings, a match-info list and an optional message
 * header. Every displayFullScore call installs new adapters instead of updating the old ones, so
 * calling loadFullScore again replaces the whole screen's data.
 */
package com.zalrelin.cricket.mydream.activity.myMatches;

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

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;

import app.matches.FullScoreBackClickListener;
import app.matches.FullScoreCallback;
import app.matches.FullScoreRefreshListener;
import app.api.ApiClient;
import app.api.ResultCallback;
import app.cricket.scorecard.adapter.MatchInfoAdapter;
import app.cricket.scorecard.adapter.ScoreExpandableAdapter;
import app.util2.AppConstants;
import app.util2.InningsItem;
import app.util2.PrefsHelper;
import app.fantasy.cricket.core.util.ads.AdHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FullScoreMy11 extends AppCompatActivity implements ResultCallback {

    /**
     * Set to this activity in onCreate, so the adapters built in displayFullScore get the activity
     * as their context.
     */
    public Context context;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView inningsList, matchInfoList;
    public PrefsHelper session;

    public Dialog dialog;
    public String matchId;
    public TextView txtInningTitle;
    public LinearLayout linInningTitle;
    public ImageView imgBack;
    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_full_score_my_eleven);

        context = this;
        session = new PrefsHelper(context);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshFullScore);
        dialog = AppConstants.createProgressDialog(this);

        inningsList = (RecyclerView) findViewById(R.id.recFullScoreCard);

        inningsList.setLayoutManager(new LinearLayoutManager(context));

        matchInfoList = (RecyclerView) findViewById(R.id.recMatchInfo);
        matchInfoList.setLayoutManager(new LinearLayoutManager(context));

        txtInningTitle = (TextView) findViewById(R.id.txtInningTitle);
        linInningTitle = (LinearLayout) findViewById(R.id.linInningTitle);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new FullScoreBackClickListener(this));

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed straight
        // to the request.
        matchId = intent.getStringExtra("matchId");
        loadFullScore(matchId);

        swipeRefresh.setOnRefreshListener(new FullScoreRefreshListener(this));

        adHelper = new AdHelper();
        adHelper.loadBanner(this, this);
    }

    /**
     * The token is read from preferences on every call, so a request made later uses whatever
     * token is stored at that moment.
     */
    public final void loadFullScore(String matchId) {
        // Only exceptions thrown while building or enqueuing the call are caught here; the
        // response itself arrives later through FullScoreCallback.
        try {
            ApiClient
                    .getService()
                    .callFullScoreApiNew(session.getString(AppConstants.keyToken)
                            , matchId)
                    .enqueue(new FullScoreCallback(this));
        } catch (Exception e) {
            e.getCause();
        }
    }

    //display full score using expandable array
    public final void displayFullScore(FullScoreWithMatchInfoPojo body) {
        List<FullScoreWithMatchInfoPojo.InningsBean> scoreInningsList = body.getInnings();

        // The innings are copied into a new list, and both loops below work on this copy in
        // response order.
        List<FullScoreWithMatchInfoPojo.InningsBean> listInnings = new ArrayList<>(scoreInningsList);
        // One group per innings, sized up front so each slot i matches innings i.
        InningsItem[] array = new InningsItem[listInnings.size()];
        for (int i = 0; i < listInnings.size(); i++) {
            FullScoreWithMatchInfoPojo.InningsBean inningsBean = listInnings.get(i);

            StringBuilder builder = new StringBuilder();
            // Builds the group header as team-runs/wickets (overs) with a trailing space, for
            // example team "IND", 250 runs, 7 wickets and 50 overs give "IND-250/7 (50) ".
            String title = builder.append(inningsBean.getTeam_name())
                    .append("-")
                    .append(inningsBean.getRuns())
                    .append("/")
                    .append(inningsBean.getWickets())
                    .append(" (")
                    .append(inningsBean.getOvers())
                    .append(") ").toString();

            // Each group has exactly one child, the innings bean itself, which the expandable
            // adapter shows when the header is opened.
            List<FullScoreWithMatchInfoPojo.InningsBean> children = Collections.singletonList(inningsBean);

            array[i] = new InningsItem(title, children);
        }
        // Arrays.asList gives a fixed-size list view of the array, so the adapter cannot add
        // groups to it.
        List<InningsItem> elements = Arrays.asList(array);
        ScoreExpandableAdapter adapter = new ScoreExpandableAdapter(context, elements);
        inningsList.setAdapter(adapter);

        MatchInfoAdapter matchInfoAdapter = new MatchInfoAdapter(context, body.getMatch_info());
        matchInfoList.setAdapter(matchInfoAdapter);

        // getMsg must not be null. A non-empty message is shown as the title, and an empty one
        // hides the whole title row.
        if (!body.getMsg().isEmpty()) {
            txtInningTitle.setText(body.getMsg());
        } else {
            linInningTitle.setVisibility(View.GONE);
        }

        StringBuilder secondTeamScores = new StringBuilder(), firstTeamScores = new StringBuilder();

        for (int j = 0; j < listInnings.size(); j++) {

            String inningsScore = listInnings.get(j).getRuns() + "/" + listInnings.get(j).getWickets() + " (" + listInnings.get(j).getOvers() + ") ";

            // 1st and 3rd innings, the list is ordered by innings
            if (j == 0 || j == 2) {
                if (firstTeamScores.length() > 0) {
                    firstTeamScores.append(" , ");
                }
                firstTeamScores.append(inningsScore);
            }
            // 2nd and 4th innings
            else if (j == 1 || j == 3) {
                if (secondTeamScores.length() > 0) {
                    secondTeamScores.append(" , ");
                }
                secondTeamScores.append(inningsScore);
            }
        }
    }

    @Override
    public void onResult() {

    }
}
