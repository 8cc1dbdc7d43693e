/*
 * Negative button of InviteFragment's permission dialog; it cancels the dialog, which also
 * notifies any OnCancelListener set on it.
 */
package app.invite.share;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(InviteFragment fragment) {
        // fragment unused in current implementation
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
