/*
 * Toggles one player in or out of the team when its row is tapped. Removing clears the row tint
 * and button state, takes the player out of pendingItems and the matching entry out of
 * selectedTeam, and lowers the progress bar by 7. Adding is refused with a toast once 11 players
 * are pending. Otherwise the row is tinted, the player joins pendingItems and a new TeamPlayerRank
 * joins selectedTeam, and the bar rises by 7 out of a maximum of 77, so 11 picks fill it. The
 * shared lists and the progress bar are statics on TeamSelectActivity.
 */
package app.teamselection.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;

public class PlayerSelectListener implements View.OnClickListener {

    public final PlayerListFragment.PlayerAdapter adapter;
    public final PlayerListFragment.PlayerViewHolder holder;
    /**
     * The adapter position captured at bind time; every click uses it to index adapter.players.
     */
    public final int position;

    public PlayerSelectListener(PlayerListFragment.PlayerAdapter adapter, PlayerListFragment.PlayerViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The button's selected state, not the lists, decides whether this tap removes or adds.
        if (holder.addButton.isSelected()) {
            // This mirrors the +7 applied per add, and ProgressBar clamps any result below zero.
            TeamSelectActivity.progressBar.setProgress(TeamSelectActivity.progressBar.getProgress() - 7);
            holder.container.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
            holder.addButton.setSelected(!holder.addButton.isSelected());
            // Removal uses List.remove(Object), so it matches by the Player's equals, while
            // selectedTeam below is matched by playerId.
            TeamSelectActivity.pendingItems.remove(adapter.players.get(position));
            for (int i = 0; i < TeamSelectActivity.selectedTeam.size(); i++) {
                if (TeamSelectActivity.selectedTeam.get(i).playerId.equals(adapter.players.get(position).playerId)) {
                    // Only the first entry with this playerId is removed, and the break stops the
                    // loop as soon as the list has shrunk.
                    TeamSelectActivity.selectedTeam.remove(TeamSelectActivity.selectedTeam.get(i));
                    break;
                }
            }
            TeamSelectActivity.showCountLabel(TeamSelectActivity.pendingItems.size());
            return;
        }
        // A pending count above 11 falls through both branches and does nothing.
        if (TeamSelectActivity.pendingItems.size() == 11) {
            Toast.makeText(adapter.context, "11 player is selected", Toast.LENGTH_SHORT).show();
        } else if (TeamSelectActivity.pendingItems.size() < 11) {
            adapter.players.get(position).setPlayerSelected(true);
            holder.container.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.alpha_pending_color));
            TeamSelectActivity.pendingItems.add(adapter.players.get(position));
            TeamSelectActivity.showCountLabel(TeamSelectActivity.pendingItems.size());
            Log.d("list", String.valueOf(TeamSelectActivity.pendingItems));
            holder.addButton.setSelected(!holder.addButton.isSelected());
            TeamSelectActivity.progressBar.setMax(77);
            TeamSelectActivity.progressBar.setProgress(TeamSelectActivity.progressBar.getProgress() + 7);
            Log.e("TEAM LIST ", "  ADDED TO LIST ");
            // selectedTeam holds TeamPlayerRank copies of id, image, name, team and type, kept
            // apart from the Player objects in pendingItems.
            TeamPlayerRank selectedPlayer = new TeamPlayerRank(adapter.players.get(position).playerId, adapter.players.get(position).playerImage, adapter.players.get(position).playerName, adapter.players.get(position).playerTeam, adapter.players.get(position).playerType);
            TeamSelectActivity.selectedTeam.add(selectedPlayer);
            Log.e("TEAM LIST ", "1 ===== selected " + TeamSelectActivity.pendingItems.size());
            Log.e("TEAM LIST ", "2 ===== selected " + TeamSelectActivity.selectedTeam.size());
        }
    }
}
