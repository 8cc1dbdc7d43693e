/*
 * Opens a player's rank screen from a ParticipantAdapter row, but only when that row's participant
 * is the user given to the listener. The participant's team id, image and name go along as extras.
 */
package app.participants.ui;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;

public class PlayerRankClickListener implements View.OnClickListener {

    public final ParticipantAdapter rankAdapter;
    public final int position;
    public final String username;

    public PlayerRankClickListener(ParticipantAdapter rankAdapter, int position, String username) {
        this.rankAdapter = rankAdapter;
        this.position = position;
        this.username = username;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Names are compared after trimming, so " player1" matches "player1 ". A click on anyone
        // else's row does nothing.
        if (rankAdapter.participants.get(position).userName.trim().equals(username.trim()) ) {

            i = new Intent(rankAdapter.activity, ShowPlayerRankActivity.class);
            i.putExtra("u_team_id", rankAdapter.participants.get(position).uTeamId);
            i.putExtra("userImage", rankAdapter.participants.get(position).userImage);
            i.putExtra("username", rankAdapter.participants.get(position).userName);
            // Started directly on the adapter's activity rather than through ActivityLauncher,
            // with no added flags.
            rankAdapter.activity.startActivity(i);

        }
    }
}
