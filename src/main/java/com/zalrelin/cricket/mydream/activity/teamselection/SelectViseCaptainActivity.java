/*
 * Lets the user pick a vice-captain, with the captain already chosen, then forwards everything to
 * PreviewActivity. onCreate starts the StartApp SDK and finds the views. It then reads the captain
 * and player list from the "BUNDLE" extra and builds the picker adapter. showFullscreenAd puts up
 * the progress dialog and loads a Facebook interstitial into a static field. onResume takes that
 * dialog down when the user comes back. openPreview copies the edit flag and team id forward only
 * for edits, which decides whether the preview screen joins or updates.
 */
package com.zalrelin.cricket.mydream.activity.teamselection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Player;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.selection.adapters.ViceCaptainPickerAdapter;
import app.teamselection.callbacks.FbInterstitialAdListener;
import app.teamselection.callbacks.ViceCaptainBackListener;
import app.teamselection.callbacks.ViceCaptainCoinsListener;
import app.teamselection.callbacks.ViceCaptainNextListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectViseCaptainActivity extends AppCompatActivity {
    public ViceCaptainPickerAdapter adapter;
    public Dialog progressDialog;
    public PrefsHelper preferences;

    public List<Player> selectedPlayers = new ArrayList<Player>();
    public Player captain;
    public RecyclerView playerList;
    public RelativeLayout doneButton;
    /**
     * Points at this instance, so listeners and helpers share one reference. It is set before
     * initPreferences and setupRecycler use it.
     */
    public SelectViseCaptainActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up before the layout is inflated, so it is ready before any StartApp use
        // on this screen.
        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);
        setContentView(R.layout.activity_select_vise_captain);
        activity=this;
        initViews();


        progressDialog = AppConstants.createProgressDialog(this);

        teamId = getIntent().getStringExtra("team_id");

        selectedPlayers.clear();

        initPreferences();
        readIntentExtras();
        setupRecycler();
        setListeners();

    }

    /**
     * The extra keys here must match the ones PreviewActivity reads. is_edit and team_id are
     * forwarded only when is_edit equals "1". Otherwise PreviewActivity sees a null team_id and
     * labels its button "JOIN NOW".
     */
    public void openPreview(Player captainPlayer, List<Player> selectedList, String viceCaptainId) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("captionInfo",  captainPlayer);
        intent.putExtra("viceCaption", viceCaptainId);
        // The cast needs the list's runtime type to be serializable, or putExtra can't carry it.
        intent.putExtra("selectedPlayerList", (Serializable) selectedList);
        if(getIntent().getStringExtra("is_edit")!=null){
            if(getIntent().getStringExtra("is_edit").equals("1")) {
                intent.putExtra("is_edit",getIntent().getStringExtra("is_edit"));
                intent.putExtra("team_id", teamId);
            }
        }
        startActivity(intent);
    }

    /**
     * Expects a bundle under "BUNDLE" holding "selectedcaptain" and "selectedplayerlist". The list
     * replaces the one cleared in onCreate.
     */
    public void readIntentExtras() {
        final Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        captain = (Player) bundle.getSerializable("selectedcaptain");
        selectedPlayers = (List<Player>) bundle.getSerializable("selectedplayerlist");

        Log.d("list", String.valueOf(captain));
    }

    public void initPreferences() {
        preferences = new PrefsHelper(activity);

        preferences.getString(AppConstants.keyToken);
    }

    public void initViews() {
        playerList = findViewById(R.id.select_vicecaptainlist);
        backButton = findViewById(R.id.vicecaptain_back_press);
        doneButton = (RelativeLayout) findViewById(R.id.btn_done_vicecaptain);
        coinLayout = findViewById(R.id.layout_vc_home_coin);
        coinValue = findViewById(R.id.act_vc_coin_val);
    }


    public void setListeners() {
        doneButton.setOnClickListener(new ViceCaptainNextListener(activity));

        backButton.setOnClickListener(new ViceCaptainBackListener(activity));

        coinLayout.setOnClickListener(new ViceCaptainCoinsListener(activity));
    }

    public String coin;
    public String teamId;
    public ImageView backButton;
    public LinearLayout coinLayout;
    public TextView coinValue;


    /**
     * Same rule as the captain screen: the string "null" shows 0, a missing key shows an empty
     * label, anything else is shown as stored.
     */
    public void updateCoinDisplay() {
        coin = preferences.prefs.getString("coin", "");

        if (!coin.equals("null")) {
            coinValue.setText(coin);
        } else {
            coinValue.setText("0");
        }
    }

    public void setupRecycler() {
        // Built after readIntentExtras, so the adapter gets the deserialized list and captain
        // rather than the cleared starting list.
        adapter = new ViceCaptainPickerAdapter(activity, selectedPlayers, captain);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        playerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        playerList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        updateCoinDisplay();
        super.onResume();
        // Takes down a dialog left showing by showFullscreenAd or a callback, unless the activity
        // is closing.
        if (!(isFinishing())) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    public static Dialog getProgressDialog(SelectViseCaptainActivity selectViseCaptainActivity) {
        return selectViseCaptainActivity.progressDialog;
    }

    /**
     * Static, so the ad outlives the activity that made it, and each call to showFullscreenAd
     * replaces it.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Shows the progress dialog while the ad loads. The listener is attached before loadAd, so no
     * load event is missed.
     */
    public static void showFullscreenAd(SelectViseCaptainActivity viseCaptainActivity) {
        Dialog dialog = viseCaptainActivity.progressDialog;
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        interstitialAd = new InterstitialAd(viseCaptainActivity, AppConstants.adIdSecond);

        interstitialAd.setAdListener(new FbInterstitialAdListener(viseCaptainActivity));
        interstitialAd.loadAd();
    }

}
