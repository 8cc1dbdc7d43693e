/*
 * Dialog button handler for EarnRewarsActivity that only cancels the dialog; the constructor's
 * activity argument is discarded.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnCloseDialogListener implements DialogInterface.OnClickListener {
    public EarnCloseDialogListener(EarnRewarsActivity earnRewarsActivity) {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
