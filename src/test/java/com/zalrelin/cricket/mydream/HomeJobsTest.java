/*
 * Robolectric tests drive HomeActivity against the GameServer from TestServer: the four-tab shell,
 * the home tab's balance and match list, the per-row countdown threads, and the dialogs shown on a
 * start marked by the splash. Every test begins in signIn, which resets the server, signs in one
 * user and fixes the rate-us counter, so later assertions can count on a 250-coin balance and no
 * rate dialog. Screens open through startHome, which waits out server calls on both sides of the
 * home tab's delayed refresh. Alerts are found with lastAlert and pressed through click, so their
 * looper-posted handlers have run before anything is checked.
 */
package com.zalrelin.cricket.mydream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;

import app.home.HomeFragment;
import app.invite.share.InviteFragment;
import app.matches2.MyMatchesFragment;
import app.participants.ui.HomeMatchAdapter;
import app.participants.ui.HomeMatchTimerThread;
import app.profile.fragments.ProfileFragment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServer;

/**
 * Home: the home shell with its four tabs, the home tab's list and balance, and the
 * first show after a start (update check, daily bonus, tell friends).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The two permissions the invite share requests, in the order the request intent carries them;
     * answerStorage compares the whole array, so order and count both matter.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Rebuilt in signIn before each test; the tests read and change user's coins, history and id
     * directly to set up or check what the app shows.
     */
    private GameServer server;
    private GameServer.User user;
    /**
     * The application's default preferences, the same store in which the app keeps coin,
     * RATE_US_DIALOG, APPLICATION_OPENS and the storage refusal flag the tests set or read.
     */
    private SharedPreferences prefs;

    @Before
    public void signIn() {
        server = TestServer.server();
        // Reset before signing in, so each test starts from the same server state.
        server.reset();
        user = TestServer.signIn("Ravi Kumar", "ravi@example.com", "g-1001", "9876543210");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With the counter at 1, each start of home only advances it: two starts take it to 3,
        // short of the value that shows the dialog. rateUsShowsOnTheFirstStartAndOnEveryFifthAfter
        // removes the key to see the first-start case.
        prefs.edit().putInt("RATE_US_DIALOG", 1).commit();
    }

    /** Opens home and lets the home tab load (its first refresh runs 1 s after it is shown). */
    private HomeActivity startHome() {
        return startHome(Robolectric.buildActivity(HomeActivity.class)).get();
    }

    /**
     * setup runs create, start and resume. The first wait covers calls made on create; the
     * one-second idle lets the tab's delayed refresh fire, and the second wait covers the calls it
     * makes. The controller is returned so a test can later pause, stop and destroy the same
     * activity.
     */
    private static ActivityController<HomeActivity> startHome(ActivityController<HomeActivity> home) {
        home.setup();
        TestServer.waitForCalls();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitForCalls();
        return home;
    }

    /** The splash's mark of a fresh start, then home: the setting.php dialogs come up. */
    private HomeActivity startAfterSplash() {
        // dailyBonusIsShownAndAddedOncePerStart shows that a later startHome without this mark
        // brings no second bonus dialog, so a test that wants the start dialogs again calls this
        // again.
        prefs.edit().putBoolean("APPLICATION_OPENS", true).commit();
        return startHome();
    }

    /** The last shown app dialog (the loading spinner is a plain framework dialog). */
    private static AlertDialog lastAlert() {
        // Walks the whole shown list rather than taking the latest dialog, since a spinner may
        // come up after the alert; null if no AlertDialog was shown in this test.
        AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) {
                last = (AlertDialog) d;
            }
        }
        return last;
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without this idle the listener the button posted would not yet have run when the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static Fragment page(HomeActivity home, int position) {
        // A FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so
        // position 2 is found as android:switcher:<viewPager id>:2; null if the pager has not
        // created that page.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    private static int iconOf(TabLayout.Tab tab) {
        // The resource id the image's background drawable was created from, which tells the
        // selected icon from the unselected one.
        return shadowOf(((ImageView) tab.getCustomView().findViewById(R.id.imageView)).getBackground()).getCreatedFromResId();
    }

    /** The user's answer to the storage request the app just made, delivered as the system delivers it. */
    private static void answerStorage(HomeActivity home, int result) {
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, so the request is taken off the started-activity queue.
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertArrayEquals(STORAGE, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Granting before the result is delivered keeps the permission state and the delivered
        // result in agreement when the activity handles it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            grantStorage(home);
        }
        // One result per name, both the same, matching the two entries of STORAGE.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
        shadowOf(getMainLooper()).idle();
    }

    /** Storage granted, and the gallery (MediaStore) takes the invite image. */
    private static void grantStorage(HomeActivity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The stream is registered at EXTERNAL_CONTENT_URI/1, the Uri assertInviteShared expects
        // as the share's stream; anInviteTheGalleryRefusesIsSharedAsTextAlone leaves it
        // unregistered and the share goes out with no stream.
        shadowOf(home.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
    }

    private void assertInviteShared(HomeActivity home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The code must be followed by a space, so an id that is only the prefix of a longer code
        // in the text does not pass.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/invite/?code=" + user.id + " "));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    // ---- the home shell

    @Test
    public void fourTabsShowTheirPagesAndSwitchIconsAndBackLeavesForTheLauncher() {
        HomeActivity home = startHome();
        TabLayout tabs = home.findViewById(R.id.tabs);
        String[] titles = {"Home", "My Matches", "Invite", "Profile"};
        Class<?>[] pages = {HomeFragment.class, MyMatchesFragment.class, InviteFragment.class, ProfileFragment.class};
        int[] on = {R.drawable.ic_home_selected, R.drawable.ic_my_matches_selected, R.drawable.ic_invite_selected, R.drawable.ic_profile_selected};
        int[] off = {R.drawable.ic_home_un_selected, R.drawable.ic_my_matches_un_selected, R.drawable.ic_invite_un_selected, R.drawable.ic_profile_un_selected};
        assertEquals(4, tabs.getTabCount());
        assertTrue(page(home, 0).getUserVisibleHint());
        // Visits 1, 2, 3 and back to 0, so each step has a different previous tab whose icon must
        // turn unselected, and the home tab is checked as a destination as well as at the start.
        for (int i : new int[]{1, 2, 3, 0}) {
            int before = tabs.getSelectedTabPosition();
            tabs.getTabAt(i).view.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView(), R.id.tab));
            assertEquals(i, home.viewPager.getCurrentItem());
            assertEquals(pages[i], page(home, i).getClass());
            // Resumed together with the visible hint shows the pager made this page its current
            // one, not just created it.
            assertTrue(page(home, i).isResumed() && page(home, i).getUserVisibleHint());
            assertEquals(on[i], iconOf(tabs.getTabAt(i)));
            assertEquals(off[before], iconOf(tabs.getTabAt(before)));
        }

        // Back on home starts the launcher's home intent and finishes, instead of returning to an
        // earlier screen.
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateUsShowsOnTheFirstStartAndOnEveryFifthAfter() {
        // With no counter stored, this start counts as the first.
        prefs.edit().remove("RATE_US_DIALOG").commit();
        // setup alone is enough here: the rate dialog is already showing once create has run,
        // before any server wait.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog rate = lastAlert();
        assertEquals("Rate our app on google play store", text(rate.getWindow().getDecorView(), android.R.id.message));
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=" + first.getPackageName(),
                shadowOf(first).getNextStartedActivity().getDataString());
        // Accepting leaves the counter at 1, the value the next starts count up from.
        assertEquals(1, prefs.getInt("RATE_US_DIALOG", 0));

        // Trace: at 4 this start only raises the counter to 5, and the shown list stays at the
        // first start's one dialog. The next start, at 5, shows the dialog, bringing the list to
        // two, and sets the counter back to 1.
        prefs.edit().putInt("RATE_US_DIALOG", 4).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(5, prefs.getInt("RATE_US_DIALOG", 0));

        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(1, prefs.getInt("RATE_US_DIALOG", 0));
    }

    // ---- the home tab's balance and list

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsBalanceAndMatchesWithAdAndEarnCardsAndOpensTheirScreens() throws Exception {
        HomeActivity home = startHome();
        HomeFragment tab = (HomeFragment) page(home, 0);
        View root = tab.getView();
        assertEquals("250", text(root, R.id.layout_home_coin));
        // The balance is also stored under coin as a string.
        assertEquals("250", prefs.getString("coin", ""));

        RecyclerView list = root.findViewById(R.id.rec_up_coming_match_list);
        // on the default small screen, once the countdown shows, a team's name keeps to one line
        TestServer.countdown(list.getChildAt(0).findViewById(R.id.txt_match_time_home));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.team1_name)).getLineCount());
        // Measured and laid out at 1080 by 4000 so all four rows are laid out and have view
        // holders for the lookups below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Two matches, then the ad card at position 2 and the earn card at position 3.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        View ad = list.findViewHolderForAdapterPosition(2).itemView;
        View earn = list.findViewHolderForAdapterPosition(3).itemView;
        // Runs any binding work the layout posted before the row texts are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("T20", text(first, R.id.match_type));
        assertEquals("Hawks", text(first, R.id.team1_name));
        assertEquals("Foxes", text(first, R.id.team2_name));
        assertEquals("3 CONTEST", text(first, R.id.txtTotalContest));
        assertEquals("Eagles", text(second, R.id.team1_name));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.cardredeemdata).getVisibility());
        assertEquals(R.id.linEarnRewards, earn.getId());

        first.findViewById(R.id.layout_card_home).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The match id travels inside the BUNDLE extra, not as a top-level extra; the first match
        // has id 1.
        assertEquals("1", details.getBundleExtra("BUNDLE").getString("match_id"));
        earn.performClick();
        assertEquals(EarnRewarsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.layoutHomeCoin).performClick();
        assertEquals(MyCoinsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The server-side balance is changed and onRefresh is called directly, so 290 can only
        // come from a fresh call, not from the stored coin preference.
        user.coins = 290;
        tab.onRefresh();
        TestServer.waitForCalls();
        assertEquals("290", text(root, R.id.layout_home_coin));
        // Still four items after the refresh, so the refresh replaces the list rather than
        // appending to it.
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.rec_up_coming_match_list)).getAdapter().getItemCount());
    }

    @Test
    public void aReusedMatchRowCountsDownItsNewMatchOnlyAndNoCountdownOutlivesHome() throws Exception {
        // The controller is kept so the same activity can be taken through pause, stop and destroy
        // at the end.
        ActivityController<HomeActivity> screen = startHome(Robolectric.buildActivity(HomeActivity.class));
        RecyclerView list = page(screen.get(), 0).getView().findViewById(R.id.rec_up_coming_match_list);
        HomeMatchAdapter adapter = (HomeMatchAdapter) list.getAdapter();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        TextView time = row.itemView.findViewById(R.id.txt_match_time_home);
        // Home has only just opened, so the first match reads 1d 23h 59m and some seconds, or
        // exactly 2d 0h 0m 0s, depending on where in the second the check fell.
        assertTrue(TestServer.countdown(time).matches("1d : 23h : 59m : \\d+s|2d : 0h : 0m : 0s"));
        // a second on, the first match shows 1d and the second 2d, whatever second home opened in
        Thread.sleep(1000);

        // the list reuses the first row for the second match, which starts a day later
        adapter.bindViewHolder(row, 1);
        // The timer runs on wall-clock time in its own thread, so real sleep is needed; the idle
        // then runs the text updates it posted to the main looper.
        Thread.sleep(150);
        shadowOf(getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Added only after the rebind has settled, so only texts written from then on are
        // collected.
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Half a second of ticks in 100 ms steps. Every collected text must start with 2d, so a
        // tick from the first match's timer still writing into the reused row would show 1d and
        // fail.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(shown.isEmpty());
        assertTrue(shown.toString(), shown.stream().allMatch(t -> t.startsWith("2d")));

        screen.pause().stop().destroy();
        // Looks through all live threads for timers still tied to this adapter; each must end
        // within one second of destroy.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HomeMatchTimerThread && ((HomeMatchTimerThread) thread).homeMatchAdapter == adapter) {
                thread.join(1000);
                assertFalse(thread.isAlive());
            }
        }
    }

    // ---- the first show after a start

    @Test
    public void dailyBonusIsShownAndAddedOncePerStart() {
        HomeActivity home = startAfterSplash();
        Dialog bonus = lastAlert();
        assertTrue(bonus.isShowing());
        assertEquals("You received 10 coin", text(bonus.getWindow().getDecorView(), R.id.txtMsg));
        // The toast, the server balance of 250 + 10 and the history entry all follow from the one
        // bonus.
        assertEquals("10 coins added to your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(260, user.coins);
        assertEquals("Daily Bonus", user.coinHistory.get(0).title);
        // The home tab already shows 260 with no manual refresh, so it reflects the bonus on its
        // own.
        assertEquals("260", text(page(home, 0).getView(), R.id.layout_home_coin));

        // Started without the APPLICATION_OPENS mark. The txtMsg filter picks out bonus dialogs
        // among all those shown in this test, and just one exists across both starts.
        startHome();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.txtMsg) != null).count());
        assertEquals(260, user.coins);
    }

    @Test
    public void newerServerVersionAsksForTheUpdateAndSkipsOnlyWhenAllowed() {
        // The server reports 1.1 while the app sends version=1.0 in its device info, so this start
        // shows the update dialog.
        server.setSetting("version", "1.1");
        HomeActivity home = startAfterSplash();
        AlertDialog update = lastAlert();
        assertEquals("A new version of the app is available.", text(update.getWindow().getDecorView(), android.R.id.message));
        // Without a skip setting the negative button stays, so the update can be skipped.
        assertEquals(View.VISIBLE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(update, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalrelin.cricket.mydream", store.getDataString());
        // The coins stay at 250, so no daily bonus was added on this start.
        assertEquals(250, user.coins);

        // skip 0 hides the negative button on the next marked start, leaving only the way to the
        // store.
        server.setSetting("skip", "0");
        startAfterSplash();
        update = lastAlert();
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aSettingWithoutAVersionStillGivesTheDailyBonus() {
        // An empty version is not taken as newer; the start goes on to the bonus as usual.
        server.setSetting("version", "");
        startAfterSplash();
        assertEquals("You received 10 coin", text(lastAlert().getWindow().getDecorView(), R.id.txtMsg));
        assertEquals(260, user.coins);
    }

    @Test
    public void tellFriendsAsksForStorageThenSharesTheInviteImageAndText() {
        HomeActivity home = startAfterSplash();
        Dialog bonus = lastAlert();
        bonus.findViewById(R.id.cardTellFriends).performClick();
        // The card closes the bonus dialog before the storage request is made.
        assertFalse(bonus.isShowing());
        answerStorage(home, PackageManager.PERMISSION_GRANTED);
        assertInviteShared(home);
    }

    @Test
    public void anInviteTheGalleryRefusesIsSharedAsTextAlone() {
        // storage allowed, but the gallery takes no image
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        HomeActivity home = startAfterSplash();
        // With storage already granted no request is made, so the next started activity is the
        // chooser itself.
        lastAlert().findViewById(R.id.cardTellFriends).performClick();

        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/invite/?code=" + user.id + " "));
        // The gallery took no image, so the share carries the text alone.
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aDeniedStorageRequestAsksAgainAndTheGrantReachesTheShare() {
        HomeActivity home = startAfterSplash();
        lastAlert().findViewById(R.id.cardTellFriends).performClick();
        // Set before the denial is delivered, so the app finds it should explain and shows the
        // Need Storage Permission dialog instead of giving up.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        answerStorage(home, PackageManager.PERMISSION_DENIED);
        AlertDialog rationale = lastAlert();
        assertEquals("Need Storage Permission", text(rationale.getWindow().getDecorView(), R.id.alertTitle));
        // The positive button makes a fresh request, which answerStorage then grants.
        click(rationale, DialogInterface.BUTTON_POSITIVE);
        answerStorage(home, PackageManager.PERMISSION_GRANTED);
        assertInviteShared(home);
    }

    @Test
    public void storageRefusedForGoodIsGrantedInSettingsAndTheShareGoesOn() {
        // A true flag stored under the permission's name makes the tap skip the system request and
        // go straight to the dialog that leads to settings.
        prefs.edit().putBoolean(STORAGE[0], true).commit();
        HomeActivity home = startAfterSplash();
        lastAlert().findViewById(R.id.cardTellFriends).performClick();
        AlertDialog askAgain = lastAlert();
        click(askAgain, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Go to Permissions to Grant Storage", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        grantStorage(home);
        // Settings comes back canceled and with no data, as after a back press; the app checks
        // again and, with storage now granted, shares.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertInviteShared(home);
    }
}
