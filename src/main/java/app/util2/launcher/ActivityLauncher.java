/*
 * One shared instance whose launch starts the intent from the given activity; an unresolvable
 * intent throws ActivityNotFoundException to the caller.
 */
package app.util2.launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the next screen from the one the user is on.
 */
public class ActivityLauncher {

    public static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
