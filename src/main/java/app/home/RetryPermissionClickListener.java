package app.home;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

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
        // Asks again for host.storagePermissions with request code 100, the same code the direct
        // request uses.
        ActivityCompat.requestPermissions(host.getActivity(), host.storagePermissions, 100);
    }
}
