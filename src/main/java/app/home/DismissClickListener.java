/*
 * Button handler that cancels its dialog; cancelling closes it and also notifies any
 * OnCancelListener registered on it.
 */
package app.home;

import android.content.DialogInterface;

/**
 * Click that cancels the dialog.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(HomeFragment host) {
        // no-op
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
