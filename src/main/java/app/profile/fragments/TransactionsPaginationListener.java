/*
 * Connects the shared endless-scroll base to TransactionsFragment. The loading and last-page state
 * come from the fragment, and loadMore advances the fragment's page and requests it.
 */
package app.profile.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.EndlessScrollListener;

public class TransactionsPaginationListener extends EndlessScrollListener {

    private final TransactionsFragment fragment;

    public TransactionsPaginationListener(TransactionsFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading();
    }

    @Override
    public boolean isLastPage() {
        return fragment.isReachedEnd();
    }

    @Override
    public int getVisibleThreshold() {
        return 0;
    }

    @Override
    public void loadMore() {
        // Only a page of exactly 30 rows leads to another request; a page with fewer rows, for
        // example 12, stops scroll paging without setting reachedEnd.
        if (fragment.getDataArray().length() == 30) {
            // Stays true, reported as isLoading, until the next response or failure clears it.
            fragment.setLoading(true);
            fragment.nextPage();
            fragment.getCoinItems().clear();
            fragment.loadMore();
        }
    }
}
