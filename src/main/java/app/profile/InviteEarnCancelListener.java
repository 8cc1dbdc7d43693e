/*
 * Cancels the dialog whose button was clicked; the InviteEarnActivity passed to the constructor is
 * neither kept nor used.
 */
package app.profile;

import android.content.DialogInterface;

import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;

public class InviteEarnCancelListener implements DialogInterface.OnClickListener {

    public InviteEarnCancelListener(InviteEarnActivity inviteEarnActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
