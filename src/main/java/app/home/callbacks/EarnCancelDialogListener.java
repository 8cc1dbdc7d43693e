/*
 * Dialog button handler for EarnRewarsActivity that only cancels the dialog; the activity passed
 * to the constructor is not kept.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnCancelDialogListener implements DialogInterface.OnClickListener {
    public EarnCancelDialogListener(EarnRewarsActivity earnRewarsActivity) {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
