/*
 * Click handler on the vice-captain screen's next control. It checks the static pick held by
 * ViceCaptainPickerAdapter before going any further.
 */
package app.teamselection.callbacks;

import android.view.View;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectViseCaptainActivity;

import app.selection.adapters.ViceCaptainPickerAdapter;

public class ViceCaptainNextListener  implements View.OnClickListener{

    public final SelectViseCaptainActivity activity;

    public ViceCaptainNextListener(SelectViseCaptainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // With no vice-captain picked, a toast asks for one and nothing else happens.
        if (ViceCaptainPickerAdapter.selectedViceCaptain == null) {
            Toast.makeText(activity.activity, activity.getString(R.string.please_select_vice_captain), Toast.LENGTH_SHORT).show();
        } else {
            // No preview is opened here; this only hands off to the activity's full-screen ad
            // step.
            SelectViseCaptainActivity.showFullscreenAd(activity);
        }
    }
}
