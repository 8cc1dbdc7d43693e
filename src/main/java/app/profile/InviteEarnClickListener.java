/*
 * On a click, asks InviteEarnActivity to copy its codeText to the clipboard; the clicked view
 * itself is ignored.
 */
package app.profile;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;

public class InviteEarnClickListener implements View.OnClickListener {

    public final InviteEarnActivity inviteEarn;

    public InviteEarnClickListener(InviteEarnActivity inviteEarn) {
        this.inviteEarn = inviteEarn;
    }

    @Override
    public void onClick(View v) {
        inviteEarn.copyToClipboard(inviteEarn.codeText);
    }
}
