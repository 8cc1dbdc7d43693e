/*
 * Lists players with the captain marked by the captain icon, and with a vice captain, if one was
 * given, marked by the vice-captain icon. A tap on a row's icon toggles a pick.
 * ViceCaptainClickListener stores the pick in the static selectedPlayer and rebinds all rows, so
 * only the matching row's icon shows as selected. Each bind also rebuilds the static playerIds as
 * a comma-separated list of every player's id. Unlike ViceCaptainPickerAdapter, this constructor
 * does not reset the shared pick.
 */
package app.selection.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Player;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ViceCaptainAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Player> players = new ArrayList<>();
    /**
     * onBindViewHolder reads captain.playerId for every row, so this must not be null.
     */
    public Player captain;
    /**
     * May be null: equals with a null argument returns false, so then no row gets the vice-captain
     * icon.
     */
    public String viceCaptainId;
    /**
     * Shared with ViceCaptainClickListener and compared with equals on each bind.
     */
    public static Player selectedPlayer;
    /**
     * The ids of all players joined by commas, so ids a, b and c give "a,b,c". It is rewritten on
     * every bind.
     */
    public static String playerIds;

    public ViceCaptainAdapter(Context context, List<Player> players,
                              Player captain, String viceCaptainId) {
        this.context = context;
        this.players = players;
        this.captain = captain;
        this.viceCaptainId = viceCaptainId;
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
        return new ViceCaptainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViceCaptainViewHolder viewHolder = (ViceCaptainViewHolder) holder;
        viewHolder.playerName.setText(players.get(position).playerName);
        viewHolder.playerTeam.setText(players.get(position).playerTeam);
        Glide.with(context)
                .load(players.get(position).playerImage)
                .placeholder(R.drawable.icon_user)
                .into(viewHolder.playerImage);

        viewHolder.playerType.setText(new StringBuilder("- ").append(players.get(position).playerType).toString());
        Player player = players.get(position);
        viewHolder.selectIcon.setClickable(false);

        // Icons change only for matching rows. If one player matches both ids, the later check
        // wins and the row shows the vice-captain icon. Other rows keep the icon and visibility
        // that their layout gives them.
        if (player.playerId.equals(captain.playerId)) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
            viewHolder.selectIcon.setImageResource(R.drawable.icon_captain);
        }
        if (player.playerId.equals(viceCaptainId)) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
            viewHolder.selectIcon.setImageResource(R.drawable.icon_visecaptain);
        }

        StringBuilder builder = new StringBuilder();
        // The whole list is walked on every row bind, so binding n rows costs n × n appends.
        for (int i = 0; i < players.size(); i++) {
            builder.append(players.get(i).playerId + ",");
        }
        playerIds = builder.toString();
        // Drops the trailing comma. At least one player is needed, because an empty string would
        // give substring(0, -1); that always holds while a row is being bound.
        playerIds = playerIds.substring(0, playerIds.length() - 1);
        Log.d("id", playerIds);

        // Set from the shared pick on each bind, so notifyDataSetChanged clears the old row's icon
        // and selects the new one.
        viewHolder.selectIcon.setSelected(players.get(position).equals(selectedPlayer));

        // The tap is taken on the icon, not on the whole row.
        viewHolder.selectIcon.setOnClickListener(new ViceCaptainClickListener(this, viewHolder, position));
    }

    public class ViceCaptainViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView playerType;
        public TextView playerTeam;
        public CircleImageView playerImage;
        public ImageView selectIcon;

        public ViceCaptainViewHolder(View v) {
            super(v);
            playerName = (TextView) v.findViewById(R.id.player_name);
            playerTeam = (TextView) v.findViewById(R.id.player_team);
            playerImage = (CircleImageView) v.findViewById(R.id.player_image);
            selectIcon = (ImageView) v.findViewById(R.id.add_vicecaptain);
            playerType = (TextView) v.findViewById(R.id.player_type);
        }
    }
}
