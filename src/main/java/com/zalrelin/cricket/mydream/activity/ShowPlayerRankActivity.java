/*
 * Shows one fantasy team's player ranking along with the owner's name, picture, rank and points,
 * plus the coin balance stored in preferences. onCreate binds the views, reads the intent (which
 * writes straight into those views), takes the auth token from preferences, and then requests the
 * ranking; the reply goes to ShowPlayerRankResponseHandler. Clicks are handled by separate
 * listener classes that receive this activity. The public fields, such as rankList, rankAdapter
 * and teamPlayerRanks, are the state those outside classes can reach.
 */
package com.zalrelin.cricket.mydream.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Leaderboard;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.cricket.scorecard.adapter.PlayerRankAdapter;
import app.ui.listeners.ShowPlayerRankBackListener;
import app.ui.listeners.ShowPlayerRankCoinsListener;
import app.ui.listeners.ShowPlayerRankResponseHandler;
import app.ui.listeners.ShowPlayerRankTeamListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.fantasy.cricket.core.util.ads.AdHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowPlayerRankActivity extends AppCompatActivity implements ResultCallback{

    /**
     * rank and points start as "0", but the leaderboard path can overwrite them with null.
     * readIntentExtras then shows "0" for a null value.
     */
    public String token,teamId,rank ="0", points ="0";
    public Context appContext;
    public LinearLayout coinLayout,editTeamLayout;
    public ImageView backButton;
    public TextView coinText,userNameText,pointsText,rankText;
    public String coinValue,userImageUrl,userName;
    public PrefsHelper session;
    public RecyclerView rankList;
    public PlayerRankAdapter rankAdapter;
    public List<TeamPlayerRank> teamPlayerRanks=new ArrayList<>();
    public CircleImageView userImageView;
    public Dialog progressDialog;
    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);
        setContentView(R.layout.activity_show_player_rank);
        appContext = getApplicationContext();
        session = new PrefsHelper(appContext);
        // Views must be bound before readIntentExtras writes into them and before
        // setClickListeners attaches to them; otherwise those calls hit null fields.
        bindViews();
        progressDialog = AppConstants.createProgressDialog(ShowPlayerRankActivity.this);
        // teamId comes from readIntentExtras and token from initSession, and both must be set
        // before loadTeamPlayerRank sends them.
        readIntentExtras();
        initSession();
        loadTeamPlayerRank(token,teamId);
        setClickListeners();
        adHelper = new AdHelper();
        // The activity is passed both as the host and as the ResultCallback, and its onResult does
        // nothing.
        adHelper.loadBanner(this, this);
    }

    @Override
    public void onResume() {
        // session is created in onCreate, which always runs before the first onResume, so the
        // preference read here has a helper to use.
        showCoinBalance();
        super.onResume();
    }

    /**
     * The progress dialog is shown only if it is not already up, so repeated loads do not stack
     * dialogs. The request runs asynchronously, and its reply is handled by
     * ShowPlayerRankResponseHandler, which is built with this activity.
     */
    public void loadTeamPlayerRank(String accessToken, String uTeamId) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ApiClient.getService().getTeamPlayerRank(accessToken,uTeamId).enqueue(new ShowPlayerRankResponseHandler(this));
    }



    public void readIntentExtras() {
        // There are two ways into this screen: a Leaderboard object under "leaderboard_details",
        // or loose string extras for team id, image and user name.
        Leaderboard leaderboard = (Leaderboard) getIntent().getSerializableExtra("leaderboard_details");
        if (leaderboard!=null){
            teamId = leaderboard.uTeamId;
            rank = leaderboard.rank;
            points = leaderboard.points;
            userName = leaderboard.userName;
            userImageUrl = leaderboard.userImage;

            Glide.with(appContext).load(userImageUrl).into(userImageView);
            userNameText.setText(userName);
            // A null rank shows as "0" instead of an empty field; points are handled the same way
            // below.
            if (rank==null){
                rankText.setText("0");
            }
            else {
                rankText.setText(rank);
            }
            if (points==null){
                pointsText.setText("0");
            }
            else {
                pointsText.setText(points);
            }
        }else {
            // On this path rank and points are not read, so their text views keep whatever the
            // layout set.
            teamId = getIntent().getStringExtra("u_team_id");
            userImageUrl = getIntent().getStringExtra("userImage");
            userName = getIntent().getStringExtra("username");
            Glide.with(appContext).load(userImageUrl).into(userImageView);
            userNameText.setText(userName);
        }

        // When "hide_edit_team" is absent it defaults to false, so the edit-team button stays
        // visible.
        boolean hideEditTeamButton = getIntent().getBooleanExtra("hide_edit_team",false);
        if (hideEditTeamButton){
            editTeamLayout.setVisibility(View.GONE);
        }else {
            editTeamLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A new PrefsHelper replaces the one from onCreate and is used to read the saved auth token.
     */
    public void initSession() {
        session = new PrefsHelper(appContext);
        token = session.getString(AppConstants.keyToken);
    }

    public void bindViews() {
        coinLayout = (LinearLayout) findViewById(R.id.layout_pr_home_coin);
        coinText =  (TextView)findViewById(R.id.act_pr_coin_val);
        backButton =  (ImageView)findViewById(R.id.pr_back_press);
        rankList =  (RecyclerView)findViewById(R.id.player_ranklist);
        userNameText =  (TextView)findViewById(R.id.txt_user_name);
        pointsText =  (TextView)findViewById(R.id.txt_user_points);
        rankText =  (TextView)findViewById(R.id.txt_user_rank);
        userImageView =  (CircleImageView)findViewById(R.id.showrank_userimage);
        editTeamLayout =  (LinearLayout)findViewById(R.id.ll_edit_team);
    }

    public void setClickListeners() {
        coinLayout.setOnClickListener(new ShowPlayerRankCoinsListener(this));
        backButton.setOnClickListener(new ShowPlayerRankBackListener(this));
        editTeamLayout.setOnClickListener(new ShowPlayerRankTeamListener(this));
    }
    public void showCoinBalance() {
        // The raw "coin" preference is read. The literal string "null" shows as "0", while a
        // missing key shows as an empty field.
        coinValue = session.prefs.getString("coin", "");
        if(!coinValue.equals("null")){
            coinText.setText(coinValue);
        }else{
            coinText.setText("0");
        }
    }

    @Override
    public void onResult() {

    }
}
