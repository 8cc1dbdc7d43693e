package app.home;

import android.content.DialogInterface;

/**
 * Click that requests storage permissions again.
 */
public class RetryPermissionClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment host;

    public RetryPermissionClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Asks again through the fragment, with request code 100, the same code the direct request
        // uses, so the answer comes back to HomeFragment.onRequestPermissionsResult.
        host.requestPermissions(host.storagePermissions, 100);
    }
}
