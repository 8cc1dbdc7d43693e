/*
 * Click listener for the preview screen's back control; it forwards the tap to
 * PreviewActivity.onBackPressed so it acts like the system back button.
 */
package app.teamselection.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;

public class PreviewBackListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public PreviewBackListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
