/*
 * Click handler on the player pick screen that moves on to captain selection once enough players
 * are picked. It passes the shared static pick list along with team_id and is_edit.
 */
package app.teamselection.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectCaptainActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

import java.io.Serializable;

public class TeamSelectNextListener implements View.OnClickListener{

    public final TeamSelectActivity activity;

    public TeamSelectNextListener(TeamSelectActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // At least 11 picks are needed: with 10, a toast appears and nothing else happens, while
        // 11 or more go on to captain selection.
        if (TeamSelectActivity.pendingItems.size() < 11) {
            Toast.makeText(activity.context, activity.getString(R.string.please_select_11_player), Toast.LENGTH_SHORT).show();
        } else {
            Intent mSelectCaptainIntent = new Intent(activity.context, SelectCaptainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("getselectedteamlist", (Serializable) TeamSelectActivity.pendingItems);
            mSelectCaptainIntent.putExtra("BUNDLE", bundle);
            mSelectCaptainIntent.putExtra("team_id",activity.teamId);
            mSelectCaptainIntent.putExtra("is_edit", activity.getIntent().getStringExtra("is_edit"));
            // The Bundle is both nested under BUNDLE and merged as top-level extras, so
            // getselectedteamlist can be read either way.
            mSelectCaptainIntent.putExtras(bundle);
            activity.startActivity(mSelectCaptainIntent);
        }
    }
}
