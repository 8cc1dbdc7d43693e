/*
 * Shows the user's coin transactions in a paged RecyclerView with pull-to-refresh, with setup done
 * in onViewCreated. loadNextPage requests the current page. TransactionsResponseCallback turns the
 * reply into Coin rows in the coinItems buffer and passes them to CoinAdapter, and
 * TransactionsPaginationListener requests the next page on scroll. These classes share the page
 * counter and the loading and reachedEnd flags through the accessors, and onRefresh resets them to
 * start over at page 0.
 */
package app.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Coin;
import com.zalrelin.cricket.mydream.model.Transactions;

import app.api.ApiClient;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.wallet.adapter.CoinAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private ArrayList<Transactions> transactions = new ArrayList<>();
    /**
     * The last page received; TransactionsPaginationListener checks its length. It is null before
     * the first reply.
     */
    private JSONArray dataArray;
    private JSONObject currentItem;
    private int page = 0;
    private boolean loading = false;
    private boolean reachedEnd = false;
    private CoinAdapter adapter;
    /**
     * Per-page buffer filled by TransactionsResponseCallback, with null entries between groups of
     * rows; it is cleared before each scroll request and on refresh.
     */
    private ArrayList<Coin> coinItems = new ArrayList<>();
    private String token;

    /**
     * The list passed to CoinAdapter when the adapter is created.
     */
    private List<Coin> coinList = new ArrayList<>();
    private PrefsHelper preferences;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;

    public TransactionsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transactions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        preferences = new PrefsHelper(getContext());
        // The token is read once here, so a token saved later is not used until the view is
        // created again.
        token = preferences.getString(AppConstants.keyToken);

        RecyclerView recyclerView = view.findViewById(R.id.act_bal_recycler);
        swipeRefresh = view.findViewById(R.id.swipeRefreshfragwallet);
        progressBar = view.findViewById(R.id.progress_wallet);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefresh.setOnRefreshListener(this);;

        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CoinAdapter(coinList, getActivity());
        recyclerView.setAdapter(adapter);
        // Requests page 0 before the scroll listener is attached; that listener handles the later
        // pages.
        loadNextPage();
        recyclerView.addOnScrollListener(new TransactionsPaginationListener(this, layoutManager));
    }

    public final void loadNextPage() {
        ApiClient.getService()
                .getcointransactions(token, page).enqueue(new TransactionsResponseCallback(this));

    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    public int nextPage() {
        // Post-increment: from page 0 it returns 0 and leaves page at 1, which is the page
        // loadNextPage then asks for.
        return page++;
    }

    /**
     * Steps back the page that nextPage moved to, when it did not load.
     */
    public void previousPage() {
        page--;
    }

    public void loadMore() {
        // Requests the page that nextPage last moved to.
        loadNextPage();
    }

    public JSONArray getDataArray() {
        return dataArray;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setReachedEnd(boolean reachedEnd) {
        this.reachedEnd = reachedEnd;
    }

    public ArrayList<Coin> getCoinItems() {
        return coinItems;
    }

    public void setCurrentItem(JSONObject currentItem) {
        this.currentItem = currentItem;
    }

    public CoinAdapter getAdapter() {
        return adapter;
    }

    public void setDataArray(JSONArray dataArray) {
        this.dataArray = dataArray;
    }

    public JSONObject getCurrentItem() {
        return currentItem;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ArrayList<Transactions> getTransactions() {
        return transactions;
    }

    @Override
    public void onRefresh() {
        // Page and reachedEnd are reset before reloading, so the refresh starts at page 0 and
        // scroll paging works again.
        page = 0;
        setReachedEnd(false);
        // Empties the adapter's rows and then the page buffer, so only page 0's rows are shown
        // after the reply.
        getAdapter().clear();
        getCoinItems().clear();
        loadNextPage();
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

}
