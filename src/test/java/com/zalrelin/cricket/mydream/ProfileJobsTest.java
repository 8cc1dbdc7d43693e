/*
 * Drives the profile tab and the edit-profile screen under Robolectric, for a user signed in on
 * the GameServer before each test. openProfileTab builds HomeActivity through homeController,
 * clicks tab 3 and returns the visible ProfileFragment. The click and openEditProfile helpers read
 * started intents from the home shadow. openEditProfile also stops home and builds
 * EditProfileActivity from the captured intent, so home can be restarted later. Screens started
 * for a result, such as the gallery, camera and AccountKitActivity, are answered through
 * receiveResult. Pictures are checked in the view, by waiting on Glide's request, and on the
 * server, by reading the upload back.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.Request;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.material.tabs.TabLayout;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;
import com.zalrelin.cricket.mydream.activity.profile.AboutUsActivity;
import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;
import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import app.profile.fragments.ProfileFragment;
import app.util2.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.GameServer;

/**
 * Profile: the profile tab of the home screen, log out, edit profile (name, number
 * through Account Kit) and the profile picture from the gallery or the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private GameServer.User user;
    /**
     * Kept so a test can stop the home activity while edit profile runs and later restart that
     * same instance.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    @Before
    public void signIn() {
        // Clears server state so coins, names and pictures from an earlier test do not carry over.
        TestServer.server().reset();
        // The fourth argument is the stored phone number; edit profile shows it before Account Kit
        // replaces it.
        user = TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "9876500000");
        // The number AccountKitActivity hands back in these tests; one test sets it to null and
        // then expects the cancelled path.
        AccountKit.phoneNumber = "+919876543210";
    }

    /** Opens the home screen and selects its Profile tab, as the user does. */
    private ProfileFragment openProfileTab() {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        TestServer.waitForCalls();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).view.performClick();
        // Two seconds of looper time let the tab's page post any delayed load before the network
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.waitForCalls();
        // Several fragments can be attached to the pager at once, so only the visible
        // ProfileFragment counts as the open tab.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment && f.isVisible()) return (ProfileFragment) f;
        }
        throw new AssertionError("the profile tab did not open");
    }

    private Intent click(ProfileFragment profile, int id) {
        profile.getView().findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click's intent
        // must be read before the next click.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens edit profile from the profile tab; the home screen goes to the back. */
    private EditProfileActivity openEditProfile(ProfileFragment profile) {
        Intent intent = click(profile, R.id.txt_user_edit_profile);
        // Pausing and stopping home matches it going to the back, which makes the later
        // homeController.restart() a valid lifecycle step.
        homeController.pause().stop();
        // Built from the intent the profile tab actually sent, so any extras it carries reach the
        // edit screen.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        TestServer.waitForCalls();
        return edit;
    }

    /** Answers the screen the app started for a result with what that screen returns. */
    private void answer(Activity activity, String action, Intent result) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Checking the action first makes a start of the wrong screen fail here instead of getting
        // the answer.
        assertEquals(action, started.intent.getAction());
        // receiveResult delivers RESULT_OK with the original request code; the server wait
        // afterwards covers any upload that result starts.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestServer.waitForCalls();
    }

    private static Bitmap picture(int size) {
        // A blank square ARGB_8888 bitmap; only its width is ever checked, so its pixels do not
        // matter.
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    /** Waits (bounded) until Glide has shown the picture at this address in the view. */
    private static void waitForPicture(ImageView view, String address) throws InterruptedException {
        Request request = null;
        // Up to 500 rounds of a looper idle and a 10 ms sleep, about 5 s, since Glide loads off
        // the main thread and posts the result back.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = (Request) view.getTag(R.id.glide_custom_view_target_tag);
            // Glide keeps the view's current request under this tag id; its model field, read by
            // reflection, is the address it was asked for, and isComplete means the image arrived.
            if (request != null && request.isComplete() && address.equals(ReflectionHelpers.getField(request, "model"))) {
                return;
            }
            Thread.sleep(10);
        }
        // The message shows the last model seen, or null when no request was ever set on the view.
        throw new AssertionError("the picture was not shown: " + ReflectionHelpers.getField(request, "model"));
    }

    @Test
    public void profileTabShowsTheUserAndBalanceAndOpensItsLinks() throws Exception {
        String picture = TestServer.server().baseUrl() + "img/asha.png";
        // Stored in default shared preferences before the activity is built, so the tab has the
        // address when it first binds.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppConstants.keyUserImage, picture).commit();
        ProfileFragment profile = openProfileTab();
        waitForPicture(profile.profileImage, picture);
        assertEquals("Asha Rao", text(profile, R.id.txt_user_name_profile));
        assertEquals("asha@example.com", text(profile, R.id.txt_user_email_profile));
        assertEquals("100 Coins", text(profile, R.id.prof_frag_coin));

        assertEquals(MyCoinsActivity.class.getName(), click(profile, R.id.layoutMyCoins).getComponent().getClassName());
        assertEquals(InviteEarnActivity.class.getName(), click(profile, R.id.layoutInvite).getComponent().getClassName());
        // Only the target class is checked; the shadow records intents and starts nothing.
        assertEquals(EditProfileActivity.class.getName(), click(profile, R.id.txt_user_edit_profile).getComponent().getClassName());
        Intent points = click(profile, R.id.layoutPoint);
        assertEquals(WebViewActivity.class.getName(), points.getComponent().getClassName());
        // The points page opens in the app's web view, with its address in the website_address
        // extra.
        assertEquals(AppConstants.pointsUrl, points.getStringExtra("website_address"));
        assertEquals(AboutUsActivity.class.getName(), click(profile, R.id.layoutAboutUs).getComponent().getClassName());
        Intent rate = click(profile, R.id.layoutRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate us is a VIEW intent whose data is the store address with this package name
        // appended.
        assertEquals(AppConstants.playStoreUrl + home.getPackageName(), rate.getDataString());
    }

    private static String text(ProfileFragment profile, int id) {
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void logOutClearsTheUserAndOpensSignInAlone() {
        ProfileFragment profile = openProfileTab();
        Intent next = click(profile, R.id.layoutLogout);

        assertEquals(LoginScreenActivity.class.getName(), next.getComponent().getClassName());
        int alone = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set: a new task that clears the old one leaves sign-in with nothing
        // behind it, so back cannot return to home.
        assertEquals(alone, next.getFlags() & alone);
        // Log out must empty default shared preferences entirely, not only the user fields.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().isEmpty());
    }

    @Test
    public void editProfileSavesTheNameAndTheNumberFromAccountKit() {
        EditProfileActivity edit = openEditProfile(openProfileTab());
        EditText name = edit.findViewById(R.id.edit_prof_et_name);
        EditText phone = edit.findViewById(R.id.edit_prof_et_phno);
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("9876500000", phone.getText().toString());
        // The stored name and number are prefilled, and the name field stays locked until its edit
        // icon is clicked.
        assertFalse(name.isEnabled());

        edit.findViewById(R.id.edit_prof_img_name).performClick();
        assertTrue(name.isEnabled());
        name.setText("Asha R.");
        edit.findViewById(R.id.edit_profile_img_phno).performClick();
        // The phone icon starts AccountKitActivity for a result; that screen is built and run here
        // so its own result code and intent are what edit profile receives.
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity accountKit = Robolectric.buildActivity(AccountKitActivity.class, started.intent).setup().get();
        shadowOf(edit).receiveResult(started.intent, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());
        // The field now holds the international number from Account Kit instead of the stored one.
        assertEquals("+919876543210", phone.getText().toString());

        // Save must send both fields to the server. Afterwards the server user and the prefs keys
        // keyUserName and contact all hold the new values.
        edit.findViewById(R.id.edit_profile_save).performClick();
        TestServer.waitForCalls();
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha R.", user.name);
        assertEquals("+919876543210", user.phone);
        assertEquals("Asha R.", edit.prefs.getString(AppConstants.keyUserName));
        assertEquals("+919876543210", edit.prefs.getString("contact"));
    }

    @Test
    public void saveRefusesAnEmptyNameOrNumberAndAccountKitCancelledKeepsTheNumber() {
        EditProfileActivity edit = openEditProfile(openProfileTab());
        EditText name = edit.findViewById(R.id.edit_prof_et_name);
        EditText phone = edit.findViewById(R.id.edit_prof_et_phno);
        name.setText("");
        // Each empty field is refused with its own toast before any request is sent.
        edit.findViewById(R.id.edit_profile_save).performClick();
        assertEquals(edit.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        name.setText("Asha");
        phone.setText("");
        edit.findViewById(R.id.edit_profile_save).performClick();
        assertEquals(edit.getString(R.string.please_enter_ph_number), ShadowToast.getTextOfLatestToast());
        TestServer.waitForCalls();
        // The wait before this check means a request, had one been sent, would already be
        // recorded.
        assertNull(TestServer.server().lastRequest("update_profile.php"));

        phone.setText("9876500000");
        // With no number to hand back, Account Kit returns cancelled, and the typed number must
        // stay in the field.
        AccountKit.phoneNumber = null;
        edit.findViewById(R.id.edit_profile_img_phno).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        Activity accountKit = Robolectric.buildActivity(AccountKitActivity.class, started.intent).setup().get();
        shadowOf(edit).receiveResult(started.intent, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());
        assertEquals("Login Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("9876500000", phone.getText().toString());
    }

    @Test
    public void pictureFromTheGalleryIsUploadedAndTheProfileTabShowsIt() throws Exception {
        ProfileFragment profile = openProfileTab();
        EditProfileActivity edit = openEditProfile(profile);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(40).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // A 40 px PNG is registered as the content behind a gallery uri, so the app's content
        // resolver read returns real image bytes.
        shadowOf(edit.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(png.toByteArray()));

        edit.findViewById(R.id.img_edit_photo).performClick();
        // Item 0 of the picture-source dialog is the gallery; the camera test uses item 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer(edit, Intent.ACTION_PICK, new Intent().setData(chosen));

        assertEquals("Profile photo updated", ShadowToast.getTextOfLatestToast());
        // The shown width is compared with the uploaded width rather than with 40, so the check
        // holds whatever size the app decodes to.
        int shown = ((BitmapDrawable) edit.profileImage.getDrawable()).getBitmap().getWidth();
        // user.image is the server path set by the upload; joined to the base URL it is the
        // address the prefs must now hold.
        String address = TestServer.server().baseUrl() + user.image;
        assertEquals(address, edit.prefs.getString(AppConstants.keyUserImage));
        assertEquals(shown, uploadedWidth(address));

        // Back closes edit profile, then the same home instance restarts, and its profile tab must
        // load the new address.
        edit.findViewById(R.id.editprof_back_press).performClick();
        homeController.restart().start().resume();
        TestServer.waitForCalls();
        waitForPicture(profile.profileImage, address);
    }

    @Test
    public void pictureFromTheCameraIsShownAndUploaded() throws Exception {
        EditProfileActivity edit = openEditProfile(openProfileTab());
        edit.findViewById(R.id.img_edit_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The camera answers with a bitmap in the data extra, as a thumbnail capture does, with no
        // file uri.
        answer(edit, "android.media.action.IMAGE_CAPTURE", new Intent().putExtra("data", picture(24)));

        assertEquals("Profile photo updated", ShadowToast.getTextOfLatestToast());
        assertEquals(24, ((BitmapDrawable) edit.profileImage.getDrawable()).getBitmap().getWidth());
        // For this picture, 24 px are shown and 24 px reach the server.
        assertEquals(24, uploadedWidth(TestServer.server().baseUrl() + user.image));
    }

    /** The width of the picture the server now serves at this address. */
    private static int uploadedWidth(String address) throws Exception {
        // Reads the image back over HTTP with java.net and decodes it with ImageIO on the JVM,
        // apart from Android's bitmap code.
        try (InputStream in = new URL(address).openStream()) {
            return javax.imageio.ImageIO.read(in).getWidth();
        }
    }
}
