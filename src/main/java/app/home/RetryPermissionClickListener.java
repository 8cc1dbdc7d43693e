package app.home;

import android.content.DialogInterface;

import c.h.a.b_2;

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
        b_2.a(host.getActivity(), host.storagePermissions, 100);
    }
}
