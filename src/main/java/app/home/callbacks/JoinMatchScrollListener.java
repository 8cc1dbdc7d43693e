/*
 * Endless scroll listener for the join match participant list. It reads the loading and last-page
 * flags from JoinMatchActivity and, when more is asked for, requests the next page through
 * fetchParticipants. It returns 0 as its visible threshold.
 */
package app.home.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.EndlessScrollListener;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;

public class JoinMatchScrollListener extends EndlessScrollListener
{
    public final JoinMatchActivity activity;

    public JoinMatchScrollListener(JoinMatchActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return JoinMatchActivity.isLoading(activity);
    }

    @Override
    public boolean isLastPage() {
        return JoinMatchActivity.isLastPage(activity);
    }

    @Override
    public void loadMore() {
        // Only a full last page of 30 participants means more may follow
        if (activity.participantsJson.length() == 30) {
            // Set before the request so that isLoading reports true while this page is in flight.
            JoinMatchActivity.setLoading(activity, true);
            // The page index is advanced before getPageIndex reads it for the request.
            JoinMatchActivity.nextPage(activity);
            // Cleared so that participants is empty, ready to hold only the page that comes back.
            activity.participants.clear();
            activity.fetchParticipants(JoinMatchActivity.token, JoinMatchActivity.leaguesId, JoinMatchActivity.getPageIndex(activity));
        }
    }

    @Override
    public int getVisibleThreshold() {
        return 0;
    }
}
