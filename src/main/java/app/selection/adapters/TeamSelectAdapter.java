/*
 * Shows the player list for building a team of at most 11 and tracks the picks in the static
 * selectedPlayers list. TeamSelectClickListener adds and removes players from that list as rows
 * are tapped, and moves TeamSelectActivity's progress bar by 7 per pick on a scale of 77. When
 * playerRanks holds an earlier team, a bind seeds selectedPlayers from it. In mode "1", rows whose
 * player is in both the ranks and the picks are shown selected. Because selectedPlayers is static,
 * it keeps its contents across adapters until something removes them.
 */
package app.selection.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.model.Player;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Player> players;
    /**
     * Shared by every adapter and listener. The 11 here only sizes the initial backing array; the
     * limit of 11 is enforced by the seeding loop and by the click listener.
     */
    public static List<Player> selectedPlayers = new ArrayList<Player>(11);
    public List<TeamPlayerRank> playerRanks;
    /**
     * Stays true until the seeding loop adds its first player. If nothing is added, the loop runs
     * again on every bind.
     */
    public boolean needsSeeding = true;
    public String selectionMode;

    /**
     * Used by TeamSelectClickListener to reach the adapter's context for its toast.
     */
    public static Context getContext(TeamSelectAdapter adapter) {
        return adapter.context;
    }

    /**
     * Used by TeamSelectClickListener to find the player at the tapped position.
     */
    public static List<Player> getPlayers(TeamSelectAdapter adapter) {
        return adapter.players;
    }

    public TeamSelectAdapter(Context context, List<Player> players, List<TeamPlayerRank> playerRanks, String selectionMode,
                             RecyclerView playerList) {

        this.context = context;
        this.players = players;
        this.playerRanks = playerRanks;
        this.selectionMode = selectionMode;
        // Mode "1" puts the bar on a scale of 77 (11 picks of 7) and starts it at 7 per ranked
        // player, so 4 ranks give 28 of 77. Any other mode, or null, leaves the bar untouched.
        if (selectionMode != null && selectionMode.equals("1")) {
            TeamSelectActivity.progressBar.setMax(77);
            TeamSelectActivity.progressBar.setProgress(playerRanks.size() * 7);
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_select_list, parent, false);
        return new TeamSelectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TeamSelectViewHolder) {
            if (needsSeeding) {
                // Adds once every player whose playerId appears in playerRanks, and stops adding
                // once 11 are held. contains relies on Player's equals to skip duplicates. The
                // nested loops make players × ranks comparisons, so 22 players and 11 ranks give
                // 242 checks.
                for (int i = 0; i < players.size(); i++) {
                    for (int j = 0; j < playerRanks.size(); j++) {
                        if (playerRanks.get(j).playerId.equals(players.get(i).playerId)) {
                            if (selectedPlayers.size() != 11 && !selectedPlayers.contains(players.get(i))) {
                                selectedPlayers.add(players.get(i));
                                // Cleared only after a real add, so with no matches the seeding is
                                // retried on later binds.
                                needsSeeding = false;
                            }
                        }
                    }
                }
            }
            // Only marks ranked rows that are still picked as selected and never clears the flag.
            // Other rows keep whatever state their holder already has.
            if (selectionMode != null && selectionMode.equals("1")) {
                for (int i = 0; i < playerRanks.size(); i++) {
                    // Matches playerRanks by playerId, but selectedPlayers by Player's equals.
                    if (playerRanks.get(i).playerId.equals(players.get(position).playerId)
                            && selectedPlayers.contains(players.get(position))) {
                        ((TeamSelectViewHolder) holder).selectIcon.setSelected(true);
                    }
                }
            }
            TeamSelectViewHolder viewHolder = (TeamSelectViewHolder) holder;
            viewHolder.playerName.setText(players.get(position).playerName);
            viewHolder.playerTeam.setText(players.get(position).playerTeam);
            Glide.with(context)
                    .load(players.get(position).playerImage)
                    .placeholder(R.drawable.icon_user)
                    .into(viewHolder.playerImage);
            // The type is shown after the same "- " prefix as in the other adapters.
            viewHolder.playerType.setText(new StringBuilder("- ").append(players.get(position).playerType).toString());
            // A fresh listener on each bind captures this holder and position.
            viewHolder.rowLayout.setOnClickListener(new TeamSelectClickListener(this, viewHolder, position));
        }
    }

    public class TeamSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView playerTeam;
        public TextView playerType;
        public ImageView selectIcon;
        public CircleImageView playerImage;
        public LinearLayout rowLayout;

        public TeamSelectViewHolder(View v) {
            super(v);
            playerName = (TextView) v.findViewById(R.id.player_name);
            playerTeam = (TextView) v.findViewById(R.id.player_team);
            playerImage = (CircleImageView) v.findViewById(R.id.player_image);
            selectIcon = (ImageView) v.findViewById(R.id.add_player);
            playerType = (TextView) v.findViewById(R.id.player_type);
            rowLayout = (LinearLayout) v.findViewById(R.id.linViewTeamSelect);

        }
    }
}
