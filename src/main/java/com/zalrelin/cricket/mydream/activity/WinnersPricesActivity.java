/*
 * Shows a league's prize breakdown. It reads the league from the intent, displays the prize pool,
 * and requests the winner prices for that league with the stored auth token, passing the reply to
 * WinnersPricesResponseHandler. The order in onCreate matters: views are bound before
 * readLeagueDetails writes the prize pool, and readLeagueDetails creates the session and sets
 * token and leagueId before loadWinnerPrices uses them. The coin balance is re-read on every
 * resume.
 */
package com.zalrelin.cricket.mydream.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.WinnerPrice;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.cricket.scorecard.adapter.WinnerPricesAdapter;
import app.ui.listeners.WinnersPricesBackListener;
import app.ui.listeners.WinnersPricesCoinsListener;
import app.core.main.base.listener.WinnersPricesResponseHandler;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.fantasy.cricket.core.util.ads.AdHelper;

import java.util.ArrayList;
import java.util.List;

public class WinnersPricesActivity extends AppCompatActivity implements ResultCallback {

    public Context appContext;
    public LinearLayout coinLayout;
    public String coinValue,token,leagueId,prizePool;
    public ImageView backButton;
    public PrefsHelper session;
    public TextView coinText,prizePoolText;
    public RecyclerView winnerList;
    public WinnerPricesAdapter winnersAdapter;
    public List<WinnerPrice> winnerPrices = new ArrayList<>();
    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);
        setContentView(R.layout.activity_winners_prices);
        adHelper = new AdHelper();
        // The activity serves as both the banner host and the ResultCallback, and its onResult
        // does nothing.
        adHelper.loadBanner(this, this);
        appContext = getApplicationContext();
        bindViews();
        readLeagueDetails();
        loadWinnerPrices(token,leagueId);
        setClickListeners();
    }

    @Override
    public void onResume() {
        // session is only created inside readLeagueDetails during onCreate, so this read depends
        // on that step having run first.
        showCoinBalance();
        super.onResume();
    }

    /**
     * The call is asynchronous and, unlike the ranking screen, shows no progress dialog.
     */
    public void loadWinnerPrices(String accessToken, String leagueId) {
        ApiClient.getService().getWinnerPrices(accessToken,leagueId).enqueue(new WinnersPricesResponseHandler(this));
    }

    public void bindViews() {
        winnerList = (RecyclerView) findViewById(R.id.winnerPriceList);
        coinLayout = (LinearLayout) findViewById(R.id.layout_winner_home_coin);
        coinText =  (TextView)findViewById(R.id.act_winner_coin_val);
        backButton =  (ImageView)findViewById(R.id.winner_back_press);
        prizePoolText =  (TextView)findViewById(R.id.c_prize_pool);
    }

    public void setClickListeners() {
        coinLayout.setOnClickListener(new WinnersPricesCoinsListener(this));
        backButton.setOnClickListener(new WinnersPricesBackListener(this));
    }
    public void showCoinBalance() {
        // The string "null" shows as "0", and a missing "coin" key shows as empty text.
        coinValue = session.prefs.getString("coin", "");
        if(!coinValue.equals("null")){
            coinText.setText(coinValue);
        }else{
            coinText.setText("0");
        }
    }

    public void readLeagueDetails() {
        session = new PrefsHelper(appContext);
        token = session.getString(AppConstants.keyToken);
        // A Leagues object is expected under "leaguesdetails". Its id selects which prices are
        // fetched, and its cPrize is shown as the pool.
        Leagues league = (Leagues) getIntent().getSerializableExtra("leaguesdetails");
        leagueId = league.id;
        prizePool = league.cPrize;
        prizePoolText.setText(prizePool);
    }

    @Override
    public void onResult() {

    }
}
