/*
 * Opens the earn-rewards screen when the rewards row of HomeMatchAdapter is tapped. The adapter's
 * activity serves both as the Intent's context and as the host passed to ActivityLauncher.
 */
package app.participants.ui;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

import app.util2.launcher.ActivityLauncher;

public class EarnRewardsClickListener implements View.OnClickListener {

    public final HomeMatchAdapter homeMatchAdapter;

    public EarnRewardsClickListener(HomeMatchAdapter homeMatchAdapter) {
        this.homeMatchAdapter = homeMatchAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(HomeMatchAdapter.activityOf(homeMatchAdapter), EarnRewarsActivity.class);
        ActivityLauncher.INSTANCE.launch(HomeMatchAdapter.activityOf(homeMatchAdapter), i);
    }
}
