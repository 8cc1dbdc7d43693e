/*
 * Click handler for the player pick screen's back control; a click behaves like the system back
 * key by calling the activity's onBackPressed.
 */
package app.teamselection.callbacks;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

public class TeamSelectBackListener implements View.OnClickListener {
    public final TeamSelectActivity activity;
    public TeamSelectBackListener(TeamSelectActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
