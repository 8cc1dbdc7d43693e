/*
 * Handles a click on its view by calling onBackPressed on the FullScoreMy11 it was built with; the
 * clicked view itself is not used.
 */
package app.matches;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.myMatches.FullScoreMy11;

public class FullScoreBackClickListener implements View.OnClickListener {

    public final FullScoreMy11 fullScore;

    public FullScoreBackClickListener(FullScoreMy11 fullScore) {
        this.fullScore = fullScore;
    }

    @Override
    public void onClick(View v) {
        fullScore.onBackPressed();
    }
}
