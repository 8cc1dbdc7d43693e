/*
 * Robolectric tests of the wallet screens, run against the local GameServer. Each test starts from
 * a reset server and a signed-in user with a phone. It seeds history through the same ApiService
 * calls the app makes, then opens My coins, the redeem screen or Get coins. It checks both the
 * screen and the server-side user. Every screen action is followed by TestServer.waitForCalls(),
 * so requests finish and replies are drawn before asserting. Helpers find fragments by the view
 * pager id, read adapter rows with null ad rows skipped, and walk view trees to find cards by
 * their text.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.unity3d.services.core.properties.SdkProperties;
import com.zalrelin.cricket.mydream.activity.home.SpinActivity;
import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;
import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.profile.RedeemCoinActivity;
import com.zalrelin.cricket.mydream.model.Coin;
import com.zalrelin.cricket.mydream.model.Redeem;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import app.profile.fragments.RedeemFragment;
import app.profile.fragments.TransactionsFragment;
import app.util2.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServer;

/**
 * Wallet: my coins (balance, coin history pages, redeem history), redeeming coins
 * for a gift card and getting coins by a rewarded video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WalletJobsTest {

    /**
     * Set in signIn() and possibly replaced by a test; the coin asserts read this server-side
     * object directly.
     */
    private GameServer.User user;

    @Before
    public void signIn() {
        // reset() must run before signIn(), so the user is created on the fresh server state.
        TestServer.server().reset();
        user = TestServer.signIn("Asha Rao", "asha@example.com", "g-asha", "9876500000");
    }

    private static ApiService api() {
        return ApiClient.getService();
    }

    /** Earns coins the way other screens do, one history row each. */
    private void earn(int times) throws IOException {
        // execute() is synchronous, so each row, titled "Quiz 0", "Quiz 1" and so on, exists
        // before the loop goes on or a screen opens.
        for (int i = 0; i < times; i++) api().addCoin(user.token, "Quiz " + i, 1).execute();
    }

    private void redeem(int times) throws IOException {
        // Each call adds one redeem row; execute() is synchronous, so the rows exist before a
        // screen opens.
        for (int i = 0; i < times; i++) api().redeemwalletPaytmPaypal(user.token, 1, 2, "asha@example.com").execute();
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the screen visible, so its load calls are
        // already sent when waitForCalls() waits for them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestServer.waitForCalls();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end as the user does, and lets the page it asks for come in. */
    private static void scrollToEnd(RecyclerView list) {
        // Idling a second of the paused clock lets delayed posts run, so the list has laid out its
        // rows before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A scroll far past the end stops at the last row, as a user reaching the bottom does.
        list.scrollBy(0, 1_000_000);
        TestServer.waitForCalls();
    }

    private static TransactionsFragment coinHistory(MyCoinsActivity myCoins) {
        // The view pager id yields the fragment showing in it; before openRedeemTab() that is the
        // coin history.
        return (TransactionsFragment) myCoins.getSupportFragmentManager().findFragmentById(R.id.viewpager_wallet);
    }

    private static RedeemFragment openRedeemTab(MyCoinsActivity myCoins) {
        ((TabLayout) myCoins.findViewById(R.id.wallet_tablayout)).getTabAt(1).view.performClick();
        // The switch makes the redeem fragment load its page, which is waited for before the
        // fragment is looked up.
        TestServer.waitForCalls();
        return (RedeemFragment) myCoins.getSupportFragmentManager().findFragmentById(R.id.viewpager_wallet);
    }

    /** The coin rows of the list, ad rows left out. */
    private static List<Coin> coins(TransactionsFragment history) {
        List<Coin> rows = new ArrayList<>();
        // Null entries are ad rows, so the counts in the tests are of real rows only.
        for (Coin c : history.getAdapter().items) if (c != null) rows.add(c);
        return rows;
    }

    private static List<Redeem> redeems(RedeemFragment history) {
        List<Redeem> rows = new ArrayList<>();
        for (Redeem r : history.getAdapter().redeems) if (r != null) rows.add(r);
        return rows;
    }

    /** The first view under root showing this text. */
    private static View find(View root, String text) {
        // Depth-first in child order, so the first match in layout order wins; gives null when no
        // TextView shows exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void myCoinsShowsBalanceHistoryPagesAndRedeemStates() throws IOException {
        // 32 earned rows, 2 redeem rows and the signup bonus make 35 history rows. The first page
        // shows 30, and scrolling must bring the last 5.
        earn(32);
        redeem(2);
        // Gives one redeem status "1", so the redeem tab must show one success row and one pending
        // row.
        user.redeems.get(0).status = "1";
        MyCoinsActivity myCoins = open(MyCoinsActivity.class, new Intent());
        assertEquals("130 Coins", text(myCoins.getWindow().getDecorView(), R.id.act_mycoins_current_bal));
        assertEquals("130", new PrefsHelper(myCoins).getString("coin"));

        TransactionsFragment history = coinHistory(myCoins);
        assertEquals(30, coins(history).size());
        // The newest row leads: a redeem first, and the signup bonus last.
        assertEquals("Redeem", coins(history).get(0).title);
        scrollToEnd((RecyclerView) history.getView().findViewById(R.id.act_bal_recycler));
        List<String> ids = new ArrayList<>();
        for (Coin c : coins(history)) ids.add(c.id);
        assertEquals(35, ids.size());
        // The set size equals the list size only if the second page repeated no row of the first.
        assertEquals(35, new HashSet<>(ids).size());
        assertEquals("Signup Bonus", coins(history).get(34).title);
        // A refresh reloads from page 0 and replaces the list, so it goes back to 30 rows instead
        // of appending.
        history.onRefresh();
        TestServer.waitForCalls();
        assertEquals(30, coins(history).size());

        RedeemFragment redeemHistory = openRedeemTab(myCoins);
        View list = redeemHistory.getView().findViewById(R.id.act_redeem_recycler);
        assertEquals(2, redeems(redeemHistory).size());
        assertEquals("success", text(((RecyclerView) list).getChildAt(0), R.id.redeem_status));
        assertEquals("pending", text(((RecyclerView) list).getChildAt(1), R.id.redeem_status));

        // Both buttons only start activities, and getNextStartedActivity() takes each intent off
        // the shadow in order.
        myCoins.findViewById(R.id.act_my_coin_get_coin).performClick();
        assertEquals(GetCoinActivity.class.getName(), shadowOf(myCoins).getNextStartedActivity().getComponent().getClassName());
        myCoins.findViewById(R.id.btn_coinRedeem).performClick();
        assertEquals(RedeemCoinActivity.class.getName(), shadowOf(myCoins).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the redeem screen from my coins and taps the card with this title. */
    private RedeemCoinActivity chooseCard(MyCoinsActivity myCoins, String title) {
        myCoins.findViewById(R.id.btn_coinRedeem).performClick();
        RedeemCoinActivity redeem = open(RedeemCoinActivity.class, shadowOf(myCoins).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The title must be on screen, since the found view is used without a null check. Walking
        // up from the TextView reaches the clickable linCardItem card.
        View card = find(redeem.getWindow().getDecorView(), title);
        while (card.getId() != R.id.linCardItem) card = (View) card.getParent();
        card.performClick();
        return redeem;
    }

    /** Types the payout detail into the redeem dialog and presses its button. */
    private static void redeemTo(String detail) {
        // The redeem dialog opened by tapping the card is the latest dialog Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.act_bal_wallet_paypal_num)).setText(detail);
        dialog.findViewById(R.id.btnRedeem).performClick();
        TestServer.waitForCalls();
    }

    @Test
    public void redeemingAGiftCardTakesTheCoinsAndShowsAsPending() {
        // Replaces the user from @Before; the asserts below show this user holds 250 coins, enough
        // for the 200-coin card.
        user = TestServer.signIn("Ravi Kumar", "ravi@example.com", "g-1001", "");
        // Kept as a controller so My coins can be paused and resumed later, which makes it fetch
        // the balance again.
        ActivityController<MyCoinsActivity> myCoinsController = Robolectric.buildActivity(MyCoinsActivity.class).setup();
        MyCoinsActivity myCoins = myCoinsController.get();
        TestServer.waitForCalls();
        RedeemCoinActivity redeem = chooseCard(myCoins, "Google Play Code 10");
        assertEquals("250 Coins", text(redeem.getWindow().getDecorView(), R.id.txtRedeemableAmount));
        redeemTo("ravi@example.com");

        assertEquals("Your redeem request is received and pending", ShadowToast.getTextOfLatestToast());
        // 250 − 200 = 50 on the server, and the redeem screen updates its own balance text without
        // being reopened.
        assertEquals(50, user.coins);
        assertEquals("50 Coins", text(redeem.getWindow().getDecorView(), R.id.txtRedeemableAmount));
        assertEquals("1", user.redeems.get(0).type);
        assertEquals("ravi@example.com", user.redeems.get(0).detail);
        // The assert on 50 depends on this pause and resume making My coins reload its balance.
        myCoinsController.pause().resume();
        TestServer.waitForCalls();
        assertEquals("50 Coins", text(myCoins.getWindow().getDecorView(), R.id.act_mycoins_current_bal));
        RedeemFragment history = openRedeemTab(myCoins);
        RecyclerView list = history.getView().findViewById(R.id.act_redeem_recycler);
        assertEquals("200", text(list.getChildAt(0), R.id.redeem_bal_amount));
        assertEquals("pending", text(list.getChildAt(0), R.id.redeem_status));
    }

    @Test
    public void redeemRefusesAnInvalidDetailAndShowsTheServersRefusal() {
        MyCoinsActivity myCoins = open(MyCoinsActivity.class, new Intent());
        chooseCard(myCoins, "Google Play Code 10");
        // An empty detail fails the email check on the device, so no request reaches the server;
        // the null lastRequest proves it.
        redeemTo("");
        assertEquals("Email address is not valid", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.server().lastRequest("redeem_now.php"));

        // Dismissed before choosing another card, so only the Paytm dialog is open for the next
        // redeemTo().
        ShadowDialog.getLatestDialog().dismiss();
        chooseCard(myCoins, "Paytm Cash 50");
        // A ten-digit number passes the local check, so the request is sent and the server refuses
        // it. The user's 100 coins are too few for this card, and the balance stays unchanged.
        redeemTo("9876500000");
        assertEquals("You don't have enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user.coins);
    }

    @Test
    public void watchingAVideoAddsTheRewardAfterVisitingTheSpinScreen() {
        ActivityController<GetCoinActivity> controller = Robolectric.buildActivity(GetCoinActivity.class).setup();
        GetCoinActivity getCoin = controller.get();
        TestServer.waitForCalls();
        // A fresh user holds 100 coins, and the screen shows them after its first load.
        assertEquals("100 Coins", getCoin.balanceText.getText().toString());

        getCoin.findViewById(R.id.linSpin).performClick();
        Intent spin = shadowOf(getCoin).getNextStartedActivity();
        assertEquals(SpinActivity.class.getName(), spin.getComponent().getClassName());
        controller.pause();
        // Visiting the spin screen is what unlocks the video reward. The spin screen is created
        // and paused on its own, then Get coins resumes as if the user came back.
        Robolectric.buildActivity(SpinActivity.class, spin).setup().pause();
        controller.resume();
        // Waits for the calls made on resume before the video button is tapped.
        TestServer.waitForCalls();

        getCoin.findViewById(R.id.act_get_coin_rewardvideo).performClick();
        TestServer.waitForCalls();
        assertEquals("5 coins added to your wallet", ShadowToast.getTextOfLatestToast());
        // The reward goes to add_coin.php under the title "Video Rewards" and is worth 5 coins:
        // 100 + 5 = 105.
        assertEquals("Video Rewards", TestServer.server().lastRequest("add_coin.php").get("title"));
        assertEquals(105, user.coins);
        assertEquals("105 Coins", getCoin.balanceText.getText().toString());

        getCoin.findViewById(R.id.act_get_coin_invitefriends).performClick();
        assertEquals(InviteEarnActivity.class.getName(), shadowOf(getCoin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAUnityVideoTheStartAppVideoEarnsTheReward() {
        GetCoinActivity getCoin = open(GetCoinActivity.class, new Intent());
        // Clearing Unity Ads' initialized flag makes the app fall back to the StartApp video,
        // which must still grant the same 5 coins.
        SdkProperties._initialized = false;
        getCoin.findViewById(R.id.act_get_coin_rewardvideo).performClick();
        TestServer.waitForCalls();
        assertEquals(105, user.coins);
        assertEquals("105 Coins", getCoin.balanceText.getText().toString());
    }

    @Test
    public void anEmptyNextPageKeepsTheLastRowOfBothHistories() throws IOException {
        // 19 earned rows, 10 redeem rows and the signup bonus make exactly 30 rows, one full page.
        // The page requested at the end is therefore empty and must leave all 30 in place.
        earn(19);
        redeem(10);
        MyCoinsActivity myCoins = open(MyCoinsActivity.class, new Intent());
        TransactionsFragment coinHistory = coinHistory(myCoins);
        scrollToEnd((RecyclerView) coinHistory.getView().findViewById(R.id.act_bal_recycler));
        assertEquals(30, coins(coinHistory).size());
        assertEquals("Signup Bonus", coins(coinHistory).get(29).title);

        // 20 more redeems make 30 redeem rows, again exactly one page, so the scroll asks for an
        // empty second page.
        redeem(20);
        RedeemFragment redeemHistory = openRedeemTab(myCoins);
        scrollToEnd((RecyclerView) redeemHistory.getView().findViewById(R.id.act_redeem_recycler));
        assertEquals(30, redeems(redeemHistory).size());
    }

    /** Pulls a history down as the user does: its spinner shows and it loads again from page 0. */
    private static void pull(TransactionsFragment history) {
        history.getSwipeRefresh().setRefreshing(true);
        history.onRefresh();
        TestServer.waitForCalls();
    }

    /** Scrolls to the end with no network, then, with it back, up a little and to the end again. */
    private static void scrollToEndOfflineAndAgain(RecyclerView list) throws IOException {
        TestServer.goOffline();
        scrollToEnd(list);
        // server() restores the real URL.
        TestServer.server();
        // A small scroll up first makes the next scroll to the end a new event, which asks again
        // for the page lost offline.
        list.scrollBy(0, -100);
        scrollToEnd(list);
    }

    @Test
    public void aHistoryPageLostToTheNetworkStopsTheSpinnersAndComesWithTheNextScroll() throws IOException {
        // 35 redeems plus the signup bonus give 36 coin history rows, a full page and 6 more.
        redeem(35);
        // Offline before opening, so the first page load fails.
        TestServer.goOffline();
        MyCoinsActivity myCoins = open(MyCoinsActivity.class, new Intent());
        TransactionsFragment coinHistory = coinHistory(myCoins);
        // A failed first load must leave the progress bar hidden.
        assertEquals(View.GONE, coinHistory.getProgressBar().getVisibility());
        pull(coinHistory);
        // A pull that fails must stop the refresh spinner.
        assertFalse(coinHistory.getSwipeRefresh().isRefreshing());
        TestServer.server();
        // Back online, this pull loads page 0, the first 30 rows.
        pull(coinHistory);
        scrollToEndOfflineAndAgain((RecyclerView) coinHistory.getView().findViewById(R.id.act_bal_recycler));
        // The page lost offline arrives with the later scroll: 30 + 6 = 36, with the signup bonus
        // last.
        assertEquals(36, coins(coinHistory).size());
        assertEquals("Signup Bonus", coins(coinHistory).get(35).title);

        RedeemFragment redeemHistory = openRedeemTab(myCoins);
        scrollToEndOfflineAndAgain((RecyclerView) redeemHistory.getView().findViewById(R.id.act_redeem_recycler));
        assertEquals(35, redeems(redeemHistory).size());
    }

    /** Scrolls down through the list in steps, checking that no ad row shows more than one ad. */
    private static void scrollThroughAds(RecyclerView list) {
        // 30 steps of 150 px, 4500 px in all, move rows off screen and back, so recycled ad rows
        // are bound again.
        for (int step = 0; step < 30; step++) {
            list.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup ads = list.getChildAt(i).findViewById(R.id.native_banner_ad_container);
                // A rebound ad row must not stack a second ad view in its container.
                if (ads != null) assertTrue(ads.getChildCount() <= 1);
            }
        }
    }

    @Test
    public void anAdRowShownAgainHoldsOneAd() throws IOException {
        // 29 redeems give 29 redeem rows and, with the signup bonus, 30 coin rows, enough for rows
        // to scroll out and back.
        redeem(29);
        MyCoinsActivity myCoins = open(MyCoinsActivity.class, new Intent());
        scrollThroughAds((RecyclerView) coinHistory(myCoins).getView().findViewById(R.id.act_bal_recycler));
        scrollThroughAds((RecyclerView) openRedeemTab(myCoins).getView().findViewById(R.id.act_redeem_recycler));
    }
}
