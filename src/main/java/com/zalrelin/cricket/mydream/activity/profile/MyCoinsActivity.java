/*
 * Shows the user's coin balance, a paged list of coin transactions and a TransactionsFragment,
 * with buttons that open the get-coin and redeem screens. The balance is fetched on every onResume
 * and handled by CoinBalanceCallback. Transaction pages come from loadCoinTransactions, using
 * token and pageIndex, and are handled by MyCoinsCallback, while MyCoinsPaginationListener watches
 * the list's scrolling. Pull-to-refresh resets the paging state and clears both lists before
 * asking for page 0. The public paging fields and lists are left open to those helper classes.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Coin;
import com.google.android.material.tabs.TabLayout;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.profile.MyCoinsTabListener;
import app.profile.MyCoinsPaginationListener;
import app.profile.MyCoinsCallback;
import app.profile.CoinBalanceCallback;
import app.wallet.adapter.CoinAdapter;
import app.api.ApiClient;
import app.api.ResultCallback;
import app.profile.fragments.TransactionsFragment;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;
import app.fantasy.cricket.core.util.ads.AdHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCoinsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ResultCallback {

    public Button redeemButton, getCoinButton;
    public ImageView backButton;
    public RecyclerView coinRecycler;
    /**
     * The list instance given to CoinAdapter; refresh empties it through coinAdapter.clear().
     */
    public List<Coin> coinItems = new ArrayList<>();
    public ProgressBar progressBar;
    public CoinAdapter coinAdapter;
    public PrefsHelper sessionHelper;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment walletFragment;
    public String token;
    public TextView currentBalanceText;
    /**
     * Page to request next, starting at 0; this class only resets it, so advancing it happens in
     * the helper classes.
     */
    public int pageIndex = 0;
    public boolean isLastPage = false;
    /**
     * Kept apart from coinItems and cleared with it on refresh so stale history does not survive a
     * reload.
     */
    public ArrayList<Coin> coinHistory = new ArrayList<>();
    public JSONArray coinsJsonArray;
    public JSONObject coinJson;
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout tabLayout;
    public boolean isLoading = false;
    public AdHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is initialised with the two app ids before the layout is inflated.
        StartAppSDK.init(this, AppConstants.appIdFirst, AppConstants.appIdSecond, false);
        setContentView(R.layout.activity_my_coins);

        progressBar = findViewById(R.id.progress_mycoin);
        // Shown from the start; nothing in this class hides it.
        progressBar.setVisibility(View.VISIBLE);
        getCoinButton = findViewById(R.id.act_my_coin_get_coin);
        getCoinButton.setOnClickListener(this);
        redeemButton = findViewById(R.id.btn_coinRedeem);
        redeemButton.setOnClickListener(this);
        backButton = findViewById(R.id.mycoins_back_press);
        backButton.setOnClickListener(this);
        currentBalanceText = findViewById(R.id.act_mycoins_current_bal);

        sessionHelper = new PrefsHelper(getApplicationContext());
        // Read once here for the transaction requests; onResume reads its own copy for the
        // balance.
        token = sessionHelper.getString(AppConstants.keyToken);

        tabLayout = findViewById(R.id.wallet_tablayout);

        walletFragment = new TransactionsFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is placed in the viewpager_wallet container, separate from the coin
        // recycler.
        fragmentTransaction.add(R.id.viewpager_wallet, walletFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        tabLayout.addOnTabSelectedListener(new MyCoinsTabListener(this));

        coinRecycler = findViewById(R.id.act_mycoin_recycler);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        coinRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        coinRecycler.setLayoutManager(layoutManager);
        coinAdapter = new CoinAdapter(coinItems, this);
        coinRecycler.setAdapter(coinAdapter);

        // Given the same layout manager the recycler uses, so it sees the list's real layout.
        coinRecycler.addOnScrollListener(new MyCoinsPaginationListener(this,layoutManager));
        helper = new AdHelper();
        helper.loadBanner(this, this );


    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume, so the balance refreshes after returning from the
        // get-coin or redeem screens. This local shadows the token field.
        String token = sessionHelper.getString(AppConstants.keyToken);
        ApiClient.getService().getBalance(token).enqueue(new CoinBalanceCallback(MyCoinsActivity.this));


    }

    public final void loadCoinTransactions() {
        // Reads token and pageIndex at call time, so callers must set pageIndex before calling.
        ApiClient.getService().getcointransactions(token, pageIndex).enqueue(new MyCoinsCallback(this));

    }



    @Override
    public void onClick(View view) {

        if (view == backButton)
            onBackPressed();

        if (view == getCoinButton) {
            Intent intent = new Intent(this, GetCoinActivity.class);
            // When the launched screen is closed, onResume runs again and refreshes the balance.
            ActivityLauncher.INSTANCE.launch(MyCoinsActivity.this, intent);
        }
        if (view == redeemButton) {
            Intent intent = new Intent(this, RedeemCoinActivity.class);
            ActivityLauncher.INSTANCE.launch(MyCoinsActivity.this, intent);
        }


    }

    @Override
    public void onRefresh() {
        // Resets paging before loading: if pages 0 to 2 were shown, pageIndex goes back to 0 and
        // isLastPage to false, so loading starts over from the first page.
        pageIndex = 0;
        isLastPage = false;
        // Both lists are emptied before the request, so the new page 0 is not appended after old
        // rows.
        coinAdapter.clear();
        coinHistory.clear();
        loadCoinTransactions();


    }

    @Override
    public void onResult() {

    }
}
