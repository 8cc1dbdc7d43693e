/*
 * Behaves like the OK handler: it cancels the dialog, then requests storagePermissions again with
 * request code 14. Both buttons therefore lead to the same permission-result branch.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnRetryDialogListener implements DialogInterface.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnRetryDialogListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        ActivityCompat.requestPermissions(this.activity, this.activity.storagePermissions, 14);
    }
}
