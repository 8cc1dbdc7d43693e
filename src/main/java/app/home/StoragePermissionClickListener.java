/*
 * View click handler that closes the given dialog and then checks the two storage permissions
 * before sharing an invite. With both granted, it marks the fragment permitted and calls
 * shareInvite. Otherwise it takes one of three routes: a rationale dialog whose Grant asks again,
 * a settings dialog once an earlier ask is recorded in prefHelper, or a direct request.
 */
package app.home;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
        dialog.dismiss();
        // Both storagePermissions[0] and [1] are read, so the array must hold at least two
        // entries, and getActivity() must be non-null.
        if ((ContextCompat.checkSelfPermission(matchesFragment.getActivity(), matchesFragment.storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(matchesFragment.getActivity(), matchesFragment.storagePermissions[1]) == PackageManager.PERMISSION_GRANTED)) {
            // Permission is granted
            matchesFragment.storagePermitted = true;
        } else {

            // When shouldShowRequestPermissionRationale is true for either permission, a dialog is
            // shown whose Grant button requests the permissions again.
            if ((ActivityCompat.shouldShowRequestPermissionRationale(matchesFragment.getActivity(), matchesFragment.storagePermissions[0])) || (ActivityCompat.shouldShowRequestPermissionRationale(matchesFragment.getActivity(), matchesFragment.storagePermissions[1]))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(matchesFragment.getActivity());
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs Storage permissions, without this permission this functionality may not work properly.");

                RequestPermissionClickListener positiveListener = new RequestPermissionClickListener(matchesFragment);
                builder.setPositiveButton("Grant", positiveListener);

                CancelNoOpClickListener negativeListener = new CancelNoOpClickListener(matchesFragment);
                builder.setNegativeButton("Cancel", negativeListener);
                builder.show();
            } else if (matchesFragment.prefHelper.getBoolean(matchesFragment.storagePermissions[0])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(matchesFragment.getActivity());
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs Storage permissions, without this permission this functionality may not work properly.");

                OpenSettingsClickListener positiveListener = new OpenSettingsClickListener(matchesFragment);
                builder.setPositiveButton("Grant", positiveListener);

                CancelClickListener negativeListener = new CancelClickListener(matchesFragment);
                builder.setNegativeButton("Cancel", negativeListener);
                builder.show();
            } else {
                // Code 100 matches the code the Grant buttons use, so every answer to a request
                // arrives under the same code.
                matchesFragment.requestPermissions(matchesFragment.storagePermissions, 100);
            }

            // Recorded on every path that did not find both permissions granted. The next click
            // where shouldShowRequestPermissionRationale is false then takes the settings route.
            matchesFragment.prefHelper.saveBoolean(matchesFragment.storagePermissions[0], true);
        }

        // The request routes return before the system answers, so sharing happens here only when
        // the flag is already true.
        if (matchesFragment.storagePermitted) {
            matchesFragment.shareInvite();
        }
    }
}
