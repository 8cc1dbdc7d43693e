/*
 * Shows the user's matches with a coin badge and pull-to-refresh. loadMatches sends the request;
 * MatchesResponseCallback fills a new matchItems list and calls updateItemsWithAds. That method
 * gives the list to the adapter and starts banner ad loads whose AdLoadListener inserts ads at
 * nextAdIndex. The getters and setters expose this shared state to those callbacks. The balance is
 * fetched on every resume by BalanceResponseCallback.
 */
package app.matches2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeBannerAd;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.UpcommingMatch;

import app.api.ApiClient;
import app.matches.ui.MatchAdapter;
import app.util2.AppConstants;
import app.util2.launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment displays the list of the user's matches
 *
 */
public class MyMatchesFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private MatchAdapter matchAdapter;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout noMatchLayout;

    private List<UpcommingMatch> upcomingMatches;
    /**
     * The list the adapter shows. It is replaced, not cleared, on each non-empty load, and loaded
     * ads are inserted into it in place.
     */
    private ArrayList<Object> matchItems;

    private TextView coinText;
    /**
     * Null until the first balance reply.
     */
    private String coinBalance;
    Dialog loadingDialog;
    private LinearLayout coinLayout;
    /**
     * Position for the next ad that loads: reset to 2 by updateItemsWithAds and onRefresh, then
     * moved on 3 per inserted ad.
     */
    private int nextAdIndex;

    /**
     * The token from default preferences, or an empty string when none is stored.
     */
    String sessionKey;


    public MyMatchesFragment() {
        upcomingMatches = new ArrayList<>();
        matchItems = new ArrayList<>();
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public MatchAdapter getMatchAdapter() {
        return matchAdapter;
    }

    public RelativeLayout getNoMatchLayout() {
        return noMatchLayout;
    }

    public List<UpcommingMatch> getUpcomingMatches() {
        return upcomingMatches;
    }

    public ArrayList<Object> getMatchItems() {
        return matchItems;
    }

    public void setMatchItems(ArrayList<Object> matchItems) {
        this.matchItems = matchItems;
    }

    public String getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(String coinBalance) {
        this.coinBalance = coinBalance;
    }

    public TextView getCoinText() {
        return coinText;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public int getNextAdIndex() {
        return nextAdIndex;
    }

    public void setNextAdIndex(int nextAdIndex) {
        this.nextAdIndex = nextAdIndex;
    }

    /**
     * Hands the items to the adapter and requests a native banner ad for every second match.
     */
    public static void updateItemsWithAds(MyMatchesFragment fragment) {
        MatchAdapter adapter = fragment.matchAdapter;
        // The adapter is pointed at the same list object the fragment holds, so later ad inserts
        // into that list are what the adapter displays.
        adapter.items = fragment.matchItems;
        adapter.notifyDataSetChanged();
        ArrayList<Object> items = fragment.matchItems;
        fragment.nextAdIndex = 2;
        for (int i = 0; i < items.size(); i++) {
            // One ad is requested for every Match at an even index from 2 on. For example, six
            // matches request ads at i = 2 and 4, giving two ads. Each ad is inserted at
            // nextAdIndex in arrival order, not at i.
            if (i != 0 && i % 2 == 0 && items.get(i) instanceof Match) {
                NativeBannerAd bannerAd = new NativeBannerAd(fragment.getActivity(), AppConstants.adIdThird);
                bannerAd.setAdListener(new AdLoadListener(fragment, bannerAd, items));
                bannerAd.loadAd();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_matches, container, false);
        if (getActivity() != null) {
            // The context must be an AppCompatActivity for this cast; without an attached activity
            // there is no loading dialog.
            loadingDialog = AppConstants.createProgressDialog((AppCompatActivity) getContext());
        }


        coinLayout = view.findViewById(R.id.layoutHomeCoin);
        coinText = view.findViewById(R.id.txt_coin_my_match);
        coinLayout.setOnClickListener(this);

        sessionKey = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(AppConstants.keyToken, "");

        noMatchLayout = view.findViewById(R.id.linDialogViewNoMatch);
        RecyclerView matchRecycler = view.findViewById(R.id.fragment_my_maytches_recycler);
        refreshLayout = view.findViewById(R.id.my_matches_swipeRefresh);
        refreshLayout.setOnRefreshListener(this);

        // Starts on the empty list from the constructor; updateItemsWithAds swaps in each loaded
        // list.
        matchAdapter = new MatchAdapter(getActivity(), matchItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        matchRecycler.setLayoutManager(linearLayoutManager);
        // Stable ids have to be set before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        matchAdapter.setHasStableIds(true);
        matchRecycler.setAdapter(matchAdapter);


        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == coinLayout) {
            Intent intent = new Intent(getContext(), MyCoinsActivity.class);
            ActivityLauncher.INSTANCE.launch(getActivity(), intent);
        }
    }


    @Override
    public void onResume() {

        // Every resume refreshes the balance; this needs coinText, so the view must already exist.
        ApiClient.getService().getBalance(sessionKey).enqueue(new BalanceResponseCallback(this));
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new RefreshMatchesTask(this), 1000);
        }
    }

    public static void refreshMatches(MyMatchesFragment myMatchesFragment) {
        myMatchesFragment.loadMatches();

    }

    /**
     * The dialog is shown only while attached to an activity. The request always sends the session
     * key with a fixed second argument of 0.
     */
    public final void loadMatches() {
        if (getActivity() != null) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        ApiClient.getService().getmymatches(sessionKey, 0).enqueue(new MatchesResponseCallback(this));
    }


    @Override
    public void onRefresh() {
        // Clearing the list and resetting the ad position first means the reply starts from an
        // empty state and the ads are placed from index 2 again.
        upcomingMatches.clear();
        nextAdIndex = 2;
        loadMatches();
        refreshLayout.setRefreshing(false);
    }

}
