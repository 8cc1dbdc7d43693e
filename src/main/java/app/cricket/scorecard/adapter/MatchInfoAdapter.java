/*
 * Shows one match's details (teams, match, format, venue, season and toss) as a list with a single
 * row. The constructor wraps the given MatchInfoBean in a one-item list only so RecyclerView gets
 * a count of one. Binding reads the matchInfo field directly, not the list entry. Fields that are
 * blank are hidden as the row is bound.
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

import java.util.ArrayList;

public class MatchInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds exactly the one bean added in the constructor and serves only to supply the item
     * count.
     */
    public ArrayList<FullScoreWithMatchInfoPojo.MatchInfoBean> infoList;
    /**
     * Must be non-null: an ArrayList accepts a null entry, so the count would still be one, and
     * binding would then call getters on null.
     */
    public FullScoreWithMatchInfoPojo.MatchInfoBean matchInfo;


    public MatchInfoAdapter(Context context, FullScoreWithMatchInfoPojo.MatchInfoBean matchInfo) {
        this.matchInfo = matchInfo;
        infoList = new ArrayList<>();
        infoList.add(matchInfo);
    }


    @Override
    public int getItemCount() {
        // infoList is set in the constructor, so this returns 1 unless the field is later set to
        // null, in which case there are no rows.
        if (infoList != null) {
            return infoList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MatchInfoViewHolder is ever created, so this passes; position is never read, since
        // the single row always shows matchInfo.
        if (holder instanceof MatchInfoViewHolder) {
            // Every getter used here must return non-null, since isEmpty is called on it. Each empty
            // one is hidden; text is set on all six views below whether or not one was hidden.
            if (matchInfo.getTeams().isEmpty()) {
                ((MatchInfoViewHolder) holder).teamsView.setVisibility(View.GONE);
            }
            if (matchInfo.getMatch().isEmpty()) {
                ((MatchInfoViewHolder) holder).matchView.setVisibility(View.GONE);
            }
            if (matchInfo.getFormat().isEmpty()) {
                ((MatchInfoViewHolder) holder).formatView.setVisibility(View.GONE);
            }
            if (matchInfo.getVenue().isEmpty()) {
                ((MatchInfoViewHolder) holder).venueView.setVisibility(View.GONE);
            }
            if (matchInfo.getSeason().isEmpty()) {
                ((MatchInfoViewHolder) holder).seasonView.setVisibility(View.GONE);
            }
            if (matchInfo.getToss().isEmpty()) {
                ((MatchInfoViewHolder) holder).tossView.setVisibility(View.GONE);
            }

            ((MatchInfoViewHolder) holder).teamsView.setText(matchInfo.getTeams());
            ((MatchInfoViewHolder) holder).matchView.setText(matchInfo.getMatch());
            ((MatchInfoViewHolder) holder).formatView.setText(matchInfo.getFormat());
            ((MatchInfoViewHolder) holder).venueView.setText(matchInfo.getVenue());
            ((MatchInfoViewHolder) holder).seasonView.setText(matchInfo.getSeason());
            ((MatchInfoViewHolder) holder).tossView.setText(matchInfo.getToss());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are found once per holder in MatchInfoViewHolder, so binding only sets visibility
        // and text.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_info, parent, false);
        return new MatchInfoViewHolder(view);
    }

    private class MatchInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView teamsView;
        public TextView matchView;
        public TextView formatView;
        public TextView venueView;
        public TextView seasonView;
        public TextView tossView;

        public MatchInfoViewHolder(View v) {
            super(v);
            teamsView = (TextView) v.findViewById(R.id.txtTeams);
            matchView = (TextView) v.findViewById(R.id.txtMatch);
            formatView = (TextView) v.findViewById(R.id.txtFormat);
            venueView = (TextView) v.findViewById(R.id.txtVenue);
            seasonView = (TextView) v.findViewById(R.id.txtSeason);
            tossView = (TextView) v.findViewById(R.id.txtToss);
        }
    }
}
