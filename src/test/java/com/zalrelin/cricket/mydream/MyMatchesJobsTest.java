/*
 * Drives the My Matches tab of the home screen under Robolectric. Each test resets the server,
 * signs a user in, builds HomeActivity and selects tab 1. The recycler rows are then read back as
 * text, with each row's visible texts joined into one string. Rows are read only after a real
 * sleep and a main-looper idle, so the countdown text has settled. Clicks go through each row's
 * card view, and the next started intent is read from the activity shadow. The home field is set
 * only by openMyMatches and every helper reads it, so openMyMatches must run before selectTab,
 * list, rows or clickRow.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.myMatches.MyMatchesMatchDetailsOldApiActivity;
import com.zalrelin.cricket.mydream.model.Match;

import app.api.ApiClient;
import app.matches.ui.CountdownThread;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.GameServer;

/** My matches: the My Matches tab of HomeActivity (MyMatchesFragment, MatchAdapter). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyMatchesJobsTest {

    /**
     * Eleven comma-separated player ids sent as the players field whenever a test joins match 1;
     * 101 and 102 from this list are also sent as captain and vice captain.
     */
    private static final String TEAM_M1 = "101,102,103,104,105,106,107,108,201,202,203";
    private HomeActivity home;

    @Before
    public void setUp() {
        // Clears server state before each test so joins made by an earlier test never appear in
        // this test's list.
        TestServer.server().reset();
    }

    /** Selects a tab of the home pager as the user does and lets the page load (it waits 1 s first). */
    private void selectTab(int tab) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Moves the main looper clock 1100 ms, just past the tab's one-second wait, so the delayed
        // load has been posted before waitForCalls blocks on the replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestServer.waitForCalls();
    }

    private void openMyMatches() {
        // setup() takes the activity through create, start and resume, so the home screen's own
        // startup calls are already sent when waitForCalls runs.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitForCalls();
        selectTab(1);
    }

    private RecyclerView list() {
        return home.findViewById(R.id.fragment_my_maytches_recycler);
    }

    /** The texts of each row of the list, joined by "|", once the countdowns (every 100 ms) have ticked. */
    private List<String> rows() throws InterruptedException {
        // A wall-clock sleep is needed because the countdowns tick on their own threads; 300 ms
        // covers about three ticks, and the idle that follows runs what they posted to the main
        // thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list();
        List<String> rows = new ArrayList<>();
        // Walks adapter positions; findViewHolderForAdapterPosition returns null for a row that
        // was not laid out, and the h2000dp qualifier on the class makes the screen tall enough
        // for every row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(ContestResultsJobsTest.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    private Intent clickRow(int row) {
        // Clicks the card layout inside the row rather than the row root; the result is null when
        // the click started no activity.
        list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layout_card_my_matchesid).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tabShowsJoinedMatchesWithAdAndCoinsAndOpensContests() throws Exception {
        TestServer.signIn("Ravi Kumar", "ravi@example.com", "g-1001", "");
        openMyMatches();

        List<String> rows = rows();
        // Four entries: three joined matches plus one ad entry, which sits at position 2 rather
        // than at the end of the list.
        assertEquals(4, rows.size());
        // The date part is matched as a day, a three-letter month and a four-digit year, so the
        // assertion does not depend on the current date.
        assertTrue(rows.get(0), rows.get(0).matches("ODI\\|LIVE\\|Rhinos\\|Eagles\\|\\d+ \\w{3} \\d{4}\\|1 CONTEST"));
        assertTrue(rows.get(1), rows.get(1).startsWith("T20|CANCELED|Foxes|Eagles"));
        assertEquals("Ad", rows.get(2));
        assertTrue(rows.get(3), rows.get(3).startsWith("T20|RESULT|Hawks|Rhinos"));
        assertEquals("250", ((TextView) home.findViewById(R.id.txt_coin_my_match)).getText().toString());

        // A canceled match row starts nothing, so no intent is recorded.
        assertNull(clickRow(1));
        Intent contests = clickRow(0);
        assertEquals(MyMatchesMatchDetailsOldApiActivity.class.getName(), contests.getComponent().getClassName());
        assertEquals("LIVE", contests.getStringExtra("match_status"));
        // The whole Match travels as a Serializable extra; its matchId shows the live row is the
        // one opened.
        assertEquals("2", ((Match) contests.getSerializableExtra("match_details")).matchId);
    }

    /** The countdown threads running, once those stopped have ended. */
    private static int countdowns() throws InterruptedException {
        // Gives threads stopped by a refresh 100 ms to finish, since getAllStackTraces lists only
        // live threads.
        Thread.sleep(100);
        int running = 0;
        // Counts by type across every live thread in the JVM, so the test compares the count
        // before and after the pulls instead of expecting an absolute number.
        for (Thread thread : Thread.getAllStackTraces().keySet()) if (thread instanceof CountdownThread) running++;
        return running;
    }

    @Test
    public void twoQuickPullsShowEachRowOnceWithOneAdAndOneCountdown() throws Exception {
        TestServer.signIn("Ravi Kumar", "ravi@example.com", "g-1001", "");
        openMyMatches();
        assertEquals(4, rows().size());
        int countdowns = countdowns();

        // the second reply comes before the first one's ad has loaded
        ContestResultsJobsTest.pull(home, R.id.my_matches_swipeRefresh);
        // The second pull follows the first with no wait, so both replies race to fill the same
        // adapter.
        ContestResultsJobsTest.pull(home, R.id.my_matches_swipeRefresh);
        Dispatcher calls = ApiClient.httpClient.dispatcher();
        // Polls the dispatcher of the shared ApiClient OkHttp client, at most 2000 rounds of 5 ms
        // (10 s), until no call is running or queued.
        for (int i = 0; i < 2000 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Thread.sleep(5);
        TestServer.waitForCalls();
        List<String> rows = rows();
        assertEquals(4, rows.size());
        assertEquals("Ad", rows.get(2));
        // The child count must equal the four rows, so no duplicate views from the first reply
        // stay attached.
        assertEquals(4, list().getChildCount());

        // Rebinding every row must keep the ad at position 2 and must start no extra countdown
        // threads beyond the count taken before the pulls.
        list().getAdapter().notifyDataSetChanged();
        assertEquals("Ad", rows().get(2));
        assertEquals(countdowns, countdowns());
    }

    @Test
    public void laterVisitsAndPullToRefreshShowWhatWasJoinedSince() throws Exception {
        // A user with no joins, so the tab opens on its empty state.
        GameServer.User user = TestServer.signIn("New Player", "new@example.com", "g-new", "");
        GameServer server = TestServer.server();
        openMyMatches();
        assertEquals(View.VISIBLE, home.findViewById(R.id.linDialogViewNoMatch).getVisibility());
        assertEquals(home.getString(R.string.no_match_joined),
                ((TextView) ((ViewGroup) home.findViewById(R.id.linDialogViewNoMatch)).getChildAt(0)).getText().toString());
        assertEquals(0, rows().size());

        // The join is made on the server object directly, so the app sees it only on its next load
        // of the tab.
        server.call(user, "join_league.php", "match_id", "1", "league_id", "1", "players", TEAM_M1, "cp", "101", "vcp", "102");
        // Switching to another tab and back is what reloads the list here; no pull is used.
        selectTab(0);
        selectTab(1);
        assertEquals(View.GONE, home.findViewById(R.id.linDialogViewNoMatch).getVisibility());
        assertEquals(1, rows().size());

        server.call(user, "join_league.php", "match_id", "5", "league_id", "8",
                "players", "401,402,403,404,405,406,407,408,201,202,203", "cp", "401", "vcp", "402");
        selectTab(0);
        selectTab(1);
        List<String> rows = rows();
        assertEquals(2, rows.size());
        // Two countdown forms are accepted, some seconds under three days or exactly three days,
        // so the check passes whichever side of a tick the row is read on.
        assertTrue(rows.get(0), rows.get(0).matches("ODI\\|OPEN\\|Eagles\\|Foxes\\|(2d : 23h : 59m : \\d+s|3d : 0h : 0m : 0s)\\|1 CONTEST"));
        // The second open row's countdown is one day shorter than the first.
        assertTrue(rows.get(1), rows.get(1).matches("T20\\|OPEN\\|Hawks\\|Foxes\\|(1d : 23h : 59m : \\d+s|2d : 0h : 0m : 0s)\\|.*"));

        // A second league on match 1 should raise that row's count to 2, and a pull to refresh
        // must pick this up without a tab switch.
        server.call(user, "join_league.php", "match_id", "1", "league_id", "2", "players", TEAM_M1, "cp", "101", "vcp", "102");
        ContestResultsJobsTest.pull(home, R.id.my_matches_swipeRefresh);
        TestServer.waitForCalls();
        rows = rows();
        assertTrue(rows.get(1), rows.get(1).endsWith("|2 CONTEST"));

        // Row 1 is an open match, and an open row starts HomeMatchDetailsActivity with match_id
        // inside a bundle named BUNDLE, while the live row went to the old-API details screen.
        Intent details = clickRow(1);
        assertEquals(HomeMatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getBundleExtra("BUNDLE").getString("match_id"));
    }
}
