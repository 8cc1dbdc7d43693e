package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.cricket.mydream.activity.myMatches.FullScoreMy11;

public class FullScoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FullScoreMy11 fullScore;

    public FullScoreRefreshListener(FullScoreMy11 fullScore) {
        this.fullScore = fullScore;
    }

    /**
     * Turns the refresh indicator on before reloading with the stored match id;
     * FullScoreCallback switches it off again when the reply or the failure comes back.
     */
    @Override
    public void onRefresh() {
        fullScore.swipeRefresh.setRefreshing(true);
        fullScore.loadFullScore(fullScore.matchId);
    }
}
