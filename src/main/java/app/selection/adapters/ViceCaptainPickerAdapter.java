/*
 * Lists players for choosing a vice captain once the captain is known. ViceCaptainPickListener
 * handles row taps: it writes the pick into the static selectedViceCaptain and
 * selectedViceCaptainId and rebinds every row. Binding then highlights the picked row and the
 * captain's row, and resets the other rows to white. Each bind also rebuilds the static playerIds
 * as a comma-joined list of every player's id.
 */
package app.selection.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Player;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vice-captain picker. The captain's row shows the captain icon and stays highlighted.
 * The pick is held in static fields shared with ViceCaptainPickListener.
 */
public class ViceCaptainPickerAdapter extends RecyclerView.Adapter {
    /**
     * Set on each pick. Unpicking clears selectedViceCaptain but not this id, and the constructor
     * does not reset it either.
     */
    public static String selectedViceCaptainId;
    /**
     * The ids of all players joined by commas, so ids a, b and c give "a,b,c". It is rewritten on
     * every bind.
     */
    public static String playerIds;
    /**
     * Compared with equals against each row's player on every bind.
     */
    public static Player selectedViceCaptain;
    public Context context;
    public List<Player> players = new ArrayList<>();
    /**
     * The captain, compared against rows by playerId.
     */
    public Player captain;


    /**
     * captain must not be null, since binding reads captain.playerId for every row. Clearing the
     * shared pick means a new picker starts with nothing chosen.
     */
    public ViceCaptainPickerAdapter(Context context, List<Player> players, Player captain) {
        this.context = context;
        this.players = players;
        this.captain = captain;
        selectedViceCaptain = null;
    }


    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_vice_captain_list, parent, false);
        return new ViceCaptainPickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViceCaptainPickerViewHolder viewHolder = (ViceCaptainPickerViewHolder) holder;
        viewHolder.playerName.setText(players.get(position).playerName);
        viewHolder.playerTeam.setText(players.get(position).playerTeam);
        Glide.with(context)
                .load(players.get(position).playerImage)
                .placeholder(R.drawable.icon_user)
                .into(viewHolder.playerImage);

        viewHolder.playerType.setText(new StringBuilder("- ").append(players.get(position).playerType).toString());
        // Every row's icon is made visible; only the captain's row changes its image.
        viewHolder.selectIcon.setVisibility(View.VISIBLE);
        final Player player = players.get(position);

        // The captain's row is always shown selected, with the captain icon and the highlight.
        if (player.playerId.equals(captain.playerId)) {
            viewHolder.selectIcon.setSelected(true);
            viewHolder.selectIcon.setImageResource(R.drawable.icon_captain);
            viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.alpha_pending_color));
        }

        // The whole list is walked on every row bind, so binding n rows costs n × n appends.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < players.size(); i++) {
            builder.append(players.get(i).playerId + ",");
        }
        playerIds = builder.toString();
        // Drops the trailing comma. At least one player is needed, because an empty string would
        // give substring(0, -1); that always holds while a row is being bound.
        playerIds = playerIds.substring(0, playerIds.length() - 1);
        Log.d("id", playerIds);

        // The else-if skips the captain's row, so that row keeps the selected state and highlight
        // set above even when it is not the pick. The listener never stores the captain as the
        // pick.
        if (players.get(position).equals(selectedViceCaptain)) {
            viewHolder.selectIcon.setSelected(true);
            viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.alpha_pending_color));
        } else if (!player.playerId.equals(captain.playerId)) {
            viewHolder.selectIcon.setSelected(false);
            viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // The row's player is passed in so the listener can run its captain check without reading
        // the list again.
        viewHolder.rowLayout.setOnClickListener(new ViceCaptainPickListener(this, player, viewHolder, position));
    }

    /**
     * Looks up each child view once, when the row is inflated. rowLayout takes the tap and carries
     * the highlight colour.
     */
    public class ViceCaptainPickerViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView playerType;
        public TextView playerTeam;
        public CircleImageView playerImage;
        public ImageView selectIcon;
        public LinearLayout rowLayout;

        public ViceCaptainPickerViewHolder(View v) {
            super(v);
            playerName = (TextView) v.findViewById(R.id.player_name);
            playerTeam = (TextView) v.findViewById(R.id.player_team);
            playerImage = (CircleImageView) v.findViewById(R.id.player_image);
            selectIcon = (ImageView) v.findViewById(R.id.add_vicecaptain);
            playerType = (TextView) v.findViewById(R.id.player_type);
            rowLayout = (LinearLayout) v.findViewById(R.id.linViewTeamSelect);
        }
    }
}
