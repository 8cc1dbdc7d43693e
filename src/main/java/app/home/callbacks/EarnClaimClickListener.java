/*
 * Click handler that shares the invite image from EarnRewarsActivity, but only when
 * checkStoragePermission returns true. Otherwise the tap does nothing further here.
 */
package app.home.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnClaimClickListener implements View.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnClaimClickListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(View view) {
        if(this.activity.checkStoragePermission()) {
            this.activity.shareInviteImage();
        }
    }
}
