/*
 * Click handler on the vice-captain screen that opens the coins screen. It builds the Intent with
 * the activity's own activity field as context and starts it from the activity itself.
 */
package app.teamselection.callbacks;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectViseCaptainActivity;

public class ViceCaptainCoinsListener implements View.OnClickListener {
    public final SelectViseCaptainActivity activity;

    public ViceCaptainCoinsListener(SelectViseCaptainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent mMyCoinsIntent = new Intent(activity.activity, MyCoinsActivity.class);
        activity.startActivity(mMyCoinsIntent);
    }
}
