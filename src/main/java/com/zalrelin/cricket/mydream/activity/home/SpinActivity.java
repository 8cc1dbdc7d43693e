/*
 * Runs a prize wheel screen where a spin ends in a prize, and the reward is credited only after a
 * rewarded video finishes. The spin button and listener classes drive rotateWheel, and its two
 * chained animations end with a result listener. Unity Ads is tried first, and its error callback
 * falls back to a StartApp rewarded video. When a Unity video completes, the next spin time is
 * saved to preferences ten minutes ahead. restoreSpinTimer then restarts the countdown from that
 * time, and addCoins posts coinToBeAdded to the server.
 */
package com.zalrelin.cricket.mydream.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zalrelin.cricket.mydream.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.properties.AdsProperties;
import com.unity3d.services.core.properties.SdkProperties;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.home.callbacks.AddCoinCallback;
import app.home.callbacks.BalanceCallback;
import app.home.callbacks.SpinAdEventListener;
import app.home.callbacks.SpinBackClickListener;
import app.home.callbacks.SpinButtonListener;
import app.home.callbacks.SpinCancelDialogListener;
import app.home.callbacks.SpinCountdownTimer;
import app.home.callbacks.SpinNativeAdListener;
import app.home.callbacks.SpinResultAnimationListener;
import app.home.callbacks.SpinRotateListener;
import app.home.callbacks.SpinVideoDialogListener;
import app.home.callbacks.SpinVideoListener;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

public class SpinActivity extends AppCompatActivity implements ResultCallback {

    public PrefsHelper preferences;

    public int selectedPrize;

    public TextView spinButton, coinText;
    public ImageView wheelImage, backImage;

    public int[] wheelSegments = {0,1,2,3,4};

    public CountDownTimer countDownTimer;
    public Dialog progressDialog;

    public CardView redeemCard;

    public NativeAdLayout adContainer;
    /**
     * Amount credited when a Unity video completes; it starts at 0, so it must be set before the
     * ad finishes or 0 is posted.
     */
    public int coinToBeAdded = 0;

    /**
     * Static entry points that forward to the instance, so separate listener and callback classes
     * holding a SpinActivity can start a spin, open the reward dialog or refresh the balance.
     */
    public static void startSpin(SpinActivity activity, int position) {
        activity.rotateWheel(position);
    }

    public static void showRewardDialog(SpinActivity activity, int prize) {
        activity.showWatchVideoDialog(prize);
    }

    public static void fetchBalance(SpinActivity activity, String token) {
        activity.loadBalance(token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        preferences = new PrefsHelper(this);

        progressDialog = AppConstants.createProgressDialog(this);
        spinButton = findViewById(R.id.txtSpin);
        wheelImage = findViewById(R.id.spin_wheel);
        backImage = findViewById(R.id.imgBack);
        coinText = findViewById(R.id.txtUserCoin);
        // Shows the last stored coin balance at once, or empty text if none is saved, before any
        // server call.
        coinText.setText(preferences.prefs.getString("coin",""));
        redeemCard = findViewById(R.id.cardredeemdata);
        adContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);

        // Must come after the findViewById calls, because restoreSpinTimer may write to
        // spinButton.
        restoreSpinTimer();

        spinButton.setOnClickListener(new SpinButtonListener(this));
        backImage.setOnClickListener(new SpinBackClickListener(this));

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AppConstants.adIdThird);
        NativeAdListener nativeAdListener = new SpinNativeAdListener(this,nativeBannerAd);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();

        // The listener is installed even when an earlier screen already initialized the SDK, so
        // Unity callbacks reach this activity's instance from now on.
        IUnityAdsListener listener = new UnityAdsListener();
        if (!SdkProperties._initialized) {
            UnityAdsImplementation.initialize(this, AppConstants.appIdThird, listener, false);
        }
        AdsProperties._listener = listener;
    }

    // Counts down to the stored next spin time, or enables the spin button when it has passed
    public void restoreSpinTimer() {
        // With no stored time nothing changes, so the button keeps whatever state the layout gives
        // it.
        if(!preferences.prefs.getString("StartTimeForSpin","").isEmpty()){
            // The stored value is epoch milliseconds saved as text; a time saved 10 minutes ahead
            // gives a difference of about 600000 ms.
            long milliSecondDiff = (long) (Double.parseDouble(preferences.prefs.getString("StartTimeForSpin","")) - System.currentTimeMillis());
            // Cancelling first keeps two countdowns from updating the button at once when this
            // runs again after a video.
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
            // A difference of exactly zero still starts a countdown; only a time already past
            // enables spinning straight away.
            if(milliSecondDiff >= 0){
                countDownTimer = new SpinCountdownTimer(this,milliSecondDiff,500);
                countDownTimer.start();
            } else {
                spinButton.setText("Spin");
                spinButton.setEnabled(true);
            }
        }
    }

    // Rotate the spin wheel
    public final void rotateWheel(int segment) {
        // Ends at 360 minus 51 degrees per segment, turning around the wheel's centre; for
        // example, segment 2 stops at 258 degrees and segment 0 makes a full turn.
        final RotateAnimation resultRotation = new RotateAnimation(0, 360f - (51f * segment), RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        // rotation time in milliseconds
        int rotateTime = (1000 + 51 * (7 - segment));

        // set animation properties
        resultRotation.setDuration(rotateTime);
        resultRotation.setInterpolator(new DecelerateInterpolator());
        // Keeps the wheel at its final angle after the animation instead of snapping back to 0.
        resultRotation.setFillAfter(true);
        wheelImage.setDrawingCacheEnabled(true);

        // first rotation; its listener receives the result rotation
        RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(SpinActivity.this, R.anim.spinrotate);
        animation.setAnimationListener(new SpinRotateListener(this,resultRotation));

        // listener of the result rotation
        resultRotation.setAnimationListener(new SpinResultAnimationListener(this,segment));

        // Now start animation
        wheelImage.startAnimation(animation);
    }

    @Override
    public void onResult() {}

    @Override
    public void onDestroy() {
        // The countdown starts again from the stored next spin time on the next visit
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Lets go of the app-wide Unity listener unless another screen has taken it since
        if (AdsProperties._listener instanceof UnityAdsListener) {
            AdsProperties._listener = null;
        }
        super.onDestroy();
    }

    /**
     * Offers the prize only as a reward for watching a video; the Watch Video and Cancel buttons
     * are handled by listener classes that receive this activity and, for Watch Video, the prize.
     */
    public final void showWatchVideoDialog(int prize) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Congratulations...");
        alertDialogBuilder.setMessage("You have received " + prize + " coins, To add in your wallet , You have to watch video ads.");
        DialogInterface.OnClickListener watchVideoListener = new SpinVideoDialogListener(this,prize);
        alertDialogBuilder.setPositiveButton("Watch Video", watchVideoListener);
        DialogInterface.OnClickListener cancelListener = new SpinCancelDialogListener(this);
        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);
        alertDialogBuilder.show();
    }

    public class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {
            Log.e("UNITY AD LISTENER ", "onUnityAdsReady");
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.e("UNITY AD LISTENER ", "onUnityAdsStart");
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.e("UNITY AD LISTENER ", "onUnityAdsError  =====  " );
            // A Unity error falls back to a StartApp rewarded video instead of ending the reward
            // flow.
            showRewardedAd(SpinActivity.this);
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Only a completed video starts the 10-minute wait and credits coins; a skipped one is
            // just logged and starts no wait.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                Log.e("UNITY AD LISTENER ", "onUnityAdsFinish  ===== UnityAds.FinishState.COMPLETED ");
                preferences.saveString("StartTimeForSpin",""+ (System.currentTimeMillis() + 10*60*1000)); // next spin allowed in 10 minutes
                // Restarting the timer right after saving makes the button count down from the new
                // time.
                restoreSpinTimer();

                addCoins(SpinActivity.this, "Spin Rewards", coinToBeAdded);

            } else if (finishState == UnityAds.FinishState.SKIPPED) {
                Log.e("UNITY AD LISTENER ", "onUnityAdsFinish  ===== UnityAds.FinishState.SKIPPED " );
            }
        }
    }

    public static void showRewardedAd(SpinActivity activity){
        // Shows the progress dialog only if it isn't already up, then loads a StartApp rewarded
        // video; the event listener is given the ad object itself.
        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
        StartAppAd rewardedVideo = new StartAppAd(activity);
        rewardedVideo.setVideoListener(new SpinVideoListener(activity));
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new SpinAdEventListener(activity,rewardedVideo));
    }

    public static void addCoins(SpinActivity activity, String couponCategory, int usedCoin) {
        // The server call runs asynchronously; AddCoinCallback receives the activity and the same
        // token for the response.
        String token = activity.preferences.getString(AppConstants.keyToken);
        ApiClient.getService().addCoin(token, couponCategory, usedCoin).enqueue(new AddCoinCallback(activity,token));
    }

    public final void loadBalance(final String token) {
        // The token is only passed to the balance request; BalanceCallback handles the reply on
        // this activity.
        ApiClient.getService().getBalance(token).enqueue(new BalanceCallback(this));
    }

}
