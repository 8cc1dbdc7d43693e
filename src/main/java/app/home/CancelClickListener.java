/*
 * Dialog button handler that cancels its dialog, which, unlike dismiss, also notifies any
 * OnCancelListener set on it.
 */
package app.home;

import android.content.DialogInterface;

/**
 * Negative click cancels the dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(HomeFragment host) {
        // no-op
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
