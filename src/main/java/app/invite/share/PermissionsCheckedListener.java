/*
 * Dexter listener that receives the result of InviteFragment's storage check and moves the share
 * flow forward.
 */
package app.invite.share;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsCheckedListener implements MultiplePermissionsListener {
    public final InviteFragment fragment;

    public PermissionsCheckedListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The replayed onClick calls requestStoragePermission again, which clears pendingShare
            // first and now returns true, so the tap is not queued again.
            InviteFragment.setPermissionGranted(fragment, true);
            // Granted from the prompt: the share that was tapped goes ahead now.
            if (fragment.pendingShare != null) fragment.onClick(fragment.pendingShare);
            return;
        }

        // A denial that is not permanent does nothing, so tapping again asks again.
        if (report.isAnyPermissionPermanentlyDenied()) {
            InviteFragment.launchPermissionDialog(fragment);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the request brings up the system prompt with no custom rationale screen
        // first.
        token.continuePermissionRequest();
    }
}
