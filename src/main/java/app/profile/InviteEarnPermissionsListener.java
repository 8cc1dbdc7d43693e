/*
 * Handles the result of InviteEarnActivity's Dexter request for several permissions. If all are
 * granted, it sets permissionGranted and retries any pending share. If any is permanently denied,
 * it opens the activity's settings dialog. Any other denial leads to no action here.
 */
package app.profile;

import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class InviteEarnPermissionsListener implements MultiplePermissionsListener {

    public final InviteEarnActivity inviteEarn;

    public InviteEarnPermissionsListener(InviteEarnActivity inviteEarn) {
        this.inviteEarn = inviteEarn;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            inviteEarn.permissionGranted = true;
            // Granted from the prompt: the share that was tapped goes ahead now.
            if (inviteEarn.pendingShare != null) inviteEarn.onClick(inviteEarn.pendingShare);
            return;
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            inviteEarn.showSettingsDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on straight away, without showing a rationale first.
        token.continuePermissionRequest();
    }
}
