package app.home;

import android.content.DialogInterface;

public class ItemDismissClickListener implements DialogInterface.OnClickListener {

    public final HomeFragment matchesFragment;
    public final String permissionName;

    public ItemDismissClickListener(HomeFragment matchesFragment, String permissionName) {
        this.matchesFragment = matchesFragment;
        this.permissionName = permissionName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses first, then passes the stored permissionName to openUrlOrStore.
        dialogInterface.dismiss();
        HomeFragment.openUrlOrStore(matchesFragment, permissionName);
    }
}
