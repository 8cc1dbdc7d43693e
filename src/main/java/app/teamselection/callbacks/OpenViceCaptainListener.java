/*
 * Click handler on the captain screen's next control that moves on to vice-captain selection. It
 * reads the chosen captain and captain id from static fields of CaptainAdapter.
 */
package app.teamselection.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectCaptainActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectViseCaptainActivity;

import java.io.Serializable;

import app.selection.adapters.CaptainAdapter;

public class OpenViceCaptainListener implements View.OnClickListener{

    public final SelectCaptainActivity activity;

    public OpenViceCaptainListener (SelectCaptainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // If no captain has been chosen, a toast asks for one and the screen stays where it is.
        if (CaptainAdapter.selectedCaptain == null) {
            Toast.makeText(activity.context, activity.getString(R.string.please_select_captain), Toast.LENGTH_SHORT).show();

        } else {
            Intent viceCaptainIntent = new Intent(activity.context, SelectViseCaptainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedcaptain", CaptainAdapter.selectedCaptain);
            bundle.putString("captain_id", CaptainAdapter.selectedCaptainId);
            // The team list is cast to Serializable for the Bundle, so its runtime type must
            // implement Serializable or the cast throws.
            bundle.putSerializable("selectedplayerlist", (Serializable) activity.selectedTeam);
            viceCaptainIntent.putExtra("BUNDLE", bundle);
            viceCaptainIntent.putExtra("team_id",activity.teamId);
            viceCaptainIntent.putExtra("is_edit", activity.getIntent().getStringExtra("is_edit"));
            // The same Bundle is added twice, nested under BUNDLE and merged as top-level extras,
            // so the next screen can read selectedcaptain, captain_id and selectedplayerlist
            // either way.
            viceCaptainIntent.putExtras(bundle);
            activity.startActivity(viceCaptainIntent);
        }
    }
}
