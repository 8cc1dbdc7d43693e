/*
 * Feeds RedeemFragment's loading and reachedEnd flags to the endless-scroll base. When the base
 * asks for more, it moves the fragment to the next page and requests it.
 */
package app.profile.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.EndlessScrollListener;

public class RedeemPaginationListener extends EndlessScrollListener {

    private final RedeemFragment fragment;

    public RedeemPaginationListener(RedeemFragment fragment, LinearLayoutManager linearLayoutManager) {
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
        // Another page is requested only after a page of exactly 30 items; a shorter page, such as
        // one with 7 items, stops further scroll requests.
        if (fragment.getDataArray().length() == 30) {
            // Reported as isLoading until the next response or failure sets it back to false.
            fragment.setLoading(true);
            fragment.nextPage();
            fragment.getRedeemList().clear();
            fragment.loadMore();
        }
    }
}
