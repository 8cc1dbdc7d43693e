/*
 * Shows the user's redeem history in a paged RecyclerView with pull-to-refresh. loadNextPage
 * requests the current page. RedeemResponseCallback turns the reply into Redeem rows in the
 * redeemList buffer and hands them to the adapter, and RedeemPaginationListener asks for the next
 * page on scroll. These three classes share the page counter, the loading flag and the reachedEnd
 * flag through the accessors below, and onRefresh resets all of them to start again at page 0.
 */
package app.profile.fragments;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Redeem;

import app.api.ApiClient;
import app.util2.AppConstants;
import app.wallet.adapter.RedeemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedeemFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{


    /**
     * The list passed to RedeemAdapter when the adapter is created.
     */
    private List<Redeem> redeems = new ArrayList<>();

    /**
     * The last page received; RedeemPaginationListener uses its length to decide whether to ask
     * for another page. It is null until the first reply.
     */
    private JSONArray dataArray;
    private JSONObject currentItem;
    /**
     * Zero-based index of the page sent with the next request.
     */
    private int page = 0;
    private boolean loading = false;
    private boolean reachedEnd = false;
    private RedeemAdapter adapter;
    private String token;
    /**
     * Per-page buffer that RedeemResponseCallback fills before adding it to the adapter; it is
     * cleared before each scroll request.
     */
    private ArrayList<Redeem> redeemList = new ArrayList<Redeem>();
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        // The token is read from the default SharedPreferences and falls back to an empty string
        // when the key is absent.
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(AppConstants.keyToken, "");
        progressBar = view.findViewById(R.id.progress_redeem);
        progressBar.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = view.findViewById(R.id.act_redeem_recycler);
        swipeRefresh = view.findViewById(R.id.swipeRefreshfragredeem);
        swipeRefresh.setOnRefreshListener(this);;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
       recyclerView.setLayoutManager(layoutManager);
        adapter = new RedeemAdapter(getActivity(), redeems);
        recyclerView.setAdapter(adapter);
        // Requests page 0 right away; the scroll listener attached next handles the later pages.
        loadNextPage();
        recyclerView.addOnScrollListener(new RedeemPaginationListener(this, layoutManager));

        return view;
    }

    public final void loadNextPage() {
        Log.d("nextpage", "loadNextPage: " + page);
        ApiClient.getService()
                .getRedeemData(token, page).enqueue(new RedeemResponseCallback(this));
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    public int nextPage() {
        // Returns the page before advancing it: from page 0 it returns 0 and leaves page at 1,
        // which the following loadNextPage then requests.
        return page++;
    }

    /**
     * Steps back the page that nextPage moved to, when it did not load.
     */
    public void previousPage() {
        page--;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public ArrayList<Redeem> getRedeemList() {
        return redeemList;
    }

    public void loadMore() {
        // Takes no page argument; it requests whatever page nextPage last moved to.
        loadNextPage();
    }

    public JSONArray getDataArray() {
        return dataArray;
    }

    public void setReachedEnd(boolean reachedEnd) {
        this.reachedEnd = reachedEnd;
    }

    public void setDataArray(JSONArray dataArray) {
        this.dataArray = dataArray;
    }

    public void setCurrentItem(JSONObject currentItem) {
        this.currentItem = currentItem;
    }

    public JSONObject getCurrentItem() {
        return currentItem;
    }

    public RedeemAdapter getAdapter() {
        return adapter;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void onRefresh() {
        // Page and reachedEnd are reset first, so the reload below starts at page 0 and scroll
        // paging can run again.
        page = 0;
        setReachedEnd(false);
        RedeemAdapter redeemAdapter = getAdapter();
        // Rows are removed one at a time from the front, each with its own notifyItemRemoved,
        // until the adapter's list is empty.
        while (redeemAdapter.redeems.size() > 0) {
            Redeem redeem = redeemAdapter.getRedeem(0);
            int position = redeemAdapter.redeems.indexOf(redeem);
            if (position > -1) {
                redeemAdapter.redeems.remove(position);
                redeemAdapter.notifyItemRemoved(position);
            }
        }
        // Clears the page buffer so rows from the old list are not added again along with page 0.
        getRedeemList().clear();
        loadNextPage();
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

}
