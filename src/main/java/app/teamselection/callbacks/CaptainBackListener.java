/*
 * Click handler for the captain screen's back control; a click behaves like the system back key by
 * calling the activity's onBackPressed.
 */
package app.teamselection.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.teamselection.SelectCaptainActivity;

public class CaptainBackListener implements View.OnClickListener{
    public final SelectCaptainActivity activity;

    public CaptainBackListener(SelectCaptainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
