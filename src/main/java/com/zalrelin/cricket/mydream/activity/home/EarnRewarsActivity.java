/*
 * Hub screen for earning coins through rewarded video (StartApp or Unity Ads), sharing an invite
 * with an image, app-install offers and a spin. Clicks go to listener classes that receive this
 * activity, and coins are credited through addCoins, whose reply goes to EarnCoinCallback. Unity
 * Ads sends events to one app-wide slot, AdsProperties._listener, so this screen puts its inner
 * listener there in onCreate and onResume and clears the slot on destroy. Sharing needs storage
 * permission: checkStoragePermission starts the flow, and onRequestPermissionsResult (code 14) and
 * onActivityResult (code 20) call shareInviteImage once access is granted.
 */
package com.zalrelin.cricket.mydream.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;

import com.zalrelin.cricket.mydream.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.properties.AdsProperties;
import com.unity3d.services.core.properties.SdkProperties;

import app.home.callbacks.EarnAdEventListener;
import app.home.callbacks.EarnBackClickListener;
import app.home.callbacks.EarnCancelDialogListener;
import app.home.callbacks.EarnClaimClickListener;
import app.home.callbacks.EarnCloseDialogListener;
import app.core.main.base.listener.home.EarnCoinCallback;
import app.home.callbacks.EarnDialogCancelListener;
import app.home.callbacks.EarnDismissRunnable;
import app.core.main.base.listener.home.EarnGrantListener;
import app.home.callbacks.EarnOfferClickListener;
import app.home.callbacks.EarnOkDialogListener;
import app.home.callbacks.EarnRetryDialogListener;
import app.home.callbacks.EarnSpinClickListener;
import app.home.callbacks.EarnUnityAdClickListener;
import app.home.callbacks.EarnVideoRewardListener;
import app.home.callbacks.RewardGrantRunnable;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.io.ByteArrayOutputStream;

public class EarnRewarsActivity extends AppCompatActivity {

    public LinearLayout rewardVideoLayout,inviteFriendsLayout,appInstallLayout,spinLayout;
    /**
     * This placement id is the one checked for readiness in onResume.
     */
    public String rewardPlacement="rewardedVideo";

    public  Dialog progressDialog;
    public PrefsHelper session;
    public String token;
    public ImageView backButton;

    /**
     * Index 0 is read access and index 1 is write access. Index 0 also serves as the preference
     * key recording that the user has been asked.
     */
    public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set to true when both permissions are found or granted, and to false after a final denial.
     * checkStoragePermission returns it.
     */
    public boolean permissionGranted;
    /**
     * Holds the media-store URI string from the first share on this visit, so later shares reuse
     * the same image entry.
     */
    public String sharedImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_rewars);
        progressDialog = AppConstants.createProgressDialog(EarnRewarsActivity.this);
        backButton =  (ImageView)findViewById(R.id.imgBack);
        rewardVideoLayout =  (LinearLayout)findViewById(R.id.linRewardVideo);
        inviteFriendsLayout =  (LinearLayout)findViewById(R.id.linInviteFriends);
        appInstallLayout =  (LinearLayout)findViewById(R.id.linAppInstall);
        spinLayout =  (LinearLayout)findViewById(R.id.linSpin);


        session=new PrefsHelper(EarnRewarsActivity.this);
        // The token is read once at creation, and addCoins sends it with every credit request.
        token=session.getString(AppConstants.keyToken);

        backButton.setOnClickListener(new EarnBackClickListener(this));
        rewardVideoLayout.setOnClickListener(new EarnUnityAdClickListener(this));
        inviteFriendsLayout.setOnClickListener(new EarnClaimClickListener(this));
        appInstallLayout.setOnClickListener(new EarnOfferClickListener(this));
        spinLayout.setOnClickListener(new EarnSpinClickListener(this));


        // initalize unity
        EarnRewarsActivity.UnityAdsRewardListener unityMonetizationListener = new EarnRewarsActivity.UnityAdsRewardListener();
        // The SDK is initialized only once per process. The listener is still assigned afterwards,
        // so it receives events even when another screen started the SDK.
        if (SdkProperties._initialized){}else {
            UnityAdsImplementation.initialize(this, AppConstants.appIdThird, unityMonetizationListener, false);
        }
        AdsProperties._listener = unityMonetizationListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsProperties._listener = new UnityAdsRewardListener(); // the spin screen may have taken the global listener
        if (SdkProperties._initialized){
            UnityAdsImplementation.isReady(rewardPlacement);
        }
    }

    @Override
    public void onDestroy() {
        // Lets go of the app-wide Unity listener unless another screen has taken it since
        if (AdsProperties._listener instanceof UnityAdsRewardListener) {
            AdsProperties._listener = null;
        }
        super.onDestroy();
    }


    /**
     * Static, so helper classes can start it with the activity. It shows the progress dialog and
     * loads a StartApp rewarded video; completion events go to EarnVideoRewardListener, and load
     * events go to EarnAdEventListener, which is handed the ad object.
     */
    public static void showRewardedVideo(EarnRewarsActivity activity)   {
        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }

        final StartAppAd videoAd = new StartAppAd(activity);
        videoAd.setVideoListener(new EarnVideoRewardListener(activity));
        videoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO , new EarnAdEventListener(activity,videoAd));
    }

    public final void addCoins(String packageName, int amount) {
        // The package name and amount are sent with the stored token, and the server reply is
        // handled by EarnCoinCallback.
        ApiClient.getService().addCoin(token,packageName,amount).enqueue(new EarnCoinCallback(this));
    }

    /**
     * If both permissions are already held, it returns true. Otherwise it shows a rationale
     * dialog, a second dialog when the user was asked before and no rationale applies, or, on the
     * first attempt, a system request with code 14. The answer to that request arrives later in
     * onRequestPermissionsResult, not in this method's return value.
     */
    public boolean checkStoragePermission() {
        if ((ContextCompat.checkSelfPermission(EarnRewarsActivity.this, storagePermissions[0])
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(EarnRewarsActivity.this, storagePermissions[1])
                == PackageManager.PERMISSION_GRANTED)) {
            permissionGranted=true;
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(EarnRewarsActivity.this, storagePermissions[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(EarnRewarsActivity.this, storagePermissions[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EarnRewarsActivity.this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs Storage permissions, without this permission this functionality may not work properly.");
                builder.setPositiveButton("Grant", new EarnRetryDialogListener(EarnRewarsActivity.this));
                builder.setNegativeButton("Cancel", new EarnCancelDialogListener(this));
                builder.show();
            } else if (session.getBoolean(storagePermissions[0])) {
                // asked before and no rationale shown any more
                AlertDialog.Builder builder = new AlertDialog.Builder(EarnRewarsActivity.this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs Storage permissions, without this permission this functionality may not work properly.");
                builder.setPositiveButton("Grant", new EarnGrantListener(this));
                builder.setNegativeButton("Cancel", new EarnDialogCancelListener(this));
                builder.show();
            } else {
                // Code 14 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(EarnRewarsActivity.this, storagePermissions, 14);
            }
            // Records that the user has been asked, so the next refusal without a rationale goes
            // to the second dialog instead of requesting again.
            session.saveBoolean(storagePermissions[0], true);
        }
        return permissionGranted;
    }

    /**
     * Shows the progress dialog and posts EarnDismissRunnable to run 1000 ms later. It then sends
     * the invite image and text through the system share chooser.
     */
    public final void shareInviteImage() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.img_invite_share);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // inserted into the media store once per visit; later shares send the same copy
        if (sharedImagePath == null)
            sharedImagePath = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
        // Without a gallery copy of the image the invite goes out as text alone.
        Uri imageUri = sharedImagePath == null ? null : Uri.parse(sharedImagePath);

        Handler handler = new Handler();
        handler.postDelayed(new EarnDismissRunnable(this), 1000);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored user id serves as the invite code in both places in the message; a missing id
        // leaves both empty.
        String userId = sharedPreferences.getString(AppConstants.keyUserId, "");

        String refByMessage="Play fantasy cricket with me on *PLAYXI*, create your dream team and win Gift card daily. Join *PLAYXI* using \n http://app.example/invite/?code="+userId+" \n to download" +
                " the app & use my invite code : *"+userId+"* to get coin 500 Bonus and Per Refer 500 coin" +
                " so Let the games begin with me and your friend.";
        shareIntent.putExtra(Intent.EXTRA_TEXT,refByMessage);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share Via"));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 20 is handled on return: if read access is now granted, the share is retried. Only
        // read access is checked here.
        if (requestCode == 20) {
            if (ContextCompat.checkSelfPermission(EarnRewarsActivity.this, storagePermissions[0])
                    == PackageManager.PERMISSION_GRANTED) {
                shareInviteImage();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result counts as granted only if every entry is granted. An empty grantResults
        // array, as when the request is cancelled, leaves is_granted false.
        if (requestCode == 14) {
            boolean is_granted = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    is_granted = true;
                } else {
                    is_granted = false;
                    break;
                }
            }

            if (is_granted) {
                permissionGranted=true;
                shareInviteImage();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(EarnRewarsActivity.this, storagePermissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(EarnRewarsActivity.this, storagePermissions[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EarnRewarsActivity.this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs Storage permissions, without this permission this functionality may not work properly.");
                builder.setPositiveButton("Grant", new EarnOkDialogListener(EarnRewarsActivity.this));
                builder.setNegativeButton("Cancel", new EarnCloseDialogListener(this));
                builder.show();
            } else {
                permissionGranted=false;
                Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The Unity Ads listener that this screen places in the global slot. Its activity field
     * exposes the enclosing screen to the runnable it posts.
     */
    public class UnityAdsRewardListener implements IUnityAdsListener{
        public final EarnRewarsActivity activity = EarnRewarsActivity.this;

        @Override
        public void onUnityAdsReady(String s) {
            Log.e("UNITY AD LISTENER ","onUnityAdsReady");
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.e("UNITY AD LISTENER ","onUnityAdsStart");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Only a COMPLETED finish posts RewardGrantRunnable, after 500 ms, with this listener.
            // SKIPPED and any other state only log or do nothing, so no reward is given.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                // Reward  the user for watching the ad to completion

                Log.e("UNITY AD LISTENER ","onUnityAdsFinish  ===== UnityAds.FinishState.COMPLETED ");
                Handler handler = new Handler();
                handler.postDelayed(new RewardGrantRunnable(this), 500);

            } else if (finishState == UnityAds.FinishState.SKIPPED) {
                Log.e("UNITY AD LISTENER ","onUnityAdsFinish  ===== UnityAds.FinishState.SKIPPED ");
                // Do not reward the user for skipping the ad.
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.e("UNITY AD LISTENER ","onUnityAdsError  ===== ");
        }
    }
}
