/*
 * Runnable that closes EarnRewarsActivity's progress dialog if it exists and is showing. It can
 * therefore run at any time, even after the dialog is already gone.
 */
package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnDismissRunnable implements Runnable {
    public final EarnRewarsActivity activity;

    public EarnDismissRunnable(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void run() {
        if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
