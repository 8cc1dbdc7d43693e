/*
 * Lists players in a RecyclerView so one can be chosen as captain, and highlights the chosen row.
 * The choice lives in the static fields selectedCaptain and selectedCaptainId.
 * CaptainClickListener writes these fields on a row click and then asks the adapter to rebind
 * every row. onBindViewHolder then reads selectedCaptain to set each row's icon state and
 * background. Because the fields are static, the choice outlives any one adapter and is visible to
 * other classes.
 */
package app.selection.adapters;

import android.content.Context;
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

import java.util.List;

public class CaptainAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<Player> players;
    /**
     * Shared by all instances. CaptainClickListener sets and clears it, and onBindViewHolder
     * compares it with equals, so Player's equals decides which row counts as the captain.
     */
    public static Player selectedCaptain;
    /**
     * Written only when a captain is picked. Unpicking in CaptainClickListener clears
     * selectedCaptain but leaves this id as it was.
     */
    public static String selectedCaptainId;


    public CaptainAdapter(Context context, List<Player> players) {
        this.context = context;
        this.players = players;
        // A new adapter starts with no captain highlighted; selectedCaptainId is not reset here.
        selectedCaptain = null;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // reused for the position it was made for. onCreateViewHolder ignores the type and
        // inflates the same layout each time.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_captain_list, parent, false);
        return new CaptainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CaptainViewHolder viewHolder = (CaptainViewHolder) holder;
        viewHolder.playerName.setText(players.get(position).playerName);
        viewHolder.playerTeam.setText(players.get(position).playerTeam);
        Glide.with(context)
                .load(players.get(position).playerImage)
                .placeholder(R.drawable.icon_user)
                .into(viewHolder.playerImage);
        // The type is shown after a "- " prefix, so a type of "X" reads "- X".
        viewHolder.playerType.setText(new StringBuilder("- ").append(players.get(position).playerType).toString());

        // Both branches set the icon and the background, so a rebound row never keeps the look of
        // an earlier pick. When selectedCaptain is null no row matches, and every row comes out
        // white.
        if (players.get(position).equals(selectedCaptain)) {
            viewHolder.selectIcon.setSelected(true);
            viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.alpha_pending_color));
        } else {
            viewHolder.selectIcon.setSelected(false);
            viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // A new listener is made on each bind and captures this holder and position.
        viewHolder.rowLayout.setOnClickListener(new CaptainClickListener(this, viewHolder, position));
    }

    /**
     * Looks up each child view once, when the row is inflated. rowLayout takes the click and
     * carries the highlight colour.
     */
    public class CaptainViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView playerTeam;
        public TextView playerType;
        public ImageView selectIcon;
        public CircleImageView playerImage;
        public LinearLayout rowLayout;

        public CaptainViewHolder(View v) {
            super(v);
            playerName = (TextView) v.findViewById(R.id.player_name);
            playerTeam = (TextView) v.findViewById(R.id.player_team);
            playerImage = (CircleImageView) v.findViewById(R.id.player_image);
            selectIcon = (ImageView) v.findViewById(R.id.add_captain);
            playerType = (TextView) v.findViewById(R.id.player_type);
            rowLayout = (LinearLayout) v.findViewById(R.id.linViewTeamSelect);

        }
    }
}
