/*
 * Reports a Dexter permission request error to the user as a short toast. The toast uses the
 * application context, and the DexterError details are neither shown nor logged.
 */
package app.profile;

import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class InviteEarnPermissionErrorListener implements PermissionRequestErrorListener {

    public final InviteEarnActivity inviteEarn;

    public InviteEarnPermissionErrorListener(InviteEarnActivity inviteEarn) {
        this.inviteEarn = inviteEarn;
    }

    @Override
    public void onError(DexterError dexterError) {
        Toast.makeText(inviteEarn.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
