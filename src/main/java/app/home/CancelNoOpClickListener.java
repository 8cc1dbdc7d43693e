/*
 * Negative button of the storage rationale dialog: it cancels the dialog, notifying any
 * OnCancelListener, and requests nothing.
 */
package app.home;

import android.content.DialogInterface;

public class CancelNoOpClickListener implements DialogInterface.OnClickListener {
    public CancelNoOpClickListener(HomeFragment matchesFragment) {
        // fragment unused
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
