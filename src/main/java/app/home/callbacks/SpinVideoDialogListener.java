/*
 * Dialog button that offers a Unity rewarded video for a spin prize. It records the coins to grant
 * and plays the ad if one is ready. Otherwise it shows a toast and leaves the dialog open so the
 * user can try again.
 */
package app.home.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;
import com.unity3d.services.ads.UnityAdsImplementation;

public class SpinVideoDialogListener implements DialogInterface.OnClickListener {
    public final SpinActivity activity;
    public final int amount;

    public SpinVideoDialogListener(SpinActivity spinActivity, int coins) {
        this.activity = spinActivity;
        this.amount = coins;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // coinToBeAdded is set before the ready check, so it holds this amount even when no video
        // plays.
        this.activity.coinToBeAdded = this.amount;
        if (UnityAdsImplementation.isReady()) {
            UnityAdsImplementation.show(activity);
            dialogInterface.cancel();
        } else {
            Toast.makeText(activity, "Sorry..!! Video not available please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
