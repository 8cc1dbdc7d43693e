/*
 * Toggles one player in or out of TeamSelectAdapter's static selectedPlayers when a row is tapped.
 * It keeps the row icon, the Player's own selected flag and TeamSelectActivity's progress bar in
 * step. Each pick adds 7 to the bar and each removal takes 7 away, so a full team of 11 fills the
 * scale of 77.
 */
package app.selection.adapters;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

public class TeamSelectClickListener implements View.OnClickListener {
    public final TeamSelectAdapter.TeamSelectViewHolder holder;
    public final TeamSelectAdapter adapter;
    public final int position;

    public TeamSelectClickListener(TeamSelectAdapter adapter, TeamSelectAdapter.TeamSelectViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An unselected icon means this row's player is not yet picked.
        if (!holder.selectIcon.isSelected()) {
            // At exactly 11 a toast refuses the pick and nothing else changes. Because of the
            // else-if, a size above 11 does nothing at all.
            if (TeamSelectAdapter.selectedPlayers.size() == 11) {
                Toast.makeText(TeamSelectAdapter.getContext(adapter), "11 player is selected", Toast.LENGTH_SHORT).show();
            } else if (TeamSelectAdapter.selectedPlayers.size() < 11) {
                TeamSelectAdapter.getPlayers(adapter).get(position).setPlayerSelected(true);
                TeamSelectAdapter.selectedPlayers.add(TeamSelectAdapter.getPlayers(adapter).get(position));
                Log.d("list", String.valueOf(TeamSelectAdapter.selectedPlayers));
                holder.selectIcon.setSelected(!holder.selectIcon.isSelected());
                // The max is reset to 77 on every pick, because the adapter constructor sets it
                // only in mode "1".
                TeamSelectActivity.progressBar.setMax(77);
                TeamSelectActivity.progressBar.setProgress(TeamSelectActivity.progressBar.getProgress() + 7);
            }
        } else {
            TeamSelectAdapter.getPlayers(adapter).get(position).setPlayerSelected(false);
            holder.selectIcon.setSelected(!holder.selectIcon.isSelected());
            // remove uses Player's equals and drops the first matching entry. The bar's max is
            // left as it is.
            TeamSelectAdapter.selectedPlayers.remove(TeamSelectAdapter.getPlayers(adapter).get(position));
            TeamSelectActivity.progressBar.setProgress(TeamSelectActivity.progressBar.getProgress() - 7);
        }
    }
}
