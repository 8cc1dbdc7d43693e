/*
 * Dialog button that cancels the dialog and opens the system app details page for this package,
 * where the user can grant storage access.
 */
package app.core.main.base.listener.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

/**
 * Grant button of the earn screen's "storage permission" dialog: opens this app's settings page.
 */
public class EarnGrantListener implements DialogInterface.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnGrantListener(EarnRewarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, unlike dismiss, also fires the dialog's cancel listener before the settings
        // screen opens.
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with this app's own package name points the settings screen at this
        // app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 20 is the one EarnRewarsActivity.onActivityResult waits for.
        activity.startActivityForResult(intent, 20);
        Toast.makeText(activity, "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
    }
}
