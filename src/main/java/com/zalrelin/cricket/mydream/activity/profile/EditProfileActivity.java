/*
 * Lets the user change their profile photo, name and phone number. onCreate fills the fields from
 * PrefsHelper, locks the name field and ends any Account Kit session. Tapping the photo offers
 * gallery or camera. onActivityResult turns the returned image into a bitmap, saveBitmapToFile
 * writes it as a JPEG, and uploadProfilePhoto posts that file as multipart with the stored token,
 * leaving the reply to EditProfileUpdateCallback. The phone icon starts an Account Kit phone login
 * whose result comes back under accountKitRequestCode. The save button sends name and phone
 * through editprofile with EditProfileSaveCallback.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.NotificationChannel;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.facebook.accountkit.ui.UIManager;
import com.zalrelin.cricket.mydream.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.EditProfileAccountKitListener;
import app.profile.EditProfileDialogListener;
import app.fantasy.cricket.core.activity.profile.EditProfileSaveCallback;
import app.profile.EditProfileUpdateCallback;
import app.api.ResultCallback;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.fantasy.cricket.core.util.ads.AdHelper;
import app.api.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedHashSet;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener , ResultCallback {
    public TextInputEditText phoneInput,nameInput;
    public String phoneNumber,userName;
    public PrefsHelper prefs;
    public ImageView profileImage;
    /**
     * Each request code selects a branch in onActivityResult, so the codes must stay distinct from
     * one another.
     */
    public int pickImageRequestCode=101;
    public Uri imageUri;
    /**
     * imagePath is filled by saveBitmapToFile and read by uploadProfilePhoto, so it must be set
     * before an upload starts.
     */
    public String photoUrl,imagePath;
    public File imageFile;
    /**
     * Kept as a field so the catch block in saveBitmapToFile can still close the stream after a
     * failed write.
     */
    public FileOutputStream imageStream;
    public TextInputLayout nameLayout;
    public ImageView nameEditIcon;
    public Button saveButton;
    public ImageView phoneEditIcon;
    public int captureImageRequestCode=132;
    public Bitmap bitmap;
    /**
     * Code 0 is the camera-thumbnail branch and code 1 the path-based gallery branch; both are
     * handled before the cancel check in onActivityResult.
     */
    public int thumbnailRequestCode=0,galleryPathRequestCode=1;
    public String picturePath;
    public static int accountKitRequestCode=99;
    public String verifiedPhone;
    public  ImageView backButton;
    public AdHelper adHelper;

    /*
     * Starts the camera capture of the given activity
     * */
    public static void launchCamera(EditProfileActivity activity) {
        activity.startCameraCapture();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        adHelper = new AdHelper();
        adHelper.loadBanner(this,this);
        profileImage=findViewById(R.id.img_edit_photo);
        profileImage.setOnClickListener(this);
        nameInput=findViewById(R.id.edit_prof_et_name);
        nameInput.setOnClickListener(this);

        //getting preferences data from preference helper
        prefs=new PrefsHelper(getApplicationContext());
        // The single-argument prefs.getString is the helper's accessor, while the raw prefs.prefs
        // reads below supply their own default of "".
        nameInput.setText(prefs.getString(AppConstants.keyUserName));
        photoUrl=prefs.getString(AppConstants.keyUserImage);
        // The icon_user placeholder shows until Glide finishes loading the stored photo URL.
        Glide.with(getApplicationContext()).load(photoUrl).placeholder(R.drawable.icon_user).into(profileImage);
        //setting focus off
        nameInput.clearFocus();
        // The name stays uneditable until nameEditIcon re-enables it in onClick.
        nameInput.setFocusable(false);
        nameInput.setEnabled(false);
        nameLayout=findViewById(R.id.textinupt_name);
        nameEditIcon=findViewById(R.id.edit_prof_img_name);
        nameEditIcon.setOnClickListener(this);
        phoneInput=findViewById(R.id.edit_prof_et_phno);
        String contact=prefs.prefs.getString("contact","");
        // A stored literal "null" text is shown as an empty field, so the save check then asks for
        // a number instead of sending "null".
        if (contact.equals("null"))
            phoneInput.setText("");
        else phoneInput.setText(contact);

        phoneEditIcon=findViewById(R.id.edit_profile_img_phno);
        phoneEditIcon.setOnClickListener(this);
        saveButton=findViewById(R.id.edit_profile_save);
        saveButton.setOnClickListener(this);
        // Ending any Account Kit session here means a later phoneLogin starts without a signed-in
        // account.
        AccountKit.logOut();
        backButton=findViewById(R.id.editprof_back_press);
        backButton.setOnClickListener(this);
    }

    /*
  * Method of selecting image from gallery
  * */
    public void pickFromGallery(){
        //Create an Intent with action as ACTION_PICK on the external images
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Launching the Intent
        startActivityForResult(intent,pickImageRequestCode);
    }

    /*
     * Method for starting camera capture
     * */
    public final void startCameraCapture() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the "data"
        // extra, which the capture branch of onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, captureImageRequestCode);
    }

    /*
     * Saving bitamp to file
     * * */
    public String saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at JPEG quality 90 in memory first, so the file write below is a single
        // byte-array copy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        // mkdirs also creates missing parents; the directory sits under the external storage root.
        File file=new File(Environment.getExternalStorageDirectory()+"/_upload_camera");
        if (!file.exists())
            file.mkdirs();
        try {
            // The name is "dp" plus the current epoch milliseconds, so a clock value of 12345 ms
            // gives dp12345.JPG and repeated saves do not overwrite each other.
            imageFile=new File(file,"dp"+ Calendar.getInstance().getTimeInMillis() +".JPG");
            imageFile.createNewFile();
            imageStream=new FileOutputStream(imageFile);
            imageStream.write(baos.toByteArray());
            // Asks the media scanner to index the new file so gallery apps can see it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getPath()}, new String[]{"image/JPEG"}, null);
            imageStream.close();
            Log.d("TAG", "File Saved::--->" + imageFile.getAbsolutePath());

            // Callers treat the returned absolute path as the upload source, and the "" returned
            // on failure as "do not upload".
            return imageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write still closes the file.
            try {
                if (imageStream != null)
                    imageStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return "";
        }
    }

    /*
     * Method for uploading photo
     * * */

    public final void uploadProfilePhoto(){
        // The progress dialog is shown before the request and handed to EditProfileUpdateCallback
        // together with the prefs helper.
        final Dialog dialog = AppConstants.createProgressDialog(this);
        dialog.show();

        File file = new File(imagePath);
        // The whole file becomes one multipart part named "file", carrying the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part profileImage = MultipartBody.Part.createFormData("file",file.getName(),requestFile);

        PrefsHelper helper = new PrefsHelper(getApplicationContext());
        // A missing token is sent as "".
        String token=helper.prefs.getString(AppConstants.keyToken,"");
        ApiClient.getService().uploadphotoFile(token,profileImage).enqueue(new EditProfileUpdateCallback(this,dialog,helper));

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Account Kit result: an error shows its message, a result with neither an authorization
        // code nor an access token counts as cancelled, and an access token triggers a fetch of
        // the current account through EditProfileAccountKitListener.
        if (requestCode == accountKitRequestCode) {
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            AccountKitError error = loginResult.getError();
            if (error != null) {
                Toast.makeText(this, error.getErrorType().getMessage(), Toast.LENGTH_SHORT).show();
            } else if (loginResult.getAuthorizationCode() == null && loginResult.getAccessToken() == null) {
                Toast.makeText(this, "Login Cancelled", Toast.LENGTH_SHORT).show();
            } else if (loginResult.getAccessToken() != null) {
                Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
                AccountKit.getCurrentAccount(new EditProfileAccountKitListener(this));

            } else {
                toastMessage = String.format(
                        "Success:%s...",
                        loginResult.getAuthorizationCode().substring(0, 10));

            }
        }

        if (requestCode == galleryPathRequestCode) {

            Uri selectedImage = data.getData();
            // Queries the media store for the DATA column to turn the picked content URI into a
            // file path.
            Cursor cursor = managedQuery(selectedImage, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            cursor.moveToFirst();
            picturePath = cursor.getString(column_index);

            BitmapFactory.Options options  =  new BitmapFactory.Options();
            int scale = 1;
            options.inJustDecodeBounds = true;
            // The first decode only fills outWidth and outHeight, with no pixel memory allocated.
            BitmapFactory.decodeFile(picturePath, options);
            // Doubles the sample size while both halved sides stay at least 200 px. For 1600x1200:
            // scale 2 gives 800x600, scale 4 gives 400x300, then 200x150 fails, so scale 4 decodes
            // a 400x300 bitmap.
            while (true) {
                if (options.outWidth / scale / 2 >= 200 && options.outHeight / scale / 2 >= 200) {
                    scale *= 2;
                } else {
                    break;
                }
            }
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(picturePath, options);
            if (!bitmap.toString().equals(""))
                uploadProfilePhoto();

        }


        if (requestCode == thumbnailRequestCode) {
            // The thumbnail is also written as a JPEG named by the epoch milliseconds in the
            // external storage root.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            bitmap = thumbnail;

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            File destination = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (!bitmap.toString().equals(""))
                uploadProfilePhoto();

        }
        
        //nothing more to do when the result was cancelled
        if (resultCode==RESULT_CANCELED)
            return;

        //checking requestCode

         if ( requestCode==pickImageRequestCode) { //for gallery
            // Gallery pick: the full bitmap is loaded through the content resolver, copied to a
            // JPEG, previewed, and uploaded only if the copy succeeded.
            if (data != null) {
                imageUri = data.getData();
                //get the image bitmap from the Uri
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);
                    imagePath = saveBitmapToFile(bitmap);
                    profileImage.setImageBitmap(bitmap);

                    if (!imagePath.equals(""))
                        uploadProfilePhoto();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == captureImageRequestCode) {
            // Camera capture: only the thumbnail from the "data" extra is available, and it is
            // saved, previewed and uploaded the same way.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            imagePath = saveBitmapToFile(bitmap);
            profileImage.setImageBitmap(bitmap);

            if (!imagePath.equals(""))
                uploadProfilePhoto();



        }
    }

    @Override
    public void onClick(View view) {
        if (view== profileImage ){
            // alert dialog for selecting either gallery or capture image
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Action");

            // setItems reports the tapped index to the listener: 0 means gallery and 1 means
            // camera.
            String[] options = {"Select photo from gallery", "Capture photo from camera"};
            builder.setItems(options, new EditProfileDialogListener(this));
            builder.show();

        }

        if (view == nameInput){

        }
        if (view == backButton)
            onBackPressed();
        
        // Unlocks the name field that onCreate disabled and forces the soft keyboard open.
        if (view== nameEditIcon){
            nameInput.requestFocus();
            nameInput.setEnabled(true);
            nameInput.setFocusableInTouchMode(true);
            nameLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            nameLayout.setFocusable(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // The keyboard is hidden before the Account Kit screen opens, so it does not stay up over
        // that screen.
        if (view== phoneEditIcon){
            nameInput.clearFocus();
            View focusedView=getCurrentFocus();
            if (null != focusedView) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(),0);
            }
            phoneLogin(view);
        }

        if (view==saveButton){
            boolean valid=false;
            // Fields are checked in order, so only the first empty one is reported and nothing is
            // sent.
            if(nameInput.getText().toString().isEmpty()) {
                Toast.makeText(this,getString(R.string.please_enter_name),Toast.LENGTH_SHORT).show();
            }
            else if(phoneInput.getText().toString().isEmpty()) {
                Toast.makeText(this,getString(R.string.please_enter_ph_number),Toast.LENGTH_SHORT).show();
            }
            else
                valid=true;

            if (valid){
                userName=nameInput.getText().toString();
                phoneNumber=phoneInput.getText().toString();

                ApiClient.getService().editprofile(
                         prefs.getString(AppConstants.keyToken),userName,phoneNumber
                ).enqueue(new EditProfileSaveCallback(this));
            }
        }
    }
/**
 * Builds an Account Kit phone login that asks for an access token. It offers Facebook and
 * voice-callback notification channels in insertion order, and wraps the theme manager only when
 * it is an AdvancedUIManager. The result returns to onActivityResult under accountKitRequestCode.
 */
public void phoneLogin(final View view) {
    final Intent intent = new Intent(this, AccountKitActivity.class);
    LoginType loginType = LoginType.PHONE;
    AccountKitActivity.ResponseType tokenType = AccountKitActivity.ResponseType.TOKEN;
    LinkedHashSet<NotificationChannel> notificationChannels = new LinkedHashSet<>(NotificationChannel.values().length);
    notificationChannels.add(NotificationChannel.FACEBOOK);
    notificationChannels.add(NotificationChannel.VOICE_CALLBACK);
    String configurationKey = AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION;
    UIManager manager = new ThemeUIManager(-1);
    // wraps the manager when it is an AdvancedUIManager
    UIManager wrappedManager =
            manager instanceof AdvancedUIManager ? new AdvancedUIManagerWrapper((AdvancedUIManager) manager, -1) : manager;
    intent.putExtra(configurationKey, new AccountKitConfiguration((BaseUIManager) wrappedManager, null, notificationChannels, null, null, null,
            loginType, true, tokenType, null, null, true, null));
    startActivityForResult(intent, accountKitRequestCode);
}

    @Override
    public void onResult() {
    }
}
