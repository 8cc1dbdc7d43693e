/*
 * Dialog button handler. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-activity
 * Context, so any Context works here.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

// Opens the system settings screen and then terminates the app.
public class ExitClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ExitClickListener(EmptyHolder inj, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent settings = new Intent(Settings.ACTION_SETTINGS);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settings);
        // The settings launch is requested before the process ends. Because it runs in its own
        // task, that screen stays up after the exit.
        System.exit(0);
        dialog.dismiss();
    }
}
