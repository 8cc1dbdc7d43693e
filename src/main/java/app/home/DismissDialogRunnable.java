/*
 * Closes the fragment's loading dialog when run. It reads host.loadingDialog at that moment and
 * does nothing if it is null or already hidden.
 */
package app.home;

import android.app.Dialog;

/**
 * Runnable that dismisses the loading dialog.
 */
public class DismissDialogRunnable implements Runnable {
    public final HomeFragment host;

    public DismissDialogRunnable(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        Dialog d = host.loadingDialog;
        if (d != null && d.isShowing()) {
            host.loadingDialog.dismiss();
        }
    }
}
