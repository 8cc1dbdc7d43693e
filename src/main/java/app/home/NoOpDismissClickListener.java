/*
 * Dialog button handler that only dismisses its dialog; dismiss, unlike cancel, does not notify an
 * OnCancelListener.
 */
package app.home;

import android.content.DialogInterface;

public class NoOpDismissClickListener implements DialogInterface.OnClickListener {
    public NoOpDismissClickListener(HomeFragment matchesFragment) {
        // no-op
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
