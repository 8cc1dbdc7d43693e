/*
 * Click handler for the vice-captain screen's back control; a click behaves like the system back
 * key by calling the activity's onBackPressed.
 */
package app.teamselection.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.teamselection.SelectViseCaptainActivity;

public class ViceCaptainBackListener implements View.OnClickListener {

    public final SelectViseCaptainActivity activity;

    public ViceCaptainBackListener(SelectViseCaptainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
