/*
 * Shows the user's invite code, which is the stored user id, and lets the user copy it or share an
 * invite message, either as text through ShareTextHelper or as text plus an image through the
 * system chooser. Both share buttons first pass through checkStoragePermission. It runs a Dexter
 * request for the two storage permissions and reads the public permissionGranted field, which this
 * class never sets. A share that cannot go ahead yet is parked in pendingShare. Dialog listeners
 * lead from showSettingsDialog to openAppSettings, and a banner ad loads with this activity as its
 * result callback.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.karumi.dexter.Dexter;

import app.profile.InviteEarnClickListener;
import app.profile.InviteEarnPermissionErrorListener;
import app.profile.InviteEarnPermissionsListener;
import app.profile.InviteEarnDialogListener;
import app.profile.InviteEarnCancelListener;
import app.api.ResultCallback;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.ShareTextHelper;
import app.fantasy.cricket.core.util.ads.AdHelper;

import java.io.ByteArrayOutputStream;

public class InviteEarnActivity extends AppCompatActivity implements View.OnClickListener,ResultCallback {

    /**
     * Starts false and is only read in this class, so a true value must be written from outside,
     * by the permission listeners.
     */
    public boolean permissionGranted = false;
   /**
    * Holds the share button that was tapped while permission was not yet granted. It is null when
    * no share is waiting and is reset at the start of every check.
    */
   public View pendingShare;
    public TextView whatsappShareButton,moreShareButton;
    public TextView inviteCodeText;
    /**
     * Read again at share time for keyUserId, so the shared code follows the stored value even if
     * the field inviteCode is stale.
     */
    public PrefsHelper inviteCodeHelper;
    public ImageView backButton;
    public String inviteCode, codeText;
    /**
     * Caches the content URI string returned by insertImage. If the insert returns null this stays
     * null, so the next tap tries the insert again.
     */
    public String sharedImagePath;
    public AdHelper helper;
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_invite_earn);


      helper = new AdHelper();
      // Passes this activity both as the context and as the ResultCallback, whose onResult is
      // empty, so the banner's outcome is ignored here.
      helper.loadBanner(this, this );

      backButton = findViewById(R.id.invite_earn_back_press);
      whatsappShareButton = findViewById(R.id.share_whatsapp);
      moreShareButton=findViewById(R.id.share_more);
      moreShareButton.setOnClickListener(this);

      inviteCodeText = findViewById(R.id.tv_Capthch_Code);
      whatsappShareButton.setOnClickListener(this);
      backButton.setOnClickListener(this);
      inviteCodeHelper = new PrefsHelper(getApplicationContext());
      inviteCode = inviteCodeHelper.getString(AppConstants.keyUserId);
      inviteCodeText.setText(inviteCode);
      // codeText is copied from what the TextView shows, so it equals inviteCode as displayed.
      codeText = inviteCodeText.getText().toString();
      TextView txtCopy = findViewById(R.id.txtCopy);
      txtCopy.setOnClickListener(new InviteEarnClickListener(this));

   }

   @Override
   public void onClick(View view) {
      // Separate ifs rather than else-if; since the three views are distinct, at most one branch
      // runs per tap.
      if (view == backButton){
         onBackPressed();

      }
      if (view == whatsappShareButton) {
         // Shares at once when storage is already granted; a grant from the prompt shares through
         // InviteEarnPermissionsListener.
         if (checkStoragePermission(view)) {
            ShareTextHelper whatsAppShareHelper = new ShareTextHelper(this);
            // The user id appears twice in the message, once in the invite link and once as the
            // code to type in.
            whatsAppShareHelper.shareText(this, "Play fantasy cricket with me on *MYDREAM*, create your dream team and win Gift card daily. Join *MYDREAM* using \n" +
                    " http://share.example/invite/?code=" + inviteCodeHelper.getString(AppConstants.keyUserId) + " \n to download the app & use my invite code : *" + inviteCodeHelper.getString(AppConstants.keyUserId) + "* to get coin 500 Bonus and Per Refer 500 coin so Let the games begin with me and your friend.", "");
         }

      }
      if (view == moreShareButton) {
         if (checkStoragePermission(view)) {

            // The bitmap is decoded and compressed on every tap, even when sharedImagePath is
            // already cached.
            Bitmap bm = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.img_invite_share);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The first tap inserts the image into the device media store and later taps share
            // that copy. This write is why storage permission is checked first.
            if (sharedImagePath == null)
               sharedImagePath = MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), bm, "Title", null);
            // Without a gallery copy of the image the invite goes out as text alone.
            Uri imageUri = sharedImagePath == null ? null : Uri.parse(sharedImagePath);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, "Play fantasy cricket with me on *MYDREAM*, create your dream team and win Gift card daily. Join *MYDREAM* using \n" +
                    " http://share.example/invite/?code=" + inviteCodeHelper.getString(AppConstants.keyUserId) + " \n to download the app & use my invite code : *" + inviteCodeHelper.getString(AppConstants.keyUserId) + "* to get coin 500 Bonus and Per Refer 500 coin so Let the games begin with me and your friend.");
               share.putExtra(Intent.EXTRA_STREAM,imageUri);
            // The chooser wrapper makes the system list every matching app each time instead of
            // reusing a default one.
            startActivity(Intent.createChooser(share, "Share Via"));
         }

      }

   }

   // Requests the storage permissions and returns the grant state known when check() returns. While
   // the prompt is open, the tapped share waits in pendingShare for the listener.
   public boolean checkStoragePermission(View tapped) {
      pendingShare = null;
      // onSameThread makes Dexter deliver its listener callbacks on the thread that calls check(),
      // here the UI thread.
      Dexter.withActivity(this)
              .withPermissions(
                      Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new InviteEarnPermissionsListener(this))
              .withErrorListener(new InviteEarnPermissionErrorListener(this))
              .onSameThread()
              .check();
      // Only a refused or still-pending grant parks the view; when already granted the caller
      // shares at once.
      if (!permissionGranted) pendingShare = tapped;
      return permissionGranted;
   }

   /**
    * ClipData on ClipboardManager needs API 11 (Honeycomb), hence the target and lint suppression.
    */
   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   @SuppressLint("NewApi")
   public void copyToClipboard(String text) {
      ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData
              .newPlainText("Text Label", text);
      // Replaces whatever clip was current with a plain-text clip labelled "Text Label".
      clipboard.setPrimaryClip(clip);
      Toast.makeText(this, "Copied Successfully!", Toast.LENGTH_SHORT).show();
   }


   /**
    * Builds a new dialog on each call; the positive button goes to InviteEarnDialogListener and
    * the negative one to InviteEarnCancelListener.
    */
   public final void showSettingsDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.need_permission);
      builder.setMessage(R.string.this_app_needs);
      builder.setPositiveButton(R.string.goto_settings, new InviteEarnDialogListener(this));
      builder.setNegativeButton(R.string._cancel, new InviteEarnCancelListener(this));
      builder.show();
   }


   /**
    * Opens this app's details page in system settings. Request code 101 has no onActivityResult
    * here, so a grant made there is picked up by the next share tap's fresh check.
    */
   public final void openAppSettings() {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      Uri uri = Uri.fromParts("package", getPackageName(), null);
      intent.setData(uri);
      startActivityForResult(intent, 101);
   }

   @Override
   public void onResult() {

   }
}
