/*
 * Shows a team's players, each row with name, team, photo, a captain or vice-captain badge and
 * points. Each row reads its TeamPlayerRank fields directly. The photo loads through Glide with a
 * user icon as placeholder, and the badge depends on playerType. Points of exactly "0" are shown
 * as "-". Every position has its own view type.
 */
package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlayerRankAdapter extends RecyclerView.Adapter {
    /**
     * The starting empty list is replaced by the constructor's argument, which is held by
     * reference, not copied.
     */
    public List<TeamPlayerRank> players = new ArrayList<>(11);
    public Context context;
    
    public PlayerRankAdapter(Context context, List<TeamPlayerRank> players){
        this.context = context;
        this.players = players;
    }
    
    public int getItemCount(){
        return players.size();
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position){
        PlayerRankViewHolder playerRankViewHolder = (PlayerRankViewHolder) holder;
        
        playerRankViewHolder.playerName.setText(players.get(position).playerName);
        playerRankViewHolder.teamName.setText(players.get(position).teamName);

        // Glide shows the user icon until the player's image has loaded.
        Glide.with(context).load(players.get(position).playerImage).placeholder(R.drawable.icon_user).into(playerRankViewHolder.playerImage);
        
        String playerType = players.get(position).playerType;

        // Only "c" and "vc" show the badge, with the captain or vice-captain icon. Any other type
        // leaves the badge's visibility and image as they already are. playerType must be
        // non-null, since equals is called on it.
        if(playerType.equals("c")){
            playerRankViewHolder.captainIcon.setVisibility(View.VISIBLE);
            playerRankViewHolder.captainIcon.setImageResource(R.drawable.icon_captain);
        }else if(playerType.equals("vc")){
            playerRankViewHolder.captainIcon.setVisibility(View.VISIBLE);
            playerRankViewHolder.captainIcon.setImageResource(R.drawable.icon_visecaptain);
        }

        String playerPoints = players.get(position).playerPoints;
        // This is a string comparison: "0" shows "-", while "0.0" or "00" are shown as given.
        // playerPoints must be non-null.
        if(playerPoints.equals("0")){
            playerRankViewHolder.pointsView.setText("-");
        }else{
            playerRankViewHolder.pointsView.setText(playerPoints);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_player_rank_list, parent, false);
        return new PlayerRankViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a recycled holder only returns to the row it was made
        // for.
        return position;
    }

    public class PlayerRankViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView teamName;
        public CircleImageView playerImage ;
        public TextView pointsView;
        public ImageView captainIcon;
        
        
        public PlayerRankViewHolder(View itemView) {
            super(itemView);
            
            playerName = (TextView) itemView.findViewById(R.id.pr_player_name);
            teamName = (TextView) itemView.findViewById(R.id.pr_player_team);
            playerImage =  itemView.findViewById(R.id.pr_player_image);
            pointsView = (TextView) itemView.findViewById(R.id.player_points);
            captainIcon = (ImageView) itemView.findViewById(R.id.set_c_vc_icon);
        }
    }
}
