package app.home;

import android.content.DialogInterface;

/**
 * Requests storage permissions when the Grant button of the rationale dialog is clicked.
 */
public class RequestPermissionClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment host;

    public RequestPermissionClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Cancels first, then requests storagePermissions with request code 100, matching the
        // other request paths.
        host.requestPermissions(host.storagePermissions, 100);
    }
}
