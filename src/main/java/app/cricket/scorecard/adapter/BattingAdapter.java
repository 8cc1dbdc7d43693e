/*
 * Fills the batting scorecard of one innings, one row per entry in its batting list, showing name,
 * runs, balls, fours, sixes, strike rate and how the batter got out. getBatting() is read again on
 * each count and bind, so the rows follow that list as it is at that moment.
 * ScoreExpandableAdapter builds one of these for each innings child row.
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

public class BattingAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null with a non-null batting list, since getItemCount and onBindViewHolder both
     * read it.
     */
    public FullScoreWithMatchInfoPojo.InningsBean innings;

    public BattingAdapter(Context context, FullScoreWithMatchInfoPojo.InningsBean innings) {
        this.innings = innings;
    }


    @Override
    public int getItemCount() {
        return innings.getBatting().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BattingViewHolder.
        final BattingViewHolder battingViewHolder = (BattingViewHolder) holder;
        final FullScoreWithMatchInfoPojo.InningsBean.BattingBean battingBean = innings.getBatting().get(position);


        battingViewHolder.playerName.setText(battingBean.getPlayer_name());
        // The "" + prefix makes each value a String; if a getter returns an int, passing it bare
        // would make setText look it up as a string resource id instead of showing the number.
        battingViewHolder.runs.setText("" + battingBean.getRuns());
        battingViewHolder.fours.setText("" + battingBean.getFours());
        battingViewHolder.sixes.setText("" + battingBean.getSixes());
        battingViewHolder.strikeRate.setText("" + battingBean.getStrike_rate());
        battingViewHolder.balls.setText("" + battingBean.getBalls());
        // The dismissal text is only read for a batter marked dismissed; anyone else shows " not
        // out ", spaces included.
        if (battingBean.isDismissed()) {
            battingViewHolder.howOut.setText("" + battingBean.getOut_str());
        } else {
            battingViewHolder.howOut.setText(" not out ");
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batting_scoreboard_list_new_api, parent, false);
        return new BattingViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a recycled holder only ever
        // comes back for the same position.
        return position;
    }


    public class BattingViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView howOut;
        public TextView runs;
        public TextView balls;
        public TextView fours;
        public TextView sixes;
        public TextView strikeRate;

        public BattingViewHolder(View itemView) {
            super(itemView);
            playerName = (TextView) itemView.findViewById(R.id.team1PlayerName);
            howOut = (TextView) itemView.findViewById(R.id.team1HowWicketGone);
            runs = (TextView) itemView.findViewById(R.id.team1PlayerRun);
            balls = (TextView) itemView.findViewById(R.id.team1PlayerBalls);
            fours = (TextView) itemView.findViewById(R.id.team1PlayerFours);
            sixes = (TextView) itemView.findViewById(R.id.team1PlayerSixes);
            strikeRate = (TextView) itemView.findViewById(R.id.team1PlayerStrikeRate);


        }
    }

}
