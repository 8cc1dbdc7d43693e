/*
 * Opens SpinActivity from GetCoinActivity when its view is clicked. It starts the activity through
 * the shared ActivityLauncher.INSTANCE instead of calling startActivity directly.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;
import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;

import app.util2.launcher.ActivityLauncher;

public class GetCoinSpinClickListener implements View.OnClickListener {

    public final GetCoinActivity getCoin;

    public GetCoinSpinClickListener(GetCoinActivity getCoin) {
        this.getCoin = getCoin;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getCoin, SpinActivity.class);
        ActivityLauncher.INSTANCE.launch(getCoin, intent);
    }
}
