package app.home;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import c.a.a.l;
import c.h.a.b_2;
import c.h.b.a_2;

/**
 * Click listener that handles the storage permission flow.
 */
public class StoragePermissionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeFragment matchesFragment;

    public StoragePermissionClickListener(HomeFragment matchesFragment, Dialog dialog) {
        this.matchesFragment = matchesFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The triggering dialog closes on every click, whatever the permission state.
        dialog.dismiss();
        // Both storage permissions must be granted. storagePermitted is set to true here, and this
        // class never clears it.
        if ((a_2.a(matchesFragment.getActivity(), matchesFragment.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) && (a_2.a(matchesFragment.getActivity(), matchesFragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED)) {
            // Permission is granted
            matchesFragment.storagePermitted = true;
        } else {

            // When b_2.a is true for either permission, a dialog is shown whose Grant button
            // requests the permissions again.
            if ((b_2.a(matchesFragment.getActivity(), matchesFragment.storagePermissions[0])) || (b_2.a(matchesFragment.getActivity(), matchesFragment.storagePermissions[1]))) {
                l.a_2 builder = new l.a_2(matchesFragment.getActivity());
                builder.a.f = "Need Storage Permission";
                builder.a.h = "This app needs Storage permissions, without this permission this functionality may not work properly.";

                RequestPermissionClickListener positiveListener = new RequestPermissionClickListener(matchesFragment);
                builder.a.i = "Grant";
                builder.a.k = positiveListener;

                CancelNoOpClickListener negativeListener = new CancelNoOpClickListener(matchesFragment);
                builder.a.l = "Cancel";
                builder.a.n = negativeListener;
                builder.b();
            } else if (matchesFragment.prefHelper.getBoolean(matchesFragment.storagePermissions[0])) {
                l.a_2 builder = new l.a_2(matchesFragment.getActivity());
                builder.a.f = "Need Storage Permission";
                builder.a.h = "This app needs Storage permissions, without this permission this functionality may not work properly.";

                OpenSettingsClickListener positiveListener = new OpenSettingsClickListener(matchesFragment);
                builder.a.i = "Grant";
                builder.a.k = positiveListener;

                CancelClickListener negativeListener = new CancelClickListener(matchesFragment);
                builder.a.l = "Cancel";
                builder.a.n = negativeListener;
                builder.b();
            } else {
                // On the first attempt the permissions are requested directly with code 100.
                matchesFragment.requestPermissions(matchesFragment.storagePermissions, 100);
            }

            // Recorded on every path that did not find both permissions granted. The next click
            // where b_2.a is false then takes the settings route.
            matchesFragment.prefHelper.putBoolean(matchesFragment.storagePermissions[0], true);
        }

        // Sharing starts only when the flag is already true. A dialog or request opened above does
        // not share during this click.
        if (matchesFragment.storagePermitted) {
            HomeFragment.callShareInvite(matchesFragment);
        }
    }
}
