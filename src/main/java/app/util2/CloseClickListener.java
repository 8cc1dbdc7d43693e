/*
 * Dialog button listener that only dismisses its dialog, so no screen change follows the click.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Closes the dialog and leaves the user on the screen that showed it.
 */
public class CloseClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public CloseClickListener(EmptyHolder inj, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
