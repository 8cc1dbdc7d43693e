/*
 * Click handler on the captain screen that opens the coins screen, building the Intent from the
 * activity's context field and starting it from the activity itself.
 */
package app.teamselection.callbacks;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectCaptainActivity;

public class CaptainCoinsListener implements View.OnClickListener {
    public final SelectCaptainActivity activity;

    public CaptainCoinsListener(SelectCaptainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent mMyCoinsIntent = new Intent(activity.context, MyCoinsActivity.class);
        activity.startActivity(mMyCoinsIntent);
    }
}
