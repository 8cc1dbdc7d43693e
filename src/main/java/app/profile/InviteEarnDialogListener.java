/*
 * Cancels the dialog whose button was clicked, then calls InviteEarnActivity.openAppSettings, so
 * the dialog is cancelled before settings are opened.
 */
package app.profile;

import android.content.DialogInterface;

import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;

public class InviteEarnDialogListener implements DialogInterface.OnClickListener {

    public final InviteEarnActivity inviteEarn;

    public InviteEarnDialogListener(InviteEarnActivity inviteEarn) {
        this.inviteEarn = inviteEarn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        inviteEarn.openAppSettings();
    }
}
