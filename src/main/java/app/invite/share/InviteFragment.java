/*
 * Invite screen that shows the user's invite code and either shares it two ways or copies it.
 * onCreateView loads the code and wires the buttons. Both share buttons come back to onClick,
 * which runs requestStoragePermission first. Dexter's listeners share state with this fragment:
 * PermissionsCheckedListener sets permissionGranted and replays the tap held in pendingShare, or
 * opens showPermissionDialog after a permanent denial. The image share writes its picture to the
 * media store and keeps the returned path.
 */
package app.invite.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ResultCallback;
import app.util2.AppConstants;
import app.util2.ShareTextHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrelin.cricket.mydream.R;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;

public class InviteFragment extends Fragment implements View.OnClickListener, ResultCallback {

    public TextView whatsappButton;
    public TextView moreButton;
    public TextView copyButton;
    public String shareCode;
    /**
     * Written by setPermissionGranted when Dexter reports every permission granted;
     * requestStoragePermission returns it.
     */
    public boolean permissionGranted = false;
    /**
     * The share button whose tap waits for the permission answer, or null when no tap is waiting.
     */
    public View pendingShare;
    /**
     * Kept for the fragment's life; when insertImage returns null it stays null, so the next tap
     * tries the insert again.
     */
    public String sharedImagePath;

    public static String getShareCode(InviteFragment fragment) {
        return fragment.shareCode;
    }

    public static void launchPermissionDialog(InviteFragment fragment) {
        fragment.showPermissionDialog();
    }

    public static void launchAppSettings(InviteFragment fragment) {
        fragment.openAppSettings();
    }

    /**
     * Asks Dexter for both storage permissions. It returns permissionGranted as it stands after
     * check() returns; while the prompt is open, the tapped share waits in pendingShare for
     * PermissionsCheckedListener.
     */
    public boolean requestStoragePermission(View tapped) {
        // Cleared before check() so that, if the listener reports a grant before check() returns,
        // it finds no tap to replay and the share runs once, through the return value.
        pendingShare = null;
        FragmentActivity activity = getActivity();
        Dexter.withActivity(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionsCheckedListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();
        // Kept only when permission is not yet granted; PermissionsCheckedListener replays it
        // through onClick once the grant arrives.
        if (!permissionGranted) pendingShare = tapped;
        return permissionGranted;
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        FragmentActivity activity = getActivity();
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The result returns to this fragment's onActivityResult under request code 101;
        // getActivity() must be non-null.
        startActivityForResult(intent, 101);
    }

    /**
     * Shown after a permanent denial: the positive button opens app settings, and the negative one
     * only cancels.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.need_permission);

        builder.setMessage(R.string.this_app_needs);

        OpenSettingsDialogListener okListener = new OpenSettingsDialogListener(this);
        builder.setPositiveButton(R.string.goto_settings, okListener);

        CancelDialogListener cancelListener = new CancelDialogListener(this);
        builder.setNegativeButton(R.string._cancel, cancelListener);

        builder.show();
    }

    @Override
    public void onClick(View v) {
        // Each branch shares only when requestStoragePermission returns true; otherwise the tap
        // waits in pendingShare and the listener calls onClick again.
        if (v == whatsappButton) {
            if (requestStoragePermission(v)) {
                ShareTextHelper helper = new ShareTextHelper(getContext());
                String inviteText = "Play fantasy cricket with me on *SAMPLEAPP*, create your dream team and win Gift card daily. Join *SAMPLEAPP* using \n http://app.example/invite/?code=" + shareCode + " \n to download the app & use my invite code : *" + shareCode + "* to get coin 500 Bonus and Per Refer 500 coin so Let the games begin with me and your friend.";
                // Html.fromHtml parses the text as HTML, where the \n breaks count as ordinary
                // whitespace.
                String plainText = String.valueOf(Html.fromHtml(inviteText));
                FragmentActivity activity = getActivity();
                helper.shareText(activity, plainText, "");
            }
        }

        if (v == moreButton) {
            if (requestStoragePermission(v)) {
                // Requires a non-null activity; this bitmap is what gets written to the media
                // store.
                Bitmap bm = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.img_invite_share);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                // The first click writes the invite image into the media store; every click shares
                // the content URI that came back.
                if (sharedImagePath == null)
                    sharedImagePath = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bm, "Title", null);
                // Without a gallery copy of the image the invite goes out as text alone.
                Uri imgUri = sharedImagePath == null ? null : Uri.parse(sharedImagePath);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setType("image/*");

                StringBuilder sb = new StringBuilder();
                // Unlike the other button's text, this one does not pass through Html, so its \n
                // breaks reach the receiving app as written.
                sb.append("Play fantasy cricket with me on *SAMPLEAPP*, create your dream team and win Gift card daily. Join *SAMPLEAPP*  using \n http://app.example/invite/?code=");
                sb.append(shareCode);
                sb.append(" \n to download the app & use my invite code : *");
                sb.append(shareCode);
                sb.append("* to get coin 500 Bonus and Per Refer 500 coin so Let the games begin with me and your friend.");
                String inviteText = sb.toString();
                share.putExtra(Intent.EXTRA_TEXT, inviteText);

                share.putExtra(Intent.EXTRA_STREAM, imgUri);
                startActivity(Intent.createChooser(share, "Share Via"), null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_invite, container, false);
        whatsappButton = root.findViewById(R.id.share_whatsapp);
        moreButton = root.findViewById(R.id.share_more);
        moreButton.setOnClickListener(this);
        TextView codeView = root.findViewById(R.id.tv_Capthch_Code);
        whatsappButton.setOnClickListener(this);

        Context ctx = getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The stored user id serves as the invite code; a missing key gives the empty string.
        String userId = prefs.getString(AppConstants.keyUserId, "");
        codeView.setText(userId);
        // Read back from the view, so shareCode matches exactly what the screen shows.
        shareCode = codeView.getText().toString();

        copyButton = root.findViewById(R.id.txtCopy);
        copyButton.setOnClickListener(new CopyClickListener(this));
        return root;
    }

    public static boolean setPermissionGranted(InviteFragment fragment, boolean granted) {
        fragment.permissionGranted = granted;
        return granted;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("NewApi")
    public void copyToClipboard(String copyText) {
        FragmentActivity activity = getActivity();
        // getActivity() must be non-null; the plain-text clip labelled Text Label replaces the
        // current primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text Label", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "Copied Successfully!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult() {}

}
