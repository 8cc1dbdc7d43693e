/*
 * Click handler for the copy button: it reads the fragment's shareCode at click time and passes it
 * to copyToClipboard.
 */
package app.invite.share;

import android.view.View;

public class CopyClickListener implements View.OnClickListener {

    public final InviteFragment fragment;

    public CopyClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.copyToClipboard(InviteFragment.getShareCode(fragment));
    }
}
