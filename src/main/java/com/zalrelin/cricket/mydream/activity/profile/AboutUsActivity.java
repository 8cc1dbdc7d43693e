/*
 * Shows the app's about screen. On create it loads a banner ad, sends every link view to the one
 * onClick dispatcher, and shows the installed version name read from the package manager. The
 * three document rows open WebViewActivity with the matching URL under the "website_address"
 * extra. The back icon closes the screen, and the Facebook icon hands the page URL to whatever app
 * can view it.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;

import app.api.ResultCallback;
import app.util2.AppConstants;
import app.fantasy.cricket.core.util.ads.AdHelper;
import app.util2.launcher.ActivityLauncher;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener  , ResultCallback {
    public TextView versionText;
    public LinearLayout privacyLayout, termsOfUseLayout , termsOfGameplayLayout;
    /**
     * Stays null if the package lookup fails, and string concatenation then renders the label as
     * the version prefix followed by "null".
     */
    public String versionName;
    public ImageView instagramImage,facebookImage,twitterImage,backPressImage;
    public AdHelper adHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        adHelper = new AdHelper();
        // The activity is passed both as the ad host and as the ResultCallback, so a loaded banner
        // ends in onResult below.
        adHelper.loadBanner(this,this);

        privacyLayout=findViewById(R.id.about_privacy);
        termsOfGameplayLayout = findViewById(R.id.about_termsofgameplay);
        termsOfUseLayout=findViewById(R.id.about_teramsofuse);
        versionText=findViewById(R.id.version);
        backPressImage = findViewById(R.id.about_backpress);
        instagramImage = findViewById(R.id.about_img_insta);
        twitterImage = findViewById(R.id.about_imgtwitter);
        facebookImage = findViewById(R.id.about_imgfb);

        twitterImage.setOnClickListener(this);
        facebookImage.setOnClickListener(this);
        instagramImage.setOnClickListener(this);
        backPressImage.setOnClickListener(this);
        termsOfUseLayout.setOnClickListener(this);
        termsOfGameplayLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        PackageInfo packageInfo = null;
        try {
            // Flag 0 requests no optional package details; only versionName is read.
            packageInfo = getApplication().getPackageManager().getPackageInfo(getPackageName(), 0);

            versionName= packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(getString(R.string.version)+"  "+versionName);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity in independent ifs; the fields hold distinct views, so at
        // most one branch runs per click.
        if (view == privacyLayout){
            Intent privacyPolicy= new Intent(this, WebViewActivity.class);
            privacyPolicy.putExtra("website_address", AppConstants.privacyPolicyUrl);
            ActivityLauncher.INSTANCE.launch(this, privacyPolicy);
        }
        if (view == termsOfUseLayout){
            Intent termsOfUse= new Intent(this, WebViewActivity.class);
            termsOfUse.putExtra("website_address", AppConstants.termsUrl);
            ActivityLauncher.INSTANCE.launch(this, termsOfUse);
        }

        if (view == termsOfGameplayLayout){
            Intent termsOfGamePlay= new Intent(this, WebViewActivity.class);
            termsOfGamePlay.putExtra("website_address", AppConstants.gameTermsUrl);
            ActivityLauncher.INSTANCE.launch(this, termsOfGamePlay);
        }

        if (view == backPressImage){
            onBackPressed();
        }

        if (view == facebookImage){
            // ACTION_VIEW with an http URI lets the system pick a browser or an app that handles
            // the page.
            Intent fbIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(AppConstants.facebookPageUrl));
            startActivity(fbIntent);
        }
        if (view == twitterImage){

        }

        if (view == instagramImage){

        }
    }

    @Override
    public void onResult() {
        // Only logs; nothing on this screen waits for the banner.
        Log.d("fbBanner", "BannerLoaded: ");
    }
}
