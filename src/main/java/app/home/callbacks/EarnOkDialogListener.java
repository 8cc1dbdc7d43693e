package app.home.callbacks;

import android.content.DialogInterface;

import c.h.a.b_2;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnOkDialogListener implements DialogInterface.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnOkDialogListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        b_2.a(this.activity, this.activity.storagePermissions, 14);
    }
}
