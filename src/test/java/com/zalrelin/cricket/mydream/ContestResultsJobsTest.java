/*
 * Robolectric tests for the results side of contests: the contests a user joined in a match, their
 * leaderboard with paging and refresh, a team's player points, the prize breakdown, and the
 * scorecard with its match-info rows. Each test resets the local game server, signs a user in and
 * stores a coin balance of 250 that the screens display. It then builds each screen from the
 * intent the previous screen started and waits for that screen's network calls. A 2000dp-tall
 * screen lets every row be laid out, and a recursive dump joins a view's visible texts into one
 * string for comparison.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;
import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;
import com.zalrelin.cricket.mydream.activity.myMatches.FullScoreMy11;
import com.zalrelin.cricket.mydream.activity.myMatches.LeaderBoardActivity;
import com.zalrelin.cricket.mydream.activity.myMatches.MyMatchesMatchDetailsOldApiActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.WinnerPrice;

import app.cricket.scorecard.adapter.MatchInfoAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.GameServer;

/** Contest results: a match's joined contests, the leaderboard, a team's player points, the prizes, the scorecard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContestResultsJobsTest {

    /**
     * The same eleven players of match 1 are used for every join here.
     */
    private static final String TEAM_M1 = "101,102,103,104,105,106,107,108,201,202,203";
    private GameServer server;

    @Before
    public void setUp() {
        server = TestServer.server();
        server.reset();
        TestServer.signIn("Ravi Kumar", "ravi@example.com", "g-1001", "");
        // the balance the home screen saved (HomeFragment's BalanceCallback)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("coin", "250").commit();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Builds the activity through its full lifecycle, then waits for the requests it started
        // so lists are filled before they are read.
        TestServer.waitForCalls();
        return activity;
    }

    /** The contests the user joined in a match, opened as a My Matches row opens them. */
    private static MyMatchesMatchDetailsOldApiActivity contests(String id, String team1, String team2, String status) throws Exception {
        // org.json accepts single quotes and unquoted keys, which keeps this fixture short; only
        // the id and the team names vary between calls.
        Match match = new Match(new JSONObject("{match_id:'" + id + "',schedule:'2026-01-01 10:00:00',type:'T20',status:'2',"
                + "team1:{id:'1',name:'" + team1 + "',flag:''},team2:{id:'2',name:'" + team2 + "',flag:''}}"));
        // The status passed here is the label the header shows, such as RESULT or LIVE.
        return open(MyMatchesMatchDetailsOldApiActivity.class, new Intent().putExtra("match_time", match.schedule)
                .putExtra("match_details", match).putExtra("match_status", status));
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        // Returns null when the view started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(Activity activity, int list, int position) {
        // Fails when the position has no view holder, which the tall test screen avoids.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of each row of a list, joined by "|". */
    private static List<String> rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) rows.add(texts(view.findViewHolderForAdapterPosition(i).itemView));
        return rows;
    }

    static String texts(View v) {
        StringBuilder text = new StringBuilder();
        texts(v, text);
        return text.toString();
    }

    private static void texts(View v, StringBuilder text) {
        // Views that are GONE or INVISIBLE are skipped together with all their children, so hidden
        // fields never appear in the dump.
        if (v.getVisibility() != View.VISIBLE) return;
        // A separator goes before every text but the first, and empty texts still add an entry;
        // for example, texts a, b and an empty one give a|b|.
        if (v instanceof TextView) text.append(text.length() == 0 ? "" : "|").append(((TextView) v).getText());
        // Children are visited depth first in index order, so the dump follows the layout's order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pulls the list down: runs the listener the screen registered on its SwipeRefreshLayout. */
    static void pull(Activity activity, int id) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling that
        // listener directly runs the screen's refresh without a touch gesture and leaves the
        // refreshing flag to the screen.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(id))).onRefresh();
    }

    @Test
    public void matchContestsShowWithTheirLinks() throws Exception {
        MyMatchesMatchDetailsOldApiActivity details = contests("3", "Hawks", "Rhinos", "RESULT");
        // The whole content dump: the header teams and status, the stored balance of 250, the
        // Scoreboard link, then the card of the one joined contest.
        assertEquals("Hawks|RESULT|Rhinos|250|Scoreboard|Winner Takes All|50|20|1|Leaderboard",
                texts(details.findViewById(android.R.id.content)));

        View row = row(details, R.id.leaguesListmy_match, 0);
        Intent leaderboard = click(details, row.findViewById(R.id.btn_leaderboard));
        assertEquals(LeaderBoardActivity.class.getName(), leaderboard.getComponent().getClassName());
        // Match 3, contest 5 and the old-API flag are joined into one string, so a single
        // assertion covers all three extras.
        assertEquals("3/5/true", leaderboard.getStringExtra("matchId") + "/" + leaderboard.getStringExtra("contestid")
                + "/" + leaderboard.getBooleanExtra("callForOldApi", false));
        Intent prizes = click(details, row.findViewById(R.id.my_match_winners));
        assertEquals(WinnersPricesActivity.class.getName(), prizes.getComponent().getClassName());
        assertEquals("5", ((Leagues) prizes.getSerializableExtra("leaguesdetails")).id);
        Intent info = click(details, row.findViewById(R.id.mymatches_contest_info));
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(server.baseUrl() + "info/5", info.getStringExtra("website_address"));
        Intent scorecard = click(details, details.findViewById(R.id.my_match_scoreboard_detail));
        // The scorecard screen is given only the match id.
        assertEquals(FullScoreMy11.class.getName() + "/3", scorecard.getComponent().getClassName() + "/" + scorecard.getStringExtra("matchId"));
        // The coin area of the header opens the coins screen.
        assertEquals(MyCoinsActivity.class.getName(),
                click(details, details.findViewById(R.id.layout_mymatch_details_coin)).getComponent().getClassName());
    }

    @Test
    public void leaderboardRanksTeamsAndARowOpensItsPlayerPoints() throws Exception {
        MyMatchesMatchDetailsOldApiActivity details = contests("3", "Hawks", "Rhinos", "RESULT");
        LeaderBoardActivity board = open(LeaderBoardActivity.class,
                click(details, row(details, R.id.leaguesListmy_match, 0).findViewById(R.id.btn_leaderboard)));
        // The leaderboard repeats the match header and the balance.
        assertEquals("Hawks|RESULT|Rhinos|250", texts(board.findViewById(R.id.rl_lb)));
        List<String> rows = rows(board, R.id.my_mh_leaderboard_list_item);
        assertEquals(2, rows.size());
        // Each row shows name, team id, join time, prize, points and rank: the first row has ₹50
        // and 570.5 points, the second ₹0 and 519.5.
        assertTrue(rows.get(0), rows.get(0).matches("Ravi Kumar\\|\\(ID:\\d+\\)\\|\\d+ \\w{3} \\d{4} \\d\\d:\\d\\d\\|₹50\\|570.5\\|1"));
        assertTrue(rows.get(1), rows.get(1).matches("Meera Shah\\|\\(ID:\\d+\\)\\|.*\\|₹0\\|519.5\\|2"));

        // The row's click is read from the application's queue of started activities rather than
        // from the board's.
        row(board, R.id.my_mh_leaderboard_list_item, 1).findViewById(R.id.ll_participant_rank).performClick();
        ShowPlayerRankActivity points = open(ShowPlayerRankActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The points screen shows the tapped row's user, while the balance is still the stored
        // 250.
        assertEquals("Meera Shah|2|519.5|250", text(points, R.id.txt_user_name) + "|" + text(points, R.id.txt_user_rank)
                + "|" + text(points, R.id.txt_user_points) + "|" + text(points, R.id.act_pr_coin_val));
        // Opened from a leaderboard, the edit-team control is hidden; opened from the user's own
        // row in an open contest it shows, as
        // playerPointsFromTheContestsListShowTheNameAndOpenTeamEditing checks.
        assertEquals(View.GONE, points.findViewById(R.id.ll_edit_team).getVisibility());
        rows = rows(points, R.id.player_ranklist);
        assertEquals(11, rows.size());
        // Each player row reads name, team and points.
        assertEquals("R. Jain|Hawks|106", rows.get(3));
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Collects the rows whose set_c_vc_icon is visible, and exactly two of the eleven are
            // marked.
            if (row(points, R.id.player_ranklist, i).findViewById(R.id.set_c_vc_icon).getVisibility() == View.VISIBLE) marked.add(rows.get(i));
        }
        assertEquals(Arrays.asList("R. Jain|Hawks|106", "B. Joshi|Rhinos|94.5"), marked);
    }

    @Test
    public void leaderboardPagesByThirtyKeepsItsLastRowAfterAnEmptyPageRetriesAFailedPageAndRefreshes() throws Exception {
        // 31 teams in the Mega Contest and 30 in the Practice Contest, this user's first, then the match starts
        for (int i = 0; i <= 30; i++) {
            // When i is 0 the loop reuses the signed-in user, so that user's teams are joined
            // first; players 1 to 30 are new users.
            GameServer.User player = i == 0 ? server.user("Ravi Kumar") : server.signIn("Player " + i, "p" + i + "@example.com", "g-p" + i, "");
            // Joins go straight to the server rather than through the app, with 101 and 102 under
            // cp and vcp.
            server.call(player, "join_league.php", "match_id", "1", "league_id", "1", "players", TEAM_M1, "cp", "101", "vcp", "102");
            // Skipping i == 30 leaves contest 2 with exactly one full page.
            if (i < 30) server.call(player, "join_league.php", "match_id", "1", "league_id", "2", "players", TEAM_M1, "cp", "101", "vcp", "102");
        }
        server.setMatchStatus("1", "1");
        // The match's screen lists both joined contests, with the 31-team one in row 0 and the
        // 30-team one in row 1.
        MyMatchesMatchDetailsOldApiActivity details = contests("1", "Hawks", "Foxes", "LIVE");

        for (int league = 0; league < 2; league++) {
            LeaderBoardActivity board = open(LeaderBoardActivity.class,
                    click(details, row(details, R.id.leaguesListmy_match, league).findViewById(R.id.btn_leaderboard)));
            RecyclerView list = board.findViewById(R.id.my_mh_leaderboard_list_item);
            // Only page 0, holding 30 rows, loads at first.
            assertEquals(30, list.getAdapter().getItemCount());
            // the next page fails with no network, then comes on the next scroll
            TestServer.goOffline();
            list.scrollToPosition(29);
            shadowOf(Looper.getMainLooper()).idle();
            TestServer.waitForCalls();
            TestServer.server();
            // The failed request must hide the loading indicator again.
            assertEquals(View.GONE, board.findViewById(R.id.leaderboardprogress).getVisibility());
            // Scrolling away and back triggers the end-of-list request again, now with the server
            // online.
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(29);
            shadowOf(Looper.getMainLooper()).idle();
            TestServer.waitForCalls();
            // The first contest gains its 31st team from page 1, while the second contest's page 1
            // is empty and must leave all 30 rows, Player 29 included.
            assertEquals(league == 0 ? 31 : 30, list.getAdapter().getItemCount());
            assertEquals("Player 29", ((TextView) row(board, R.id.my_mh_leaderboard_list_item, 29)
                    .findViewById(R.id.tv_my_matches_teamusername)).getText().toString());

            // A pull reloads from page 0 and replaces the list, so the first contest drops back to
            // 30 rows.
            pull(board, R.id.swipeRefreshleaderboard);
            TestServer.waitForCalls();
            assertEquals(30, list.getAdapter().getItemCount());
            assertEquals("0", server.lastRequest("get_leaderboard_by_league.php").get("page"));
        }
    }

    @Test
    public void playerPointsFromTheContestsListShowTheNameAndOpenTeamEditing() {
        // A fresh user with one team in contest 1 of match 1, which has no points yet.
        GameServer.User user = TestServer.signIn("New Player", "new@example.com", "g-new", "");
        server.call(user, "join_league.php", "match_id", "1", "league_id", "1", "players", TEAM_M1, "cp", "101", "vcp", "102");
        String teamId = server.teams(user).get(0).id;
        // as the participants list of an open contest opens the user's own row
        ShowPlayerRankActivity points = open(ShowPlayerRankActivity.class, new Intent()
                .putExtra("u_team_id", teamId).putExtra("userImage", (String) null).putExtra("username", "New Player"));
        // The name comes from the username extra, and the image extra is null.
        assertEquals("New Player", text(points, R.id.txt_user_name));
        List<String> rows = rows(points, R.id.player_ranklist);
        assertEquals(11, rows.size());
        // A player without points shows a dash.
        assertEquals("K. Mehta|Hawks|-", rows.get(0));

        Intent edit = click(points, points.findViewById(R.id.ll_edit_team));
        assertEquals(TeamSelectActivity.class.getName(), edit.getComponent().getClassName());
        // Editing opens team selection with the team id, is_edit set to 1, and the current eleven
        // under selected_team in a bundle named Bundle.
        assertEquals(teamId + "/1", edit.getStringExtra("team_id") + "/" + edit.getStringExtra("is_edit"));
        assertEquals(11, ((List<?>) edit.getBundleExtra("Bundle").getSerializable("selected_team")).size());
    }

    @Test
    public void prizeBreakdownShowsEachRanksPrize() throws Exception {
        // Match 2's first joined contest has a prize pool of 300, split 200 and 100 between two
        // ranks and paid in coins, so the coin icon shows.
        MyMatchesMatchDetailsOldApiActivity details = contests("2", "Rhinos", "Eagles", "LIVE");
        WinnersPricesActivity prizes = open(WinnersPricesActivity.class,
                click(details, row(details, R.id.leaguesListmy_match, 0).findViewById(R.id.my_match_winners)));
        assertEquals("300|250", text(prizes, R.id.c_prize_pool) + "|" + text(prizes, R.id.act_winner_coin_val));
        assertEquals(Arrays.asList("Rank: 1|200", "Rank: 2|100"), rows(prizes, R.id.winnerPriceList));
        assertEquals(View.VISIBLE, row(prizes, R.id.winnerPriceList, 0).findViewById(R.id.img_coin).getVisibility());

        // a rupee prize in a row that showed coins
        prizes.winnerPrices.set(0, new WinnerPrice(new JSONObject("{id:'4-1',league_id:'4',price:'200',rank:'1',type:'rs'}")));
        // The first row was swapped for a prize of type rs in the same list; rebinding the
        // recycled holder must hide the coin icon it showed and prefix the rupee sign.
        prizes.winnersAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rank: 1|₹ 200", texts(row(prizes, R.id.winnerPriceList, 0)));
        assertEquals(View.GONE, row(prizes, R.id.winnerPriceList, 0).findViewById(R.id.img_coin).getVisibility());
    }

    @Test
    public void scorecardShowsInningsThatExpandOneByOneAndReloadsOnPull() throws Exception {
        MyMatchesMatchDetailsOldApiActivity details = contests("3", "Hawks", "Rhinos", "RESULT");
        FullScoreMy11 card = open(FullScoreMy11.class, click(details, details.findViewById(R.id.my_match_scoreboard_detail)));
        // The title is the match result.
        assertEquals("Hawks won by 17 runs", text(card, R.id.txtInningTitle));
        assertEquals(Arrays.asList("Hawks - Rhinos|5th T20|T20|Harbour Oval|Winter Series|Hawks won the toss and chose to bat"),
                rows(card, R.id.recMatchInfo));
        // Both innings start collapsed as one summary row each: the team, then runs/wickets and
        // overs.
        assertEquals(Arrays.asList("Hawks|168/3 (20) ", "Rhinos|151/4 (20) "), rows(card, R.id.recFullScoreCard));

        // Tapping the second innings inserts its detail row after it, giving 3 rows.
        row(card, R.id.recFullScoreCard, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = rows(card, R.id.recFullScoreCard);
        assertEquals(3, rows.size());
        assertEquals("Hawks|168/3 (20) ", rows.get(0));
        // The detail row holds batting lines, then bowling lines, then falls of wicket. For
        // example, 47 runs off 35 balls gives a strike rate of 134.29, and 28 runs over 4 overs
        // gives an economy of 7.0.
        assertTrue(rows.get(2), rows.get(2).startsWith("B. Joshi|47|35|4|2|134.29|c A. Rao b V. Shah|C. Menon|"));
        assertTrue(rows.get(2), rows.get(2).contains("|V. Shah|4|0|28|2|7.0|"));
        assertTrue(rows.get(2), rows.get(2).endsWith("|I. Saini|11|10|1|0|110.0| not out |V. Shah|4|0|28|2|7.0|M. Khan|4|0|31|1|7.75|"
                + "P. Das|4|0|33|1|8.25|R. Jain|4|0|30|0|7.5|D. Nair|4|0|25|0|6.25|1-41 (C. Menon, 5.3 ov)|2-78 (O. Verma, 9.4 ov)|"
                + "3-112 (B. Joshi, 14.2 ov)|4-127 (E. Dutta, 16.3 ov)"));

        // The spinner shows while the reload runs and stops when it ends, and the reload brings
        // both innings back collapsed.
        pull(card, R.id.swipeRefreshFullScore);
        assertTrue(((SwipeRefreshLayout) card.findViewById(R.id.swipeRefreshFullScore)).isRefreshing());
        TestServer.waitForCalls();
        assertFalse(((SwipeRefreshLayout) card.findViewById(R.id.swipeRefreshFullScore)).isRefreshing());
        assertEquals(2, rows(card, R.id.recFullScoreCard).size());

        // With the server offline, the failed reload must also stop the spinner.
        TestServer.goOffline();
        pull(card, R.id.swipeRefreshFullScore);
        TestServer.waitForCalls();
        TestServer.server();
        assertFalse(((SwipeRefreshLayout) card.findViewById(R.id.swipeRefreshFullScore)).isRefreshing());
    }

    @Test
    public void matchInfoHidesEveryEmptyField() {
        // Gson's fromJson on a string parses leniently, accepting single quotes and unquoted keys.
        FullScoreWithMatchInfoPojo.MatchInfoBean info = new Gson().fromJson(
                "{teams:'Hawks - Rhinos',match:'',format:'T20',venue:'',season:'',toss:'Hawks chose to bat'}",
                FullScoreWithMatchInfoPojo.MatchInfoBean.class);
        MatchInfoAdapter adapter = new MatchInfoAdapter(RuntimeEnvironment.getApplication(), info);
        // A bare FrameLayout serves as the parent for inflating the row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // match, venue and season are empty, so their fields are hidden and only three texts
        // remain.
        assertEquals("Hawks - Rhinos|T20|Hawks chose to bat", texts(holder.itemView));
    }
}
