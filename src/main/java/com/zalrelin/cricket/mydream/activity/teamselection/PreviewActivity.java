/*
 * Shows the finished team for review and then submits it, either as a new league entry or as an
 * update to an existing team. onCreate reads the captain, the vice-captain id, the player list and
 * an optional team id from the intent, and fills the list. It also places a banner ad and starts a
 * joinTask request for the league held in JoinMatchActivity.leaguesId. joinLeagues and editTeam
 * show the shared progress dialog and hand the activity to their callbacks. The static helpers let
 * the callback classes reach the dialog and the StartApp ad through an instance.
 */
package com.zalrelin.cricket.mydream.activity.teamselection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.model.Player;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.selection.adapters.ViceCaptainAdapter;
import app.teamselection.callbacks.EditTeamCallback;
import app.teamselection.callbacks.JoinMatchCallback;
import app.teamselection.callbacks.PreviewBackListener;
import app.teamselection.callbacks.PreviewBannerAdListener;
import app.teamselection.callbacks.PreviewClickListener;
import app.teamselection.callbacks.PreviewInterstitialListener;
import app.teamselection.callbacks.PreviewResponseCallback;
import app.teamselection.callbacks.StartAppEventListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends AppCompatActivity {

    public ViceCaptainAdapter previewAdapter;
    public PrefsHelper preferences;
    public Player captainPlayer;
    public String token;
    public String viceCaptainId;
    public ImageView backButton;
    public RecyclerView previewRecycler;
    public List<Player> selectedPlayers = new ArrayList<Player>();
    public RelativeLayout nextButton;
    public Dialog progressDialog;
    public TextView joinText;
    public String teamId;
    public LinearLayout bannerContainer;

    /**
     * Set to false in every onCreate, so each new preview screen starts with no fullscreen ad
     * shown.
     */
    public boolean fullscreenAdShown;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        progressDialog = AppConstants.createProgressDialog(this);

        backButton = findViewById(R.id.imgBack);
        nextButton = findViewById(R.id.btn_next);
        previewRecycler = findViewById(R.id.recPreviewTeam);
        bannerContainer = findViewById(R.id.banner_container);
        joinText = findViewById(R.id.txtJoinText);

        // A non-null team_id means an existing team is being edited, which picks the button label
        // below. SelectViseCaptainActivity only sends team_id when is_edit is "1".
        teamId = getIntent().getStringExtra("team_id");

        AdView adView = new AdView(this, AppConstants.adIdFirst, AdSize.BANNER_HEIGHT_50);

        bannerContainer.addView(adView);
        adView.setAdListener(new PreviewBannerAdListener(this));

        // Initiate loading the ad.
        adView.loadAd();

        if(teamId != null)
            joinText.setText("UPDATE NOW");
        else
            joinText.setText("JOIN NOW");

        Intent intent = getIntent();
        // These extra keys must match the ones written in SelectViseCaptainActivity.openPreview.
        // The list is cast back from Serializable, so its runtime type must survive serialization.
        captainPlayer = (Player) intent.getSerializableExtra("captionInfo");

        selectedPlayers = (List<Player>) intent.getSerializableExtra("selectedPlayerList");
        viceCaptainId = intent.getStringExtra("viceCaption");

        preferences = new PrefsHelper(this);

        token = preferences.getString(AppConstants.keyToken);

        // Any exception thrown while building or enqueueing the call is caught here and not
        // rethrown, so setup below still runs.
        try {
            ApiClient.getService()
                    .joinTask(token, JoinMatchActivity.leaguesId)
                    .enqueue(new PreviewResponseCallback(PreviewActivity.this));
        } catch (Exception e) {
            e.getMessage();
        }

        fullscreenAdShown = false;

        nextButton.setOnClickListener(new PreviewClickListener(this));
        previewAdapter = new ViceCaptainAdapter(this,
                selectedPlayers, captainPlayer, viceCaptainId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        previewRecycler.setLayoutManager(linearLayoutManager);
        previewRecycler.setAdapter(previewAdapter);
        backButton.setOnClickListener(new PreviewBackListener(this));

        // Both ad-click flags are reset on each creation, so the stored values only reflect clicks
        // made on this screen.
        preferences.saveBoolean("CLICK_ON_FB_AD_BANNER", false);
        preferences.saveBoolean("CLICK_ON_FB_AD_FULLSCREEN", false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the ad in the static AppConstants.interstitialAd field rather than in this activity,
     * so it outlives this instance.
     */
    public void loadInterstitialAd(Context context) {
        AppConstants.interstitialAd = new InterstitialAd(this, AppConstants.adIdSecond);

        AppConstants.interstitialAd.loadAd();

        AppConstants.interstitialAd.setAdListener(new PreviewInterstitialListener(PreviewActivity.this));
    }


    /**
     * The dialog is shown only if it exists and is not already up, so repeated taps don't stack
     * it. JoinMatchCallback gets the activity so it can reach getProgressDialog.
     */
    public void joinLeagues(String token,String matchId,String playerIds,String captainId,String viceCaptainId,String leaguesId){
        if(progressDialog!=null && !progressDialog.isShowing())
            progressDialog.show();
        ApiClient.getService().joinLeaguesApi(token,matchId,playerIds,captainId,viceCaptainId,leaguesId).enqueue(new JoinMatchCallback(this));
    }

    /**
     * Makes a new StartAppAd on each call. The listener gets that same instance so it can act on
     * the ad once loading ends.
     */
    public final void showStartAppAd() {

        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new StartAppEventListener(this, startAppAd));
    }


    /**
     * Mirrors joinLeagues but sends the team id in place of the match and league ids, for the
     * update path.
     */
    public void editTeam(String token,String teamId,String playerIds,String captainId,String viceCaptainId){
        if(progressDialog!=null && !progressDialog.isShowing())
            progressDialog.show();
        ApiClient.getService().callEditTeam(token,teamId,playerIds,captainId,viceCaptainId).enqueue(new EditTeamCallback(this));
    }

    public static void runStartAppAd(PreviewActivity previewActivity) {
        previewActivity.showStartAppAd();
    }

    public static Dialog getProgressDialog(PreviewActivity previewActivity) {
        return previewActivity.progressDialog;
    }

}
