/*
 * Dialog button handler that carries one fragment and one url from construction and checks
 * neither; it closes the dialog with dismiss, which, unlike cancel, notifies no OnCancelListener.
 */
package app.home;

import android.content.DialogInterface;

public class ItemDismissClickListener implements DialogInterface.OnClickListener {

    public final HomeFragment matchesFragment;
    public final String url;

    public ItemDismissClickListener(HomeFragment matchesFragment, String url) {
        this.matchesFragment = matchesFragment;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses first, then passes the stored url to openUrlOrStore.
        dialogInterface.dismiss();
        HomeFragment.openUrlOrStore(matchesFragment, url);
    }
}
