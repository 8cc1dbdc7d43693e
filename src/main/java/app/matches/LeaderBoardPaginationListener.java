/*
 * Drives leaderboard paging from scrolling. It reports the load state to the EndlessScrollListener
 * base through isLastPage and isLoading, which read flags that LeaderBoardCallback sets.
 */
package app.matches;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrelin.cricket.mydream.activity.myMatches.LeaderBoardActivity;

import app.util2.EndlessScrollListener;

public class LeaderBoardPaginationListener extends EndlessScrollListener {

    public final LeaderBoardActivity leaderBoard;

    public LeaderBoardPaginationListener(LeaderBoardActivity leaderBoard, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.leaderBoard = leaderBoard;
    }

    @Override
    public int getVisibleThreshold() {
        return 0;
    }

    @Override
    public boolean isLastPage() {
        return leaderBoard.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return leaderBoard.loadingMore;
    }

    @Override
    public void loadMore() {
        // Another page is requested only when the last one held exactly 30 rows. For example,
        // pageNumber 1 becomes 2 and pagedLeaderboards is emptied so the callback adds only the
        // new rows. loadingMore stays true until the reply arrives.
        if (leaderBoard.jsonArray.length() == 30) {
            leaderBoard.loadingMore = true;
            leaderBoard.pageNumber++;
            leaderBoard.pagedLeaderboards.clear();
            leaderBoard.fetchLeaderboard(leaderBoard.pageNumber);
        }
    }
}
