/*
 * Display callbacks for a StartApp ad shown from EarnRewarsActivity, reaching the activity through
 * the EarnAdEventListener that created this object. Showing the ad, or failing to show it, closes
 * the activity's progress dialog. Hiding the ad credits 5 coins under "Video Rewards".
 */
package app.home.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class EarnAdDisplayListener implements AdDisplayListener {
    public final EarnAdEventListener adListener;

    public EarnAdDisplayListener(EarnAdEventListener earnAdEventListener) {
        this.adListener = earnAdEventListener;
    }

    public void adClicked(Ad ad) {
        Log.i("TAG", "adClicked");
    }

    public void adDisplayed(Ad ad) {
        Log.i("TAG", "adDisplayed");
        if(this.adListener.activity.progressDialog != null && this.adListener.activity.progressDialog.isShowing()) {
            this.adListener.activity.progressDialog.dismiss();
        }
    }

    public void adHidden(Ad ad) {
        Log.i("TAG", "adHidden");
        // The reward is granted when the ad closes, not when it is displayed or clicked.
        this.adListener.activity.addCoins("Video Rewards", 5);
    }

    public void adNotDisplayed(Ad ad) {
        Log.i("TAG", "adNotDisplayed" + ad.getErrorMessage());
        if(this.adListener.activity.progressDialog != null && this.adListener.activity.progressDialog.isShowing()) {
            this.adListener.activity.progressDialog.dismiss();
        }

        // No coins are added on this path; the user only sees the toast.
        Toast.makeText(this.adListener.activity, "Sorry...!! Video not available try later.", Toast.LENGTH_SHORT).show();
    }
}
