/*
 * Lets the user pick a captain from the players chosen on the previous screen. onCreate first
 * finds the views, then deserializes the player list from the "BUNDLE" extra, then builds the
 * adapter and attaches the click listeners. That order matters because the adapter is bound to the
 * list reference held at that moment. onResume refreshes the coin balance from preferences each
 * time the screen returns.
 */
package com.zalrelin.cricket.mydream.activity.teamselection;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Player;

import app.selection.adapters.CaptainAdapter;
import app.teamselection.callbacks.CaptainBackListener;
import app.teamselection.callbacks.CaptainCoinsListener;
import app.teamselection.callbacks.OpenViceCaptainListener;
import app.util2.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectCaptainActivity extends AppCompatActivity {
    public CaptainAdapter adapter;
    public RecyclerView playerList;
    public PrefsHelper preferences;

    /**
     * Replaced outright by loadSelectedTeam, so the initial empty list only lives until onCreate
     * runs.
     */
    public List<Player> selectedTeam = new ArrayList<Player>();

    public TextView coinValue;
    public String coin;
    public String teamId;
    /**
     * Holds the application context rather than the activity, and it is passed to the adapter.
     */
    public Context context;
    public ImageView backButton;
    public LinearLayout coinLayout;
    public RelativeLayout nextButton;

    public SelectCaptainActivity() {
    }

    /**
     * Expects the intent to carry a bundle under "BUNDLE" with the list under
     * "getselectedteamlist".
     */
    public void loadSelectedTeam() {
        final Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        selectedTeam = (List<Player>) bundle.getSerializable("getselectedteamlist");

        Log.d("list", String.valueOf(selectedTeam));

    }

    public void initViews() {
        playerList = findViewById(R.id.selectedplayerlist);
        nextButton = findViewById(R.id.btn_next_captain);
        backButton = findViewById(R.id.captain_back_press);
        coinLayout = findViewById(R.id.layout_captain_home_coin);
        coinValue = findViewById(R.id.act_captain_coin_val);
        // Preferences are created here, so updateCoinDisplay in onResume depends on initViews
        // having run in onCreate.
        preferences = new PrefsHelper(SelectCaptainActivity.this);
    }

    public void setListeners() {
        nextButton.setOnClickListener(new OpenViceCaptainListener(SelectCaptainActivity.this));




        backButton.setOnClickListener(new CaptainBackListener(SelectCaptainActivity.this));

        coinLayout.setOnClickListener(new CaptainCoinsListener(SelectCaptainActivity.this));
    }

    /**
     * Reads "coin" with "" as the default. A stored "250" shows 250, the literal string "null"
     * shows 0, and a missing key shows an empty label.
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
        // Must run after loadSelectedTeam, because the adapter keeps the list reference it is
        // given here.
        adapter = new CaptainAdapter(context, selectedTeam);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        playerList.setAdapter(adapter);
        playerList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_captain);
        context = getApplicationContext();
        initViews();


        teamId = getIntent().getStringExtra("team_id");
        // Clears the starting list before loadSelectedTeam swaps in the deserialized one.
        selectedTeam.clear();
        loadSelectedTeam();
        setupRecycler();
        setListeners();
    }

    @Override
    public void onResume() {
        // Runs on each return to the screen, so a balance changed elsewhere shows up here.
        updateCoinDisplay();
        super.onResume();
    }
}
