/*
 * Positive button that sends the user to this app's system settings page to grant storage.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Positive click that opens application settings and sets a flag.
 */
public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment host;

    public OpenSettingsClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        HomeFragment.setSentToSettings(host, true);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // getActivity() must be non-null here; the package name limits the settings page to this
        // app.
        intent.setData(Uri.fromParts("package", host.getActivity().getPackageName(), null));
        // Request code 101 is what the host's onActivityResult receives when the settings screen
        // returns.
        host.startActivityForResult(intent, 101, null);
        Toast.makeText(host.getActivity(), "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
    }
}
