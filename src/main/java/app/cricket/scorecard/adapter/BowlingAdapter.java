/*
 * Fills the bowling scorecard of one innings, one row per entry in getBowling(), showing name,
 * overs, maidens, runs conceded, wickets and economy. Like BattingAdapter, it reads the list again
 * on each count and bind. ScoreExpandableAdapter creates one per innings.
 */
package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;

public class BowlingAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null with a non-null bowling list, since the count and every bind read it.
     */
    public FullScoreWithMatchInfoPojo.InningsBean innings;

    public BowlingAdapter(Context context, FullScoreWithMatchInfoPojo.InningsBean innings) {
        this.innings = innings;
    }


    @Override
    public int getItemCount() {
        return innings.getBowling().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Safe cast: onCreateViewHolder only returns BowlingViewHolder.
        final BowlingViewHolder bowlingViewHolder = (BowlingViewHolder) holder;
        final FullScoreWithMatchInfoPojo.InningsBean.BowlingBean bowlingBean = innings.getBowling().get(position);

        // Each value is turned into a String with "" + so setText shows it as text; an int passed
        // bare would be taken as a resource id.
        bowlingViewHolder.playerName.setText("" + bowlingBean.getPlayer_name());
        bowlingViewHolder.overs.setText("" + bowlingBean.getOvers());
        bowlingViewHolder.runsGiven.setText("" + bowlingBean.getRuns());
        bowlingViewHolder.maidens.setText("" + bowlingBean.getMaiden_overs());
        bowlingViewHolder.economy.setText("" + bowlingBean.getEconomy());
        bowlingViewHolder.wickets.setText("" + bowlingBean.getWickets());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bowling_scoreboard_list_new_api, parent, false);
        return new BowlingViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means holders are only reused for the row they were first made
        // for.
        return position;
    }

    public class BowlingViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView overs;
        public TextView maidens;
        public TextView runsGiven;
        public TextView wickets;
        public TextView economy;

        public BowlingViewHolder(View itemView) {
            super(itemView);
            playerName = (TextView) itemView.findViewById(R.id.team2PlayerName);
            overs = (TextView) itemView.findViewById(R.id.team2PlayerOver);
            maidens = (TextView) itemView.findViewById(R.id.team2PlayerMaidenOver);
            runsGiven = (TextView) itemView.findViewById(R.id.team2PlayerRunsGiven);
            wickets = (TextView) itemView.findViewById(R.id.team2PlayerWicketsTaken);
            economy = (TextView) itemView.findViewById(R.id.team2PlayerStrikeRate);


        }
    }

}
