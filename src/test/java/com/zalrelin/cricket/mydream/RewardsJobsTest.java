/*
 * Covers invite sharing, the earn-rewards screen, the spin wheel and app-install offers under
 * Robolectric, with a GameServer user signed in before every test. Tests click, advance the main
 * looper with idle, which also waits for server calls, and then check the screen and the server
 * user's coinHistory. coinsSince slices the new entries off the front of that history. Shares are
 * read from the next started intent, with any chooser unwrapped. Storage prompts go through
 * DexterActivity or the system request intent and are answered by granting STORAGE on the
 * application shadow. Installs are recorded on the package manager shadow, so offer screens see
 * apps appear between pause and resume.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppConstants;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.DexterActivity;
import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;
import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.home.SpinActivity;
import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServer;

/**
 * Rewards: the invite tab and screen, earn rewards, the spin wheel and app-install offers, against
 * the stand-in server and the rewarded-video stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {

    /**
     * Both storage permissions, granted together wherever a test lets a share save its invite
     * picture.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private GameServer.User user;

    @Before
    public void signIn() {
        TestServer.server().reset();
        // A fresh user with an empty coin history; user.id is also the invite code the screens
        // show.
        user = TestServer.signIn("Earner", "earner@example.com", "earner-1", "");
        // Robolectric can't close the media store's file on this JVM (java.io is not opened to it),
        // so the first picture the app inserts is written to memory
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new ByteArrayOutputStream());
    }

    private static void idle(int seconds) {
        // Runs posted and delayed main-thread work for the given seconds, then waits for any
        // replies it started; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TestServer.waitForCalls();
    }

    private List<String> coinsSince(int before) {
        // Takes the entries added since before and renders each as "title amount"; for example, a
        // history of 4 after before = 3 gives subList(0, 1), such as ["Video Rewards 5"].
        return user.coinHistory.subList(0, user.coinHistory.size() - before).stream()
                .map(c -> c.title + " " + c.amount).collect(Collectors.toList());
    }

    /** The text the app shared: the chooser's inner intent, or the WhatsApp intent itself. */
    private static Intent shared(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A chooser wraps the real share in EXTRA_INTENT, while a share aimed at one package is
        // started directly, so either way the result carries the text and type.
        return Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
    }

    private static void install(String packageName) {
        // Only the package name is set, which is enough for the package manager shadow to list it
        // as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The offer list, laid out so that its rows exist. */
    private static RecyclerView offerRows(AppInstallOfferActivity offers) {
        // Measuring and laying out at 1000x2000 makes the recycler bind its rows, so getChildAt
        // can find them.
        offers.offerList.measure(0, 0);
        offers.offerList.layout(0, 0, 1000, 2000);
        return offers.offerList;
    }

    /** The storage prompt that Dexter opened for the activity, answered with Allow. */
    private static void allowStorage(Activity activity) {
        // Dexter asks through its own activity; it is built, its request is read, both permissions
        // are granted on the application and a granted result is passed back.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The grant array has two entries, one for each permission in STORAGE, in the same order
        // as requestedPermissions.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    private static void assertInvite(Intent share, String type, String text) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(type, share.getType());
        // The text is checked by containment, and the message shows the full text when it fails.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(text));
    }

    @Test
    public void inviteTabShowsCodeCopiesAndShares() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        // The shown invite code is the user's id.
        assertEquals(user.id, ((TextView) home.findViewById(R.id.tv_Capthch_Code)).getText().toString());

        home.findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully!", ShadowToast.getTextOfLatestToast());

        // Drops the intents recorded while home started, so the next read is the prompt or the
        // share.
        shadowOf(home).clearNextStartedActivities();
        // the first share asks for storage; the share goes ahead once it is allowed
        home.findViewById(R.id.share_whatsapp).performClick();
        allowStorage(home);
        Intent whatsapp = shared(home);
        // This share is aimed at the com.whatsapp package as plain text, while share_more sends an
        // image type with a stream.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertInvite(whatsapp, "text/plain", "*SAMPLEAPP* using http://app.example/invite/?code=" + user.id);
        home.findViewById(R.id.share_more).performClick();
        Intent more = shared(home);
        assertInvite(more, "image/*", "invite code : *" + user.id + "*");
        // The stream is a content uri under the media provider, where the invite picture was
        // saved.
        assertTrue(more.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }

    @Test
    public void inviteEarnScreenSharesItsOwnText() {
        InviteEarnActivity invite = Robolectric.buildActivity(InviteEarnActivity.class).setup().get();
        // InviteEarnActivity has share texts of its own, different from the home tab's, checked
        // below.
        assertEquals(user.id, ((TextView) invite.findViewById(R.id.tv_Capthch_Code)).getText().toString());
        invite.findViewById(R.id.txtCopy).performClick();
        assertEquals(user.id, ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        invite.findViewById(R.id.share_more).performClick();
        allowStorage(invite);
        assertInvite(shared(invite), "image/*", "http://share.example/invite/?code=" + user.id);
        // No prompt comes this time, because storage was granted during the first share.
        invite.findViewById(R.id.share_whatsapp).performClick();
        Intent whatsapp = shared(invite);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // This text has a line break between "using" and the link.
        assertInvite(whatsapp, "text/plain", "*MYDREAM* using \n http://share.example/invite/?code=" + user.id);
    }

    @Test
    public void invitesTheGalleryRefusesAreSharedAsTextAlone() {
        // the test's own picture row takes the one place the gallery can write to
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // With that slot taken, saving the picture cannot succeed, and each of the three share
        // screens must still send the text with no EXTRA_STREAM.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        InviteEarnActivity invite = Robolectric.buildActivity(InviteEarnActivity.class).setup().get();
        invite.findViewById(R.id.share_more).performClick();
        Intent share = shared(invite);
        assertInvite(share, "image/*", "code=" + user.id);
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        EarnRewarsActivity earn = Robolectric.buildActivity(EarnRewarsActivity.class).setup().get();
        earn.findViewById(R.id.linInviteFriends).performClick();
        // A second of looper time runs any work the click posted before the share is read.
        idle(1);
        share = shared(earn);
        assertInvite(share, "image/*", "code=" + user.id);
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.share_more).performClick();
        idle(1);
        share = shared(home);
        assertInvite(share, "image/*", "code=" + user.id);
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void earnRewardsVideoAddsFiveCoinsOnceAndOpensOffersAndSpin() {
        EarnRewarsActivity earn = Robolectric.buildActivity(EarnRewarsActivity.class).setup().get();
        // Balance and history size are captured first, so only this video's credit is compared.
        int before = user.coinHistory.size(), coins = user.coins;
        earn.findViewById(R.id.linRewardVideo).performClick();
        idle(1);
        // Exactly one new entry, so the video reward is credited once.
        assertEquals(Collections.singletonList("Video Rewards 5"), coinsSince(before));
        assertEquals(coins + 5, user.coins);
        assertEquals("5 coins added to your wallet", ShadowToast.getTextOfLatestToast());

        earn.findViewById(R.id.linAppInstall).performClick();
        assertEquals(AppInstallOfferActivity.class.getName(), shadowOf(earn).getNextStartedActivity().getComponent().getClassName());
        earn.findViewById(R.id.linSpin).performClick();
        assertEquals(SpinActivity.class.getName(), shadowOf(earn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void earnVideoAfterSpinScreenStillCreditsTheVideoReward() {
        // Controller kept so the earn screen can be stopped while spin runs and then brought back.
        ActivityController<EarnRewarsActivity> earn = Robolectric.buildActivity(EarnRewarsActivity.class).setup();
        earn.get().findViewById(R.id.linSpin).performClick();
        earn.pause().stop();
        // The spin screen runs its full lifecycle and is destroyed; the earn screen's video must
        // still credit a video reward afterwards.
        Robolectric.buildActivity(SpinActivity.class, shadowOf(earn.get()).getNextStartedActivity()).setup().pause().stop().destroy();
        earn.restart().start().resume();

        int before = user.coinHistory.size();
        earn.get().findViewById(R.id.linRewardVideo).performClick();
        idle(1);
        assertEquals(Collections.singletonList("Video Rewards 5"), coinsSince(before));
    }

    @Test
    public void earnInviteFriendsSharesOnceStorageIsGrantedInSettings() {
        EarnRewarsActivity earn = Robolectric.buildActivity(EarnRewarsActivity.class).setup().get();
        earn.findViewById(R.id.linInviteFriends).performClick();
        // The first click asks through the system: the shadow records the request and the started
        // REQUEST_PERMISSIONS intent, which is left unanswered.
        assertEquals(STORAGE[0], shadowOf(earn).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(earn).getNextStartedActivity().getAction());

        // asked before: the app sends the user to its settings page
        earn.findViewById(R.id.linInviteFriends).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog button posted without moving the clock.
        idle(0);
        Intent settings = shadowOf(earn).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Storage is granted before the result comes back, with RESULT_CANCELED as when the user
        // backs out of settings, and the share must then go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(earn).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertInvite(shared(earn), "image/*", "invite code : *" + user.id + "*");
    }

    @Test
    public void spinClaimAddsThePrizeShowsBalanceAndWaitsTenMinutes() {
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // on the default small screen the button is shown whole below the wheel
        Rect shown = new Rect();
        assertTrue(spin.spinButton.getGlobalVisibleRect(shown));
        // The visible rect's height equals the button's height, so no part of the button is
        // clipped.
        assertEquals(spin.spinButton.getHeight(), shown.height());
        int before = user.coinHistory.size();
        spin.spinButton.performClick();
        // selectedPrize is an index fixed at the click; the prize is 10 coins per step, so index 2
        // gives 30.
        int prize = 10 * (spin.selectedPrize + 1);
        // Five seconds of looper time let the spin finish and the prize dialog appear.
        idle(5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have received " + prize + " coins, To add in your wallet , You have to watch video ads.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog credits the prize as one "Spin Rewards" entry.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(Collections.singletonList("Spin Rewards " + prize), coinsSince(before));
        assertEquals(String.valueOf(user.coins), spin.coinText.getText().toString());
        assertFalse(spin.spinButton.isEnabled());
        // The button now counts down ten minutes as "mm : ss", so just after the claim it reads 09
        // : 5x.
        assertTrue(spin.spinButton.getText().toString().startsWith("09 : 5"));

        // the stored wait holds on a new visit too, until it has run out
        SpinActivity again = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // A second visit keeps the stored wait: a minute later its button reads 08 : 5x.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        idle(1);
        assertFalse(again.spinButton.isEnabled());
        assertTrue(again.spinButton.getText().toString().startsWith("08 : 5"));
        // Nine more minutes, ten in all, end the wait, and the button is enabled with its plain
        // label.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(9));
        idle(1);
        assertTrue(again.spinButton.isEnabled());
        assertEquals("Spin", again.spinButton.getText().toString());
    }

    @Test
    public void appOfferIsCreditedOnceItsAppIsInstalled() {
        // Kept so the screen can be stopped while the app is installed and resumed afterwards.
        ActivityController<AppInstallOfferActivity> controller = Robolectric.buildActivity(AppInstallOfferActivity.class).setup();
        AppInstallOfferActivity offers = controller.get();
        idle(1);
        RecyclerView list = offerRows(offers);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Quiz Time", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.txtCoin)).getText().toString());
        list.getChildAt(0).performClick();
        // A row click opens the market link for that offer's package.
        assertEquals("market://details?id=com.example.quiztime", shadowOf(offers).getNextStartedActivity().getDataString());

        controller.pause().stop();
        install("com.example.quiztime");
        int before = user.coinHistory.size();
        controller.restart().start().resume();
        idle(1);
        // Both the restart and a second pause and resume come after the install, and the single
        // history entry shows the credit is given only once.
        controller.pause().resume();
        idle(1);
        assertEquals(Collections.singletonList("com.example.quiztime 50"), coinsSince(before));
        assertEquals(String.valueOf(user.coins), offers.coinText.getText().toString());
        // The credited app's offer leaves the list, so two rows become one.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void offersOutliveAnErrorReplyAndOpenTheWebStoreWithNoStoreApp() {
        // The offers request fails at this address, and the progress dialog must be dismissed
        // anyway.
        AppConstants.baseUrl = TestServer.server().baseUrl() + "gone/"; // answers 404
        AppInstallOfferActivity failed = Robolectric.buildActivity(AppInstallOfferActivity.class).setup().get();
        idle(1);
        assertFalse(failed.progressDialog.isShowing());
        TestServer.server();

        AppInstallOfferActivity offers = Robolectric.buildActivity(AppInstallOfferActivity.class).setup().get();
        idle(1);
        // only a browser can open links: the market link finds no app
        String web = "https://play.google.com/store/apps/details?id=com.example.quiztime";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(offers.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities(true), startActivity throws for an intent nothing resolves, so the
        // market link fails and the web address registered above must open instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        offerRows(offers).getChildAt(0).performClick();
        assertEquals(web, shadowOf(offers).getNextStartedActivity().getDataString());
    }

    @Test
    public void installedAppsAreNotOfferedAndARefusedCreditStaysPending() {
        // Installed before the screen loads, so its offer is left out and only the other one is
        // listed.
        install("com.example.quiztime");
        ActivityController<AppInstallOfferActivity> controller = Robolectric.buildActivity(AppInstallOfferActivity.class).setup();
        AppInstallOfferActivity offers = controller.get();
        idle(1);
        RecyclerView list = offerRows(offers);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Word Hunt", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());

        list.getChildAt(0).performClick();
        install("com.example.wordhunt");
        TestServer.signIn("Earner", "earner@example.com", "earner-1", ""); // the screen's token is now stale
        int before = user.coinHistory.size();
        // Resuming finds the new install and asks for the credit with the old token, which the
        // server refuses.
        controller.pause().resume();
        idle(1);
        assertEquals("Invalid token, please sign in again", ShadowToast.getTextOfLatestToast());
        assertEquals(before, user.coinHistory.size());
        // The refused package stays under AppPackage in default prefs, and no coin entry is added.
        assertEquals("com.example.wordhunt", PreferenceManager.getDefaultSharedPreferences(offers).getString("AppPackage", ""));
    }
}
