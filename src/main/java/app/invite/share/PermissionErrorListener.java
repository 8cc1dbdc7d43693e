/*
 * Dexter error listener for the storage check: any DexterError only shows a short toast, and
 * permissionGranted and pendingShare are left unchanged.
 */
package app.invite.share;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorListener implements PermissionRequestErrorListener {

    public final InviteFragment fragment;

    public PermissionErrorListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(fragment.getContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
