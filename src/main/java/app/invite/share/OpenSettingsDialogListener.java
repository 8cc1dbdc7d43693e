/*
 * Positive button of the permission dialog: it cancels the dialog, then opens this app's settings
 * page through the fragment with request code 101.
 */
package app.invite.share;

import android.content.DialogInterface;

public class OpenSettingsDialogListener implements DialogInterface.OnClickListener {
    public final InviteFragment fragment;

    public OpenSettingsDialogListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        InviteFragment.launchAppSettings(fragment);
    }
}
