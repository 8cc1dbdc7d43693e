/*
 * Confirms that a team was created or edited, shows a banner through AdHelper, and sends the user
 * back to the home screen. The status text comes from the "team_edited" extra. Both the done
 * button and the back key start HomeActivity with flags that clear the existing task.
 */
package com.zalrelin.cricket.mydream.activity.teamselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;

import app.api.ResultCallback;
import app.fantasy.cricket.core.util.ads.AdHelper;

public class TeamSelectionDoneActivity extends AppCompatActivity implements View.OnClickListener,ResultCallback {
    public RelativeLayout doneButton;
    /**
     * This is the application context. Starting an activity from it is why FLAG_ACTIVITY_NEW_TASK
     * is set on both home intents.
     */
    public Context context;
    public TextView statusText;
    public AdHelper adHelper;


    @Override
    public void onBackPressed() {
        // The superclass call runs first, then HomeActivity is started in a cleared task, so back
        // never returns to the selection screens.
        super.onBackPressed();
        Intent intent = new Intent(context,HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResult() {

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context,HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selection_done);
        context = getApplicationContext();
        doneButton = (RelativeLayout) findViewById(R.id.btn_selection_done);
        doneButton.setOnClickListener(this);
        statusText = findViewById(R.id.edit_or_success);
        // "1" sets EDITED and a missing extra sets CREATED. Any other non-null value leaves the
        // layout's own text.
        if(getIntent().getStringExtra("team_edited")!=null){
            if(getIntent().getStringExtra("team_edited").equals("1")){
                statusText.setText("EDITED");
            }
        }
        else{
            statusText.setText("CREATED");
        }
        adHelper=new AdHelper();
        // Passes this activity as both the host and the ResultCallback, whose onResult does
        // nothing.
        adHelper.loadBanner(this,this);
    }
}
