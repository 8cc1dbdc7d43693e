/*
 * Drives coin history paging from scrolling. It reports MyCoinsActivity's isLastPage and isLoading
 * flags, which MyCoinsCallback sets, to the EndlessScrollListener base.
 */
package app.profile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;

import app.util2.EndlessScrollListener;

public class MyCoinsPaginationListener extends EndlessScrollListener {

    public final MyCoinsActivity myCoins;

    public MyCoinsPaginationListener(MyCoinsActivity myCoins, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.myCoins = myCoins;
    }

    @Override
    public int getVisibleThreshold() {
        return 0;
    }

    @Override
    public boolean isLastPage() {
        return myCoins.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return myCoins.isLoading;
    }

    @Override
    public void loadMore() {
        // Another page is requested only after a page of exactly 30 entries; after a shorter page
        // this method does nothing.
        if (myCoins.coinsJsonArray.length() == 30) {
            myCoins.isLoading = true;
            myCoins.pageIndex++;
            myCoins.coinHistory.clear();
            myCoins.loadCoinTransactions();
        }
    }

}
