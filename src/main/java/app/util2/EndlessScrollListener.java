/*
 * Scroll listener that asks a subclass to load more items once the list has been scrolled to its
 * last item.
 */
package app.util2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class  EndlessScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // The subclass must report isLoading as true as soon as loadMore starts. Otherwise every
        // further scroll event at the bottom triggers another load.
        if (!isLoading() && !isLastPage()) {
            // firstVisibleItem is -1 (no position) when nothing is laid out. The threshold check
            // skips lists shorter than getVisibleThreshold. For example, with first 15, 5 visible
            // and 20 total, 20 >= 20 fires a load.
            if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= getVisibleThreshold()) {
                loadMore();
            }
        }
    }

    public abstract void loadMore();

    public abstract int getVisibleThreshold();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
