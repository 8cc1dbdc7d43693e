/*
 * Dialog button handler that only cancels its dialog; the SpinActivity argument is not kept.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

public class SpinCancelDialogListener implements DialogInterface.OnClickListener {
    public SpinCancelDialogListener(SpinActivity spinActivity) {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
