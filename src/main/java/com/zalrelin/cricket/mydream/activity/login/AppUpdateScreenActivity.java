/*
 * Shows an update prompt with two buttons. Skip opens HomeActivity, and update opens a view intent
 * built from AppConstants.playStoreUrl plus this app's package name. Neither button finishes this
 * screen, so it stays below whatever it starts.
 */
package com.zalrelin.cricket.mydream.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;

import app.util2.AppConstants;

public class AppUpdateScreenActivity extends AppCompatActivity implements View.OnClickListener {

    public Button skipButton,updateButton;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update_screen);

        context = getApplicationContext();
        bindViews();
    }

    public void bindViews(){
        skipButton = (Button)findViewById(R.id.btn_update_skip);
        updateButton = (Button)findViewById(R.id.btn_update_app);

        skipButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == skipButton){
            Intent homeIntent = new Intent(context,HomeActivity.class);
            startActivity(homeIntent);
        }if(view == updateButton){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrl + getPackageName())));
        }
    }
}
