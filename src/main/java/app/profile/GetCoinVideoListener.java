/*
 * When a StartApp video finishes playing, closes GetCoinActivity's progress dialog if it is
 * showing, then grants the coin reward through the activity's static addCoinReward.
 */
package app.profile;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;
import com.startapp.android.publish.adsCommon.VideoListener;

public class GetCoinVideoListener implements VideoListener {

    public final GetCoinActivity getCoin;

    public GetCoinVideoListener(GetCoinActivity getCoin) {
        this.getCoin = getCoin;
    }

    @Override
    public void onVideoCompleted() {
        Log.i("TAG", "Grant User");
        if (GetCoinActivity.getProgressDialog(getCoin) != null && GetCoinActivity.getProgressDialog(getCoin).isShowing())
            GetCoinActivity.getProgressDialog(getCoin).dismiss();
        GetCoinActivity.addCoinReward(getCoin);
    }
}
