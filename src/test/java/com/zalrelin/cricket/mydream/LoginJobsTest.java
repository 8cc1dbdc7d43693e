/*
 * Robolectric tests follow a user from the launcher through the splash, Google sign-in, the
 * referral code screen and the mobile number screen. They check which screen each step opens, what
 * reaches the GameServer from TestServer and what lands in default preferences. The Google and
 * AccountKit screens answer from the static SignInHubActivity.account and AccountKit.phoneNumber,
 * which tests set and which setUp and restoreStandIns save and put back. Screens started for a
 * result run through returnResult; next and signIn also check that only one screen was opened.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.accountkit.AccountKit;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;
import com.zalrelin.cricket.mydream.activity.login.ReferralCodeActivity;
import com.zalrelin.cricket.mydream.activity.login.SplashScreenActivity;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServer;

/** Login: the launcher's routing, Google sign-in, the referral code and the mobile number. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private SharedPreferences prefs;
    /**
     * Values of the static fields as found before the test, put back in restoreStandIns so a
     * test's account or phone cannot carry into the next test.
     */
    private GoogleSignInAccount standInAccount;
    private String standInPhone;

    @Before
    public void setUp() {
        TestServer.server().reset();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        standInAccount = SignInHubActivity.account;
        standInPhone = AccountKit.phoneNumber;
    }

    @After
    public void restoreStandIns() {
        SignInHubActivity.account = standInAccount;
        AccountKit.phoneNumber = standInPhone;
    }

    // ---- the launcher

    @Test
    public void freshInstallOpensSignInAfterTheSplash() {
        // Started through the launch intent, so the manifest's launcher entry is what gets
        // checked.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        assertTrue(splash instanceof SplashScreenActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs only tasks already due, so nothing has opened before the splash's two-second
        // delay passes.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start(next(splash, LoginScreenActivity.class)) instanceof LoginScreenActivity);
        assertTrue(splash.isFinishing());
        // The splash marks the start with APPLICATION_OPENS; HomeJobsTest sets the same flag to
        // bring up the start dialogs on home.
        assertTrue(prefs.getBoolean("APPLICATION_OPENS", false));
    }

    @Test
    public void launcherOpensVerifyMobileWithoutPhoneAndHomeWithOne() {
        // Signed in with an empty phone, so the first run must go to mobile verification.
        TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "");
        splashOpens(VerifyMobileActivity.class);
        // The second run differs only in the contact stored on the device.
        prefs.edit().putString("contact", "9000000001").commit();
        splashOpens(HomeActivity.class);
    }

    private void splashOpens(Class<?> screen) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, screen);
    }

    // ---- Google sign-in

    @Test
    public void newGoogleUserIsSignedInStoredAndSentToReferralOnce() {
        // The image Uri only has to come through as text into the image field and user_image.
        SignInHubActivity.account = new GoogleSignInAccount("Kiran Das", "kiran@example.com", "g-kiran",
                Uri.parse("http://127.0.0.1/kiran.png"));
        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        Intent opened = signIn(login);

        Map<String, String> sent = TestServer.server().lastRequest("login.php");
        assertEquals("Kiran Das", sent.get("name"));
        assertEquals("kiran@example.com", sent.get("email"));
        assertEquals("g-kiran", sent.get("social_id"));
        assertEquals("http://127.0.0.1/kiran.png", sent.get("image"));
        // The recaptcha value is only checked to be non-empty.
        assertFalse(sent.get("recaptcha").isEmpty());
        // Fields are joined with || and only the part up to udid= is fixed, so the check stops at
        // the prefix.
        assertTrue(sent.get("d_info"), sent.get("d_info").startsWith(
                "name=" + Build.MANUFACTURER + "||model=" + Build.MODEL + "||version=1.0||udid="));

        // The stored token finds the server's user, so it must be the token the server issued for
        // this sign-in.
        GameServer.User user = TestServer.server().user(prefs.getString("token", ""));
        assertEquals("g-kiran", user.socialId);
        assertEquals(user.id, prefs.getString("user_id", ""));
        assertEquals("Kiran Das", prefs.getString("user_name", ""));
        assertEquals("kiran@example.com", prefs.getString("email_id", ""));
        assertEquals("g-kiran", prefs.getString("social_id", ""));
        assertEquals("http://127.0.0.1/kiran.png", prefs.getString("user_image", ""));
        assertEquals(ReferralCodeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void knownUserGoesToVerifyMobileWithoutPhoneAndHomeWithOne() {
        // Registered on the server first, so this sign-in finds an existing user, skips referral,
        // and is routed by phone alone.
        GameServer.User known = TestServer.server().signIn("Asha Rao", "asha@example.com", "g-asha", "");
        SignInHubActivity.account = new GoogleSignInAccount("Asha Rao", "asha@example.com", "g-asha", null);
        Intent opened = signIn(Robolectric.buildActivity(LoginScreenActivity.class).setup().get());
        assertEquals(VerifyMobileActivity.class.getName(), opened.getComponent().getClassName());

        // The phone now comes back with the login and is stored as contact.
        TestServer.server().setPhone(known, "9000000002");
        opened = signIn(Robolectric.buildActivity(LoginScreenActivity.class).setup().get());
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9000000002", prefs.getString("contact", ""));
    }

    @Test
    public void refusedSignInShowsTheServersMessage() {
        // An account with empty email and social id gets the failure toast, opens no screen and
        // stores no token.
        SignInHubActivity.account = new GoogleSignInAccount("No Mail", "", "", null);
        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        login.findViewById(R.id.relGoogleLogin).performClick();
        returnResult(login);
        TestServer.waitForCalls();

        assertEquals("Sign-in failed, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs.getString("token", ""));
    }

    @Test
    public void signInWhoseServerCallFailsSaysSoAndStoresNothing() throws Exception {
        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        // Set after the screen is built, so only the sign-in call meets the dead server.
        TestServer.goOffline();
        // No screen opens, so signIn returns null.
        assertNull(signIn(login));

        assertEquals("Sign-in failed, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("token", ""));
        assertFalse(login.isFinishing());
    }

    /** The ok button (settings, then System.exit(0)) would end the test JVM, so only close is clicked. */
    @Test
    public void offlineSignInShowsTheNoConnectionDialogAndCloseKeepsTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the click shows the dialog and starts no Google screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        login.findViewById(R.id.relGoogleLogin).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet Connection",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please turn on internet connection to continue",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
    }

    /** Clicks sign-in, lets the Google stand-in answer and the server reply; the one screen opened next. */
    private static Intent signIn(LoginScreenActivity login) {
        login.findViewById(R.id.relGoogleLogin).performClick();
        returnResult(login);
        TestServer.waitForCalls();
        Intent opened = shadowOf(login).getNextStartedActivity();
        // A second started activity would mean the result was handled twice.
        assertNull("opened twice", shadowOf(login).getNextStartedActivity());
        return opened;
    }

    // ---- referral code

    @Test
    public void installReferrerCodeIsSubmittedAndGoesToVerifyMobile() {
        GameServer.User user = TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "");
        // A referrer that is just 1 is taken as a referral code and filled into the field.
        playStoreReferrer("1");
        ReferralCodeActivity referral = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
        // Lets the service binding and its callback deliver the referrer to the field.
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = referral.findViewById(R.id.act_get_ref_et_code);
        assertEquals("1", code.getText().toString());

        referral.findViewById(R.id.refercode_submit).performClick();
        TestServer.waitForCalls();
        assertEquals("1", user.referredBy);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Referral code applied"));
        next(referral, VerifyMobileActivity.class);
        assertTrue(referral.isFinishing());
    }

    @Test
    public void referralRefusesEmptyAndWrongCodesAndSkipGoesToVerifyMobile() {
        GameServer.User user = TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "");
        // A referrer in utm form gives no code, so the field stays empty.
        playStoreReferrer("utm_source=google-play&utm_medium=organic");
        ReferralCodeActivity referral = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = referral.findViewById(R.id.act_get_ref_et_code);
        assertEquals("", code.getText().toString());

        referral.findViewById(R.id.refercode_submit).performClick();
        assertEquals(referral.getString(R.string.please_enter_referral_code), ShadowToast.getTextOfLatestToast());
        // The empty code is stopped on the device: no add_referral.php request is made.
        assertNull(TestServer.server().lastRequest("add_referral.php"));

        // The server refuses 9999 as invalid, leaving referredBy unset and opening no screen.
        code.setText("9999");
        referral.findViewById(R.id.refercode_submit).performClick();
        TestServer.waitForCalls();
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast());
        assertNull(user.referredBy);
        assertNull(shadowOf(referral).getNextStartedActivity());

        referral.findViewById(R.id.act_get_ref_skip).performClick();
        next(referral, VerifyMobileActivity.class);
    }

    /** Puts a Play Store on the device whose install referrer service answers this referrer. */
    private static void playStoreReferrer(String referrer) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        // The install referrer client looks for the Play Store package and a service that answers
        // the bind action, so both are put on the device.
        packages.installPackage(store);
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        // Binding that component hands back this stub, whose overridden method answers every
        // request with the same details bundle.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        return details;
                    }
                });
    }

    // ---- the mobile number

    @Test
    public void accountKitNumberIsSavedAndOpensHome() {
        GameServer.User user = TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "");
        AccountKit.phoneNumber = "+919812345678";
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class).setup().get();
        // Starts the AccountKit screen for a result, which returnResult runs and answers.
        verify.findViewById(R.id.act_verify_mobile_layout).performClick();
        returnResult(verify);
        TextView number = verify.findViewById(R.id.getmobilenum);
        assertEquals("+919812345678", number.getText().toString());

        // The number shown in the field is what the submit sends and stores as contact.
        verify.findViewById(R.id.verifynum_submit).performClick();
        TestServer.waitForCalls();
        assertEquals("+919812345678", user.phone);
        assertEquals("+919812345678", prefs.getString("contact", ""));
        assertEquals("Mobile number saved", ShadowToast.getTextOfLatestToast());
        next(verify, HomeActivity.class);
    }

    @Test
    public void emptyMobileNumberIsRefused() {
        TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "");
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class).setup().get();
        // The empty number is stopped on the device: no add_number.php request and no screen.
        verify.findViewById(R.id.verifynum_submit).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.server().lastRequest("add_number.php"));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    // ---- helpers

    /** Builds the activity the intent names, as Android would start it. */
    private static Activity start(Intent intent) {
        try {
            // The intent is handed to buildActivity so the activity sees it as its own intent;
            // setup then runs it through create, start and resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component naming no loadable class fails the test rather than throwing a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The one screen the activity opened (no second one), which must be the given one. */
    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Draining the queue once more makes sure no further screen was opened.
        assertNull("opened twice", shadowOf(from).getNextStartedActivity());
        return next;
    }

    /** Runs the SDK screen (a stand-in) that the caller started for a result, and hands its result back. */
    private static void returnResult(Activity caller) {
        // Robolectric records a start for a result in both queues; the assertEquals also takes it
        // off the plain queue, so next and signIn see only later starts.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(started, shadowOf(caller).getNextStartedActivity());
        // The result is read after setup, so that screen must set its result while it is being
        // created.
        Activity sdk = start(started);
        shadowOf(caller).receiveResult(started, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
    }
}
