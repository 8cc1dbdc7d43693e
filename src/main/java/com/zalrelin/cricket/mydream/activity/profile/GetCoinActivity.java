/*
 * Shows the user's coin balance and the ways to earn more. The balance is first taken from the
 * stored "coin" preference, then refreshed from the server on every onResume through getBalance
 * and GetCoinBalanceCallback. The reward-video row plays a Unity ad when one is ready and
 * otherwise a StartApp rewarded video. A completed Unity ad calls addCoinReward, and a Unity error
 * falls back to StartApp. The static helpers give the listener classes access to this activity's
 * dialog and actions.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.properties.AdsProperties;
import com.unity3d.services.core.properties.SdkProperties;

import app.profile.GetCoinAdEventListener;
import app.fantasy.cricket.core.activity.profile.GetCoinBalanceCallback;
import app.profile.GetCoinCallback;
import app.profile.GetCoinSpinClickListener;
import app.profile.GetCoinVideoListener;
import app.api.ResultCallback;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;
import app.fantasy.cricket.core.util.ads.AdHelper;
import app.api.ApiClient;

public class GetCoinActivity extends AppCompatActivity implements View.OnClickListener , ResultCallback {

    public TextView balanceText;
    public LinearLayout rewardVideoLayout,inviteFriendsLayout,spinLayout;
    public ImageView backImage;
    public PrefsHelper prefs;
    public String coinBalance;
    public Dialog progressDialog;
    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_coin);
        // One dialog is created per activity and shared by addCoinReward and showStartAppAd;
        // getProgressDialog exposes it to the callbacks.
        progressDialog= AppConstants.createProgressDialog(this);

        backImage=findViewById(R.id.act_getcoin_back_press);
        backImage.setOnClickListener(this);

        rewardVideoLayout=findViewById(R.id.act_get_coin_rewardvideo);
        rewardVideoLayout.setOnClickListener(this);

        inviteFriendsLayout=findViewById(R.id.act_get_coin_invitefriends);
        inviteFriendsLayout.setOnClickListener(this);

        balanceText=findViewById(R.id._act_getcoin_current_bal);

        prefs=new PrefsHelper(this);
        coinBalance=prefs.prefs.getString("coin","");
        // A stored literal "null" shows a bare "0" without the " Coins" suffix, while the empty
        // default still gets the suffix.
        if(!coinBalance.equals("null"))
            balanceText.setText(coinBalance+" Coins");
        else
            balanceText.setText("0");

        spinLayout=findViewById(R.id.linSpin);
        spinLayout.setOnClickListener(new GetCoinSpinClickListener(this));

        adHelper = new AdHelper();
        adHelper.loadBanner(this,this);

        UnityAdsCallback unityAdsCallback = new UnityAdsCallback();
        // The SDK is initialized only once per process. The listener is then assigned directly, so
        // this screen receives events even when another screen did the initialization.
        if (!SdkProperties._initialized ){
            UnityAdsImplementation.initialize(this , AppConstants.appIdThird, unityAdsCallback, false);
        }
        AdsProperties._listener = unityAdsCallback;

    }

    public static Dialog getProgressDialog(GetCoinActivity activity){
        return activity.progressDialog;
    }

    public static void updateBalance(GetCoinActivity activity){
        activity.refreshBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unity Ads has one listener for the whole app; other screens set their own.
        AdsProperties._listener = new UnityAdsCallback();
        refreshBalance();
    }

    public final void refreshBalance(){
        ApiClient.getService().getBalance(prefs.getString(AppConstants.keyToken)).enqueue(new GetCoinBalanceCallback(this));
    }

    /*
     * shows the progress dialog and credits the video reward
     * */
    public static void addCoinReward(GetCoinActivity activity){
        // The dialog is shown only while the activity is alive and the dialog is not already up,
        // so the Unity and StartApp paths cannot show it twice.
        if(!activity.isFinishing() && activity.progressDialog != null && !activity.progressDialog.isShowing())
            activity.progressDialog.show();
        // Credits 5 coins labelled "Video Rewards"; GetCoinCallback handles the server reply.
        ApiClient.getService().addCoin(activity.prefs.getString(AppConstants.keyToken),"Video Rewards",5).enqueue(new GetCoinCallback(activity));
    }

    /*
     *start app ad showing method
     * */
    public final void showStartAppAd(){
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        final StartAppAd startAppAd = new StartAppAd( this );
        startAppAd.setVideoListener( new GetCoinVideoListener(this));
        // The event listener is given the ad instance along with the activity, so it can act on
        // that same ad once loading ends.
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new GetCoinAdEventListener(this,startAppAd));
    }

    public static void fallbackToStartAppAd(GetCoinActivity activity){
        activity.showStartAppAd();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view==backImage)
            onBackPressed();

        if(view==inviteFriendsLayout){
            Intent intent = new Intent(this, InviteEarnActivity.class);
            ActivityLauncher.INSTANCE.launch(this , intent);
        }

        if(view==rewardVideoLayout){
            // Prefers Unity when an ad is ready and uses StartApp only otherwise.
            if (UnityAdsImplementation.isReady()){
                UnityAdsImplementation.show(GetCoinActivity.this);
            } else {
                showStartAppAd();
            }
        }

    }

    @Override
    public void onResult() {

    }

    /**
     * An inner, non-static class so it can reach GetCoinActivity.this; only a COMPLETED finish
     * credits coins.
     */
    public class UnityAdsCallback implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e( "UNITY AD LISTENER " , "onUnityAdsReady" );
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e( "UNITY AD LISTENER " , "onUnityAdsStart" );
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            if (result == UnityAds.FinishState.COMPLETED) {
                Log.e( "UNITY AD LISTENER " , "onUnityAdsFinish  ===== UnityAds.FinishState.COMPLETED " );
                addCoinReward(GetCoinActivity.this);
                // Reward the user for watching the ad to completion.
            } else if (result == UnityAds.FinishState.SKIPPED) {
                Log.e( "UNITY AD LISTENER " , "onUnityAdsFinish  ===== UnityAds.FinishState.SKIPPED " );
                // Do not reward the user for skipping the ad.
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.e( "UNITY AD LISTENER " , "onUnityAdsError  =====  " );
            // Any Unity error hands the reward flow to the StartApp video.
            fallbackToStartAppAd(GetCoinActivity.this);
        }

    }
}
