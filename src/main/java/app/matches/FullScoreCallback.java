/*
 * Handles the reply to a full-score request for FullScoreMy11. A reply stops the pull-to-refresh
 * indicator, and a body with at least one innings is handed to displayFullScore. A failure stops
 * the indicator and closes the screen's dialog.
 */
package app.matches;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.myMatches.FullScoreMy11;
import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScoreCallback implements Callback<FullScoreWithMatchInfoPojo> {

    public final FullScoreMy11 fullScore;

    public FullScoreCallback(FullScoreMy11 fullScore) {
        this.fullScore = fullScore;
    }

    @Override
    public void onResponse(Call<FullScoreWithMatchInfoPojo> call, Response<FullScoreWithMatchInfoPojo> response) {
        if (fullScore.swipeRefresh.isRefreshing()) {
            fullScore.swipeRefresh.setRefreshing(false);
        }
        FullScoreWithMatchInfoPojo matchInfoPojo = response.body();
        // an unsuccessful response has no body
        if (matchInfoPojo == null) {
            return;
        }
        Log.e("callFullScoreApi", "" + matchInfoPojo.getMsg());
        // If the innings list is empty, displayFullScore is not called and the screen keeps
        // whatever it showed before.
        if (matchInfoPojo.getInnings().size() != 0) {
            fullScore.displayFullScore(matchInfoPojo);
        }
    }

    /**
     * Only this path closes the dialog, because onResponse never touches it. The refresh indicator
     * is switched off here too.
     */
    @Override
    public void onFailure(Call<FullScoreWithMatchInfoPojo> call, Throwable t) {
        Log.e("res onFailure ", t.getMessage());
        fullScore.swipeRefresh.setRefreshing(false);
        if (fullScore.dialog != null && fullScore.dialog.isShowing()) {
            fullScore.dialog.dismiss();
        }
    }
}
