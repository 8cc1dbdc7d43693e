/*
 * Drives the app's team-building screens under Robolectric against GameServer. Each test signs in
 * a fresh user and opens the contest screen with the extras the app would pass. It then clicks
 * through team selection, captain, vice-captain, preview and done screens. Navigation follows the
 * app's own intents, each popped from the application's started-activity queue and built into the
 * next screen. The helpers chain in order, openContest, openTeamSelect, pickEleven,
 * chooseCaptains, and assertions read rows, toasts, TeamSelectActivity's static state and what the
 * server recorded.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.teamselection.callbacks.PlayerListFragment;
import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectCaptainActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.SelectViseCaptainActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectionDoneActivity;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.Player;

import java.io.Serializable;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

import stubs.server.GameServer;

/**
 * Team: picking a team (all and role tabs), its captain and vice-captain, previewing it and
 * joining a contest with it, and editing a joined team, against the stand-in server.
 * A tall screen lets every player row of a list be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TeamJobsTest {

    /** The seeded match 1 (Hawks v Foxes, 16 players) and its free Practice Contest. */
    private static final String MATCH = "1", PRACTICE = "2", MEGA = "1";

    /**
     * Shared by every test through TestServer and reset in signIn; tests change its settings and
     * read back the requests and teams it recorded.
     */
    private GameServer server;
    /**
     * Carries the token sent on direct API calls and is the key for server.teams; its coins field
     * is read into preferences at sign-in.
     */
    private GameServer.User user;

    @Before
    public void signIn() {
        server = TestServer.server();
        // Runs right after the server is fetched, so teams and settings from an earlier test are
        // not seen by this one.
        server.reset();
        user = TestServer.signIn("Team Tester", "team@example.com", "team-1", "");
        // the balance as the home screen saves it
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("coin", String.valueOf(user.coins)).commit();
    }

    /**
     * The body is Base64 text wrapping a JSON object whose "data" array is returned. An
     * unsuccessful response has no body, so the test then fails with an exception.
     */
    private JSONArray data(Call<ResponseBody> call) throws Exception {
        return new JSONObject(AppConstants.decodeBase64(call.execute().body().string())).getJSONArray("data");
    }

    /**
     * The contest screen as LeagueJoinClickListener opens it, after HomeMatchDetailsActivity kept
     * the match's id and time (the match and league as the app reads them from the server).
     */
    private JoinMatchActivity openContest(String leagueId) throws Exception {
        // If the list holds no match with id MATCH, match stays null and reading its schedule
        // below throws; with duplicates the last one wins.
        JSONArray matches = data(ApiClient.getService().getUpcommingMatch(user.token));
        Match match = null;
        for (int i = 0; i < matches.length(); i++) {
            if (matches.getJSONObject(i).getString("match_id").equals(MATCH)) match = new Match(matches.getJSONObject(i));
        }
        // The same search for the league; a missing leagueId leaves league null, which is put in
        // the bundle as is.
        JSONArray leagues = data(ApiClient.getService().getLeagues(user.token, MATCH));
        Leagues league = null;
        for (int i = 0; i < leagues.length(); i++) {
            if (leagues.getJSONObject(i).getString("id").equals(leagueId)) league = new Leagues(leagues.getJSONObject(i));
        }
        // These static fields are set directly because no HomeMatchDetailsActivity is built in
        // these tests.
        HomeMatchDetailsActivity.matchId = MATCH;
        HomeMatchDetailsActivity.matchTime = match.schedule;
        Bundle bundle = new Bundle();
        bundle.putSerializable("getleaguesinfo", league);
        // The team lists must really be Serializable at run time; the cast only satisfies
        // putSerializable's parameter type.
        bundle.putSerializable("team1list", (Serializable) match.team1List);
        bundle.putSerializable("team2list", (Serializable) match.team2List);
        bundle.putString("leaguesid", leagueId);
        // All extras travel inside one bundle under the key "BUNDLE"; setup runs the activity
        // through create, start and resume.
        JoinMatchActivity join = Robolectric.buildActivity(JoinMatchActivity.class, new Intent().putExtra("BUNDLE", bundle)).setup().get();
        TestServer.waitForCalls();
        return join;
    }

    /** The intent of the screen the app started next, checked to open the given screen. */
    private static Intent started(Class<? extends Activity> type) {
        // Reads the application's queue, so starts from any screen are caught. Each call removes
        // one intent, and a missing intent or a different class name fails the test.
        TestServer.waitForCalls();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen the app started next, built from the app's own intent. */
    private static <T extends Activity> T next(Class<T> type) {
        // Building from the started intent keeps the extras the app put on it, so the new screen
        // sees the same data it would in use.
        T activity = Robolectric.buildActivity(type, started(type)).setup().get();
        TestServer.waitForCalls();
        return activity;
    }

    private static void assertNothingStarted() {
        // Waiting first means a start set off by a pending server reply is not missed.
        TestServer.waitForCalls();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Team selection as the contest screen's join button opens it. */
    private TeamSelectActivity openTeamSelect(String leagueId) throws Exception {
        openContest(leagueId).findViewById(R.id.btn_join_join).performClick();
        return next(TeamSelectActivity.class);
    }

    /** The player rows of a role tab (0 ALL, 1 BAT, 2 BOWL, 3 WK, 4 AL), once the tab is chosen. */
    private static RecyclerView tab(TeamSelectActivity pick, int tab) {
        // Idling one simulated second lets the pager switch and the fragment lay out its rows
        // before the adapter's fragment for that position is read.
        pick.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((PlayerListFragment) ((FragmentPagerAdapter) pick.viewPager.getAdapter()).getItem(tab)).recyclerView;
    }

    private static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(RecyclerView list, int... rows) {
        // Indexes are layout children, which match list positions only because the tall screen
        // lays out every row. The wait comes once after all taps.
        for (int row : rows) list.getChildAt(row).performClick();
        TestServer.waitForCalls();
    }

    /** The first eleven players of the all tab, then next. */
    private SelectCaptainActivity pickEleven(TeamSelectActivity pick) {
        // Rows 0 to 10 of the all tab; the server team saved after this pick holds 101 to 108 and
        // 201 to 203.
        tap(tab(pick, 0), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        pick.findViewById(R.id.btn_next).performClick();
        return next(SelectCaptainActivity.class);
    }

    /** Captain and vice-captain by row, then done; the interstitial stand-in closes and the preview opens. */
    private PreviewActivity chooseCaptains(SelectCaptainActivity captains, int captain, int viceCaptain) {
        // Rows index the selected-player list, so rows 0 and 1 give captain 101 and vice-captain
        // 102, and rows 3 and 4 give 104 and 105.
        tap(captains.findViewById(R.id.selectedplayerlist), captain);
        captains.findViewById(R.id.btn_next_captain).performClick();
        SelectViseCaptainActivity vice = next(SelectViseCaptainActivity.class);
        tap(vice.findViewById(R.id.select_vicecaptainlist), viceCaptain);
        vice.findViewById(R.id.btn_done_vicecaptain).performClick();
        return next(PreviewActivity.class);
    }

    @Test
    public void picksElevenPlayersFromTheMatch() throws Exception {
        TeamSelectActivity pick = openTeamSelect(PRACTICE);
        RecyclerView all = tab(pick, 0);
        // Sixteen rows show that all of the match's players are laid out at once, the first team's
        // listed before the other's.
        assertEquals(16, all.getChildCount());
        assertEquals("K. Mehta", text(all.getChildAt(0), R.id.player_name));
        assertEquals("Hawks", text(all.getChildAt(0), R.id.player_team));
        assertEquals("- WK", text(all.getChildAt(0), R.id.player_type));
        assertEquals("Foxes", text(all.getChildAt(8), R.id.player_team));
        assertEquals("Hawks", ((TextView) pick.findViewById(R.id.team_txt_team1name)).getText().toString());

        tap(all, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        assertTrue(all.getChildAt(10).findViewById(R.id.add_player).isSelected());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.txt11).getVisibility());
        // The progress bar moves seven per pick, so eleven picks give 77.
        assertEquals(77, TeamSelectActivity.progressBar.getProgress());

        pick.findViewById(R.id.btn_next).performClick();
        SelectCaptainActivity captains = next(SelectCaptainActivity.class);
        RecyclerView picked = captains.findViewById(R.id.selectedplayerlist);
        assertEquals(11, picked.getChildCount());
        assertEquals("N. Gill", text(picked.getChildAt(9), R.id.player_name));
    }

    @Test
    public void nextNeedsExactlyElevenAndATapDropsAPick() throws Exception {
        TeamSelectActivity pick = openTeamSelect(PRACTICE);
        RecyclerView all = tab(pick, 0);
        // Ten picks only, so next must refuse with a toast and start nothing.
        tap(all, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        pick.findViewById(R.id.btn_next).performClick();
        assertEquals(pick.getString(R.string.please_select_11_player), ShadowToast.getTextOfLatestToast());
        assertNothingStarted();

        // Row 10 is accepted as the eleventh pick, and row 11 is refused with a toast and left
        // unselected.
        tap(all, 10, 11);
        assertEquals("11 player is selected", ShadowToast.getTextOfLatestToast());
        assertEquals(11, TeamSelectActivity.pendingItems.size());
        assertFalse(all.getChildAt(11).findViewById(R.id.add_player).isSelected());

        // Tapping a picked row again drops it: ten picks give progress 70, and the counter shows
        // txt10 while hiding txt11.
        tap(all, 3);
        assertEquals(10, TeamSelectActivity.pendingItems.size());
        assertEquals(70, TeamSelectActivity.progressBar.getProgress());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.txt10).getVisibility());
        assertEquals(View.INVISIBLE, pick.findViewById(R.id.txt11).getVisibility());
        assertFalse(all.getChildAt(3).findViewById(R.id.add_player).isSelected());
    }

    @Test
    public void roleTabsListTheirRoleAndShareThePicks() throws Exception {
        TeamSelectActivity pick = openTeamSelect(PRACTICE);
        RecyclerView bat = tab(pick, 1);
        assertEquals(6, bat.getChildCount());
        for (int i = 0; i < 6; i++) assertEquals("- BAT", text(bat.getChildAt(i), R.id.player_type));
        RecyclerView allRounders = tab(pick, 4);
        assertEquals(4, allRounders.getChildCount());
        assertEquals("- ALL", text(allRounders.getChildAt(0), R.id.player_type));

        // The first BAT row is player 102, which is row 1 of the all tab. pendingItems is static
        // and shared by all tabs, so the pick shows there too.
        tap(tab(pick, 1), 0);
        Player picked = (Player) TeamSelectActivity.pendingItems.get(0);
        assertEquals("102", picked.playerId);
        assertTrue(picked.playerSelected);
        RecyclerView all = tab(pick, 0);
        assertTrue(all.getChildAt(1).findViewById(R.id.add_player).isSelected());
        assertFalse(all.getChildAt(0).findViewById(R.id.add_player).isSelected());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.txt1).getVisibility());
    }

    @Test
    public void choosesCaptainThenAnotherViceCaptain() throws Exception {
        SelectCaptainActivity captains = pickEleven(openTeamSelect(PRACTICE));
        assertEquals("100", ((TextView) captains.findViewById(R.id.act_captain_coin_val)).getText().toString());
        // started consumes this intent, so the later assertNothingStarted checks are not confused
        // by it.
        captains.findViewById(R.id.layout_captain_home_coin).performClick();
        started(MyCoinsActivity.class);

        captains.findViewById(R.id.btn_next_captain).performClick();
        assertEquals(captains.getString(R.string.please_select_captain), ShadowToast.getTextOfLatestToast());
        assertNothingStarted();

        RecyclerView rows = captains.findViewById(R.id.selectedplayerlist);
        // Row 4 of the eleven is player 105.
        tap(rows, 4);
        assertTrue(rows.getChildAt(4).findViewById(R.id.add_captain).isSelected());
        captains.findViewById(R.id.btn_next_captain).performClick();
        SelectViseCaptainActivity vice = next(SelectViseCaptainActivity.class);
        RecyclerView vcRows = vice.findViewById(R.id.select_vicecaptainlist);
        // the captain's row (R. Jain, 105) is marked and can't be the vice-captain too; the other
        // team's R. Jain (201) is another player
        assertTrue(vcRows.getChildAt(4).findViewById(R.id.add_vicecaptain).isSelected());
        assertFalse(vcRows.getChildAt(8).findViewById(R.id.add_vicecaptain).isSelected());
        // Tapping the captain's row is refused with a toast; done without a vice-captain then only
        // toasts.
        tap(vcRows, 4);
        assertEquals("Player Already selected as Captain.", ShadowToast.getTextOfLatestToast());
        vice.findViewById(R.id.btn_done_vicecaptain).performClick();
        assertEquals(vice.getString(R.string.please_select_vice_captain), ShadowToast.getTextOfLatestToast());
        assertNothingStarted();
        vice.findViewById(R.id.layout_vc_home_coin).performClick();
        started(MyCoinsActivity.class);

        // Row 8 is player 201, so the preview gets captain 105 and vice-captain 201.
        tap(vcRows, 8);
        vice.findViewById(R.id.btn_done_vicecaptain).performClick();
        PreviewActivity preview = next(PreviewActivity.class);
        assertEquals("105", preview.captainPlayer.playerId);
        assertEquals("201", preview.viceCaptainId);
    }

    @Test
    public void previewJoinsTheContestAfterTheInterstitial() throws Exception {
        // Set before the flow so the join_task.php request and the IS_CLICK preference are both
        // triggered while the preview opens.
        server.setSetting("task_click", "1");
        PreviewActivity preview = chooseCaptains(pickEleven(openTeamSelect(PRACTICE)), 0, 1);
        assertEquals(user.token, server.lastRequest("join_task.php").get("token"));
        assertEquals(PRACTICE, server.lastRequest("join_task.php").get("league_id"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(preview).getBoolean("IS_CLICK", false));
        assertEquals("JOIN NOW", ((TextView) preview.findViewById(R.id.txtJoinText)).getText().toString());
        RecyclerView rows = preview.findViewById(R.id.recPreviewTeam);
        assertEquals(11, rows.getChildCount());
        assertEquals("- WK", text(rows.getChildAt(0), R.id.player_type));
        // The captain and vice-captain are marked on the same add_vicecaptain view through
        // different drawables, and other rows hide it.
        assertEquals(R.drawable.icon_captain, shadowOf(((android.widget.ImageView) rows.getChildAt(0)
                .findViewById(R.id.add_vicecaptain)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_visecaptain, shadowOf(((android.widget.ImageView) rows.getChildAt(1)
                .findViewById(R.id.add_vicecaptain)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById(R.id.add_vicecaptain).getVisibility());
        // the captain's icon can't be picked as vice-captain
        rows.getChildAt(0).findViewById(R.id.add_vicecaptain).performClick();
        // Idling lets any posted selection change run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rows.getChildAt(0).findViewById(R.id.add_vicecaptain).isSelected());

        preview.findViewById(R.id.btn_next).performClick();
        TeamSelectionDoneActivity done = next(TeamSelectionDoneActivity.class);
        assertEquals("CREATED", ((TextView) done.findViewById(R.id.edit_or_success)).getText().toString());
        GameServer.Team team = server.teams(user).get(0);
        assertEquals(PRACTICE, team.leagueId);
        // The saved players keep the pick order of rows 0 to 10, and cp and vcp are rows 0 and 1.
        assertEquals(Arrays.asList("101", "102", "103", "104", "105", "106", "107", "108", "201", "202", "203"), team.players);
        assertEquals("101", team.cp);
        assertEquals("102", team.vcp);

        done.findViewById(R.id.btn_selection_done).performClick();
        started(HomeActivity.class);
    }

    @Test
    public void refusedJoinShowsTheServersMessage() throws Exception {
        // Lowered before the team is built so joining the paid MEGA contest is refused with the
        // server's own message.
        user.coins = 5;
        PreviewActivity preview = chooseCaptains(pickEleven(openTeamSelect(MEGA)), 0, 1);
        preview.findViewById(R.id.btn_next).performClick();
        TestServer.waitForCalls();
        assertEquals("You don't have enough coins to join", ShadowToast.getTextOfLatestToast());
        assertNothingStarted();
        // A refused join saves no team and opens no screen.
        assertTrue(server.teams(user).isEmpty());
    }

    @Test
    public void editsAJoinedTeamFromItsPointsScreen() throws Exception {
        // Joins directly through the API so the contest screen lists one joined team whose row can
        // be tapped.
        ApiClient.getService().joinLeaguesApi(user.token, MATCH, "101,102,103,104,105,106,107,108,201,202,203", "101", "102", PRACTICE).execute();
        String teamId = server.teams(user).get(0).id;
        JoinMatchActivity join = openContest(PRACTICE);
        tap(join.findViewById(R.id.match_join_list), 0);
        ShowPlayerRankActivity points = next(ShowPlayerRankActivity.class);
        points.findViewById(R.id.ll_edit_team).performClick();
        // Builds the first edit screen; the second click below opens another from the same saved
        // team.
        next(TeamSelectActivity.class);
        // the screen opened once more with the saved team holds its copy of it once
        points.findViewById(R.id.ll_edit_team).performClick();

        TeamSelectActivity pick = next(TeamSelectActivity.class);
        // Eleven entries, not twenty-two, show the two openings did not add the team twice.
        assertEquals(11, TeamSelectActivity.selectedTeamBackup.size());
        RecyclerView all = tab(pick, 0);
        assertEquals(11, TeamSelectActivity.pendingItems.size());
        assertEquals(77, TeamSelectActivity.progressBar.getProgress());
        assertTrue(all.getChildAt(10).findViewById(R.id.add_player).isSelected());
        assertFalse(all.getChildAt(11).findViewById(R.id.add_player).isSelected());
        // Row 10 (203) is dropped and row 11 (204) added, so the edited team ends with 204 in its
        // eleventh place.
        tap(all, 10, 11);

        pick.findViewById(R.id.btn_next).performClick();
        // Rows 3 and 4 of the new selection make 104 captain and 105 vice-captain.
        PreviewActivity preview = chooseCaptains(next(SelectCaptainActivity.class), 3, 4);
        assertEquals("UPDATE NOW", ((TextView) preview.findViewById(R.id.txtJoinText)).getText().toString());
        preview.findViewById(R.id.btn_next).performClick();
        TeamSelectionDoneActivity done = next(TeamSelectionDoneActivity.class);
        assertEquals("EDITED", ((TextView) done.findViewById(R.id.edit_or_success)).getText().toString());
        // The edit goes to edit_my_team.php with the first team's id, so the user still has
        // exactly one team.
        assertEquals(teamId, server.lastRequest("edit_my_team.php").get("team_id"));
        List<GameServer.Team> teams = server.teams(user);
        assertEquals(1, teams.size());
        assertEquals("204", teams.get(0).players.get(10));
        assertEquals("104", teams.get(0).cp);
        assertEquals("105", teams.get(0).vcp);
    }
}
