/*
 * Robolectric tests for a match's contest list and a contest's detail screen, reached as a user
 * would: home screen, a tap on the first match, then a tap on a contest card. Each test resets the
 * local game server and signs a user in. It may join contests through the app's own API client to
 * shape the data, and it waits for the app's network calls before reading views. Helpers force a
 * tall layout so every list row has a view holder, and they read texts, sort arrows and the next
 * started activity.
 */
package com.zalrelin.cricket.mydream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;
import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import app.api.ApiClient;
import app.util2.AppConstants;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.GameServer;

/**
 * Contests: a match's contests (HomeMatchDetailsActivity) and a contest's details
 * (JoinMatchActivity), opened from the home list as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest {

    /** Eleven players of match 1 (Hawks v Foxes). */
    private static final String TEAM = "101,102,103,104,105,106,107,108,201,202,203";

    /**
     * The server is reset before each test, so users and teams from earlier tests never leak in.
     */
    private GameServer server;
    private GameServer.User user;

    @Before
    public void signIn() {
        server = TestServer.server();
        server.reset();
        user = TestServer.signIn("Ravi Kumar", "ravi@example.com", "g-1001", "9876543210");
        // Stores 1 under RATE_US_DIALOG before any screen reads it, and commit writes it
        // synchronously so the first activity already sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("RATE_US_DIALOG", 1).commit();
    }

    /** The user joins a contest of match 1 with a team, through the app's own join call. */
    private static void join(GameServer.User who, String leagueId) throws IOException {
        // Joins through the app's own service for match 1 with the fixed eleven, passing 101 and
        // 102 as the two extra player arguments; a non-success HTTP reply leaves body() null and
        // the test fails with an exception.
        String reply = ApiClient.getService().joinLeaguesApi(who.token, "1", TEAM, "101", "102", leagueId).execute().body().string();
        // Replies are Base64-encoded, so the decoded text is checked for a status of 1, with the
        // raw reply as the failure message.
        assertTrue(reply, AppConstants.decodeBase64(reply).contains("\"status\":\"1\""));
    }

    /** Home, then a tap on the first match (Hawks v Foxes): its contests screen, loaded. */
    private static HomeMatchDetailsActivity openContests() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper for a second runs posted and delayed work before waitForCalls
        // blocks on the home screen's requests, so the match list is filled when it is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitForCalls();
        RecyclerView matches = home.findViewById(R.id.rec_up_coming_match_list);
        // The tap on row 0 only records an intent, and the contest screen is then built from that
        // intent by hand.
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeMatchDetailsActivity details = Robolectric.buildActivity(HomeMatchDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.waitForCalls();
        return details;
    }

    /** A tap on a contest card: its details screen, loaded. */
    private static JoinMatchActivity openContest(HomeMatchDetailsActivity details, View row) {
        row.findViewById(R.id.ll_match_contest).performClick();
        JoinMatchActivity contest = Robolectric.buildActivity(JoinMatchActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        TestServer.waitForCalls();
        return contest;
    }

    /** Every row of the list, laid out on a screen tall enough to hold them. */
    private static List<View> rows(RecyclerView list) {
        // Exact specs of 1080 by 8000 pixels make the list lay out every row at once; without
        // them, findViewHolderForAdapterPosition returns null for rows that are off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String names(HomeMatchDetailsActivity details) {
        StringBuilder names = new StringBuilder();
        for (View row : rows(details.leaguesList)) {
            // Every name is followed by a comma and a space, so each expected order ends with a
            // trailing separator.
            names.append(text(row, R.id.contest_name)).append(", ");
        }
        return names.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int arrow(HomeMatchDetailsActivity details, int id) {
        ImageView arrow = details.findViewById(id);
        // Returns 0 when no arrow is shown, and otherwise the drawable resource the arrow was
        // created from, which the tests compare with R.drawable ids.
        return arrow.getDrawable() == null ? 0 : shadowOf(arrow.getDrawable()).getCreatedFromResId();
    }

    // ---- a match's contests

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contestsShowTheirTermsSortByColumnAndOpenTheirScreens() throws Exception {
        // This test runs with native graphics, so text and layout are measured with real font
        // metrics and the visible-rect check below is meaningful.
        HomeMatchDetailsActivity details = openContests();
        assertEquals("Hawks", text(details.getWindow().getDecorView(), R.id.txt_team1name));
        assertEquals("Foxes", text(details.getWindow().getDecorView(), R.id.txt_team2name));
        // the match starts 48 h after the server's reset, read here within the same minute
        assertTrue(TestServer.countdown(details.txtTime).matches("1d : 23h : 59m : \\d+s|2d : 0h : 0m : 0s"));
        assertEquals("Mega Contest, Practice Contest, Head to Head, ", names(details));
        // on the default small screen the sort labels are shown whole
        Rect shown = new Rect();
        // A label whose visible rect is as wide as the view itself is not clipped by its parent.
        assertTrue(details.findViewById(R.id.txtPrizePool).getGlobalVisibleRect(shown));
        assertEquals(details.findViewById(R.id.txtPrizePool).getWidth(), shown.width());
        View mega = rows(details.leaguesList).get(0);
        // Mega Contest: a prize of 500, 3 winners, an entry fee of 10 and 100 spots with none
        // taken; the join text repeats the fee.
        assertEquals("500", text(mega, R.id.c_prize));
        assertEquals("3", text(mega, R.id.winners));
        assertEquals("10", text(mega, R.id.fee));
        assertEquals("100 spots", text(mega, R.id.spots_reamining));
        assertEquals("100 left", text(mega, R.id.spots_left));
        assertEquals("You have 0 teams", text(mega, R.id.txt_matchteam));
        assertEquals("Join with 10 Coins", text(mega, R.id.btn_join));
        View practice = rows(details.leaguesList).get(1);
        // A zero fee shows as free on both the fee label and the join button.
        assertEquals("free", text(practice, R.id.fee));
        assertEquals("Join Free", text(practice, R.id.btn_join));

        // The first tap on prize pool sorts descending, which keeps the server's order because
        // Mega has the largest pool; a second tap flips to ascending and turns the arrow up.
        details.findViewById(R.id.linPrizePool).performClick();
        assertEquals("Mega Contest, Practice Contest, Head to Head, ", names(details));
        assertEquals(R.drawable.ic_arrow_down, arrow(details, R.id.imgPrizePool));
        details.findViewById(R.id.linPrizePool).performClick();
        assertEquals("Head to Head, Practice Contest, Mega Contest, ", names(details));
        assertEquals(R.drawable.ic_arrow_up, arrow(details, R.id.imgPrizePool));
        // Entry sorts descending by fee, with 10 first and free last, and it clears the prize pool
        // arrow.
        details.findViewById(R.id.linEntry).performClick();
        assertEquals("Mega Contest, Head to Head, Practice Contest, ", names(details));
        assertEquals(R.drawable.ic_arrow_down, arrow(details, R.id.imgEntry));
        assertEquals(0, arrow(details, R.id.imgPrizePool));
        // A tap on spots puts Mega Contest last, so after it Mega's card is row 2.
        details.findViewById(R.id.linSpots).performClick();
        assertEquals("Head to Head, Practice Contest, Mega Contest, ", names(details));

        mega = rows(details.leaguesList).get(2);
        // The winners count opens the prize breakdown with the whole Leagues object as a
        // serializable extra.
        mega.findViewById(R.id.winners).performClick();
        Intent winners = shadowOf(details).getNextStartedActivity();
        assertEquals(WinnersPricesActivity.class.getName(), winners.getComponent().getClassName());
        assertEquals("1", ((Leagues) winners.getSerializableExtra("leaguesdetails")).id);
        // The info icon opens the web screen on the server's info page for the contest id.
        mega.findViewById(R.id.home_contest_info).performClick();
        Intent info = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(server.baseUrl() + "info/1", info.getStringExtra("website_address"));
        // Join does not join at once; it opens the contest's detail screen with the id in a bundle
        // stored under BUNDLE.
        mega.findViewById(R.id.btn_join).performClick();
        Intent contest = shadowOf(details).getNextStartedActivity();
        assertEquals(JoinMatchActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals("1", contest.getBundleExtra("BUNDLE").getString("leaguesid"));
    }

    @Test
    public void aFullContestComesFirstAndCannotBeJoined() throws Exception {
        // Two users joining contest 3 leave it with 0 left, so both of its spots are taken.
        join(user, "3");
        join(server.signIn("Meera Shah", "meera@example.com", "g-1002", ""), "3");
        HomeMatchDetailsActivity details = openContests();
        // The full contest moves ahead of the server's order, and its card counts this user's one
        // team.
        assertEquals("Head to Head, Mega Contest, Practice Contest, ", names(details));
        View full = rows(details.leaguesList).get(0);
        assertEquals("0 left", text(full, R.id.spots_left));
        assertEquals("Full", text(full, R.id.btn_join));
        assertEquals("You have 1 teams", text(full, R.id.txt_matchteam));

        // The detail screen agrees: the join button reads Full and is disabled.
        JoinMatchActivity contest = openContest(details, full);
        Button join = contest.findViewById(R.id.btn_join_join);
        assertEquals("Full", join.getText().toString());
        assertFalse(join.isEnabled());
        assertEquals("0 left", text(contest.getWindow().getDecorView(), R.id.join_spots_left));
    }

    // ---- a contest's details

    /** The user's team and the given number of others in the mega contest: its details screen, loaded. */
    private JoinMatchActivity openMegaContestWith(int others) throws IOException {
        // The user's own team joins first, and each further entry needs its own signed-in user, so
        // one is created per team.
        join(user, "1");
        for (int i = 0; i < others; i++) {
            join(server.signIn("Player " + i, "p" + i + "@example.com", "p-" + i, ""), "1");
        }
        HomeMatchDetailsActivity details = openContests();
        return openContest(details, rows(details.leaguesList).get(0));
    }

    /** Scrolls the first page of participants to its end, which asks for the next page. */
    private void scrollToTheEnd(JoinMatchActivity contest) {
        // Position 29 is the last row of a 30-row page, and idling lets the scroll listener run.
        // The page asserted is 1 because pages count from 0.
        contest.participantsList.scrollToPosition(29);
        shadowOf(getMainLooper()).idle();
        TestServer.waitForCalls();
        assertEquals("1", server.lastRequest("get_participants.php").get("page"));
    }

    @Test
    public void contestDetailsPageParticipantsByThirtyAndOpenTeamSelectionAndOwnTeam() throws Exception {
        // 31 teams in a 100-spot contest: 69 left, and the progress bar at 31.
        JoinMatchActivity contest = openMegaContestWith(30);
        View screen = contest.getWindow().getDecorView();
        assertEquals("500", text(screen, R.id.join_c_prize));
        assertEquals("3", text(screen, R.id.join_winners));
        assertEquals("69 left", text(screen, R.id.join_spots_left));
        assertEquals("100 spots", text(screen, R.id.join_spots_reamining));
        assertEquals(31, ((ProgressBar) contest.findViewById(R.id.join_progress)).getProgress());
        assertTrue(TestServer.countdown(contest.matchTime).matches("1d : 23h : 59m : \\d+s|2d : 0h : 0m : 0s"));

        // Only the first page of 30 is loaded, with the user's own entry in row 0.
        assertEquals(30, contest.participantsAdapter.getItemCount());
        View own = contest.participantsList.findViewHolderForAdapterPosition(0).itemView;
        List<GameServer.Team> teams = server.teams(user);
        // The server lists the user's teams with the joined one last, so that one gives the
        // expected id.
        String teamId = teams.get(teams.size() - 1).id;
        assertEquals("Ravi Kumar", text(own, R.id.txt_username));
        assertEquals("ID:" + teamId + " -", text(own, R.id.txt_user_teamid));
        // The join time reads as day, three-letter month, year, then hours and minutes.
        assertTrue(text(own, R.id.txt_join_date).matches("\\d{1,2} \\w{3} \\d{4} \\d{2}:\\d{2}"));
        scrollToTheEnd(contest);
        assertEquals(31, contest.participantsAdapter.getItemCount());

        List<View> participants = rows(contest.participantsList);
        // Another user's row opens nothing; only the user's own row opens the points screen for
        // its team.
        participants.get(1).findViewById(R.id.ll_participant).performClick();
        assertNull(shadowOf(contest).getNextStartedActivity());
        participants.get(0).findViewById(R.id.ll_participant).performClick();
        Intent points = shadowOf(contest).getNextStartedActivity();
        assertEquals(ShowPlayerRankActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(teamId, points.getStringExtra("u_team_id"));

        // The join button starts team selection and records the contest id in the static
        // JoinMatchActivity.leaguesId.
        contest.joinButton.performClick();
        assertEquals(TeamSelectActivity.class.getName(), shadowOf(contest).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", JoinMatchActivity.leaguesId);
    }

    @Test
    public void anEmptyNextPageKeepsTheLastParticipant() throws Exception {
        // Exactly 30 entries fill the first page, so the request for page 1 comes back empty and
        // the count must stay at 30.
        JoinMatchActivity contest = openMegaContestWith(29);
        scrollToTheEnd(contest);
        assertEquals(30, contest.participantsAdapter.getItemCount());
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgainOnTheNextScrollToTheEnd() throws Exception {
        JoinMatchActivity contest = openMegaContestWith(30);
        // With the server offline the page 1 request fails, and TestServer.server() brings the
        // server back.
        TestServer.goOffline();
        contest.participantsList.scrollToPosition(29);
        shadowOf(getMainLooper()).idle();
        TestServer.waitForCalls();

        TestServer.server();
        // Scrolling to the top and back to the end fires the end-of-list check again, and the
        // retried page 1 now adds the 31st row.
        contest.participantsList.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        scrollToTheEnd(contest);
        assertEquals(31, contest.participantsAdapter.getItemCount());
    }

    @Test
    public void scrollingWhileARefreshIsUnderwayKeepsTheList() throws Exception {
        JoinMatchActivity contest = openMegaContestWith(30);
        // The refresh is started but not awaited, so the scroll lands while the list reloads;
        // after both finish the list holds just the first page, not duplicates.
        contest.onRefresh();
        contest.participantsList.scrollBy(0, 500);
        TestServer.waitForCalls();
        assertEquals(30, contest.participantsAdapter.getItemCount());
    }

    @Test
    public void countdownShowsTheDateOnceTheMatchHasStarted() {
        // A start time that parses is shown as day, short month and year; text that cannot be
        // parsed gives an empty string.
        assertEquals("5 Jan 2020", JoinMatchActivity.formatCountdown("2020-01-05 10:00:00"));
        assertEquals("", JoinMatchActivity.formatCountdown("soon"));
    }
}
