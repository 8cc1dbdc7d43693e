/*
 * RecyclerView adapter listing the contests (leagues) of one match, each row showing winners,
 * name, fee and prize. The match-wide values in its fields are read by the click listeners it
 * attaches, which use the bound position to pick the Leagues entry: the leaderboard button opens
 * the contest leaderboard, the winners text the winners screen and the info icon a web view.
 */
package app.matches.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Leagues;

import java.util.List;

public class LeagueAdapter extends RecyclerView.Adapter {
    /**
     * Cast to Activity by the click listeners, so it must be an Activity when a row is clicked.
     */
    public Context context;
    public boolean callForOldApi;
    public List<Leagues> leagues;
    public String matchId;
    public String matchTime;

    public LeagueAdapter(Context context, List<Leagues> leagues, String matchId, boolean callForOldApi, String matchTime) {
        this.matchId = matchId;
        this.context = context;
        this.callForOldApi = callForOldApi;
        this.leagues = leagues;
        this.matchTime = matchTime;
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every holder is a LeagueViewHolder because onCreateViewHolder makes only that kind.
        LeagueViewHolder leagueviewHolder = (LeagueViewHolder) holder;
        leagueviewHolder.winners.setText(leagues.get(position).winner);
        leagueviewHolder.contestName.setText(leagues.get(position).name);
        leagueviewHolder.fee.setText(leagues.get(position).fee);
        leagueviewHolder.cPrize.setText(leagues.get(position).cPrize);
        // Listeners are rebuilt on each bind with the current position, so a recycled row acts on
        // the league it now shows.
        leagueviewHolder.leaderboardButton.setOnClickListener(new ContestDetailsClickListener(this, position));
        leagueviewHolder.winners.setOnClickListener(new WinnersClickListener(this, position));
        leagueviewHolder.infoButton.setOnClickListener(new WebsiteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mymatches_match_details, parent, false);
        return new LeagueViewHolder(v);
    }

    class LeagueViewHolder extends RecyclerView.ViewHolder {
        public TextView fee;
        public TextView cPrize;
        public TextView contestName;
        public TextView winners;
        public TextView leaderboardButton;
        public ImageView infoButton;

        public LeagueViewHolder(View view) {
            super(view);
            cPrize = view.findViewById(R.id.my_match_c_prize);
            fee = view.findViewById(R.id.my_match_fee);
            contestName = view.findViewById(R.id.mymatch_contest_name);
            winners = view.findViewById(R.id.my_match_winners);
            leaderboardButton = view.findViewById(R.id.btn_leaderboard);
            infoButton = view.findViewById(R.id.mymatches_contest_info);
        }
    }
}
