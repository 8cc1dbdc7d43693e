package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;

import java.util.List;

/**
 * Groups go straight to the superclass, which expands and collapses them; this class makes and
 * fills the rows: a group row per innings, and under it the innings with its three lists.
 */
public class ScoreExpandableAdapter extends d.i.a.b_2<TeamHeaderViewHolder, InningsDetailViewHolder> {
    public Context context;

    public ScoreExpandableAdapter(Context context, List<? extends d.i.a.b.b_2> groups) {
        super(groups);
        this.context = context;
    }

    @Override
    public TeamHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new TeamHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scorecard_innings_header, parent, false));
    }

    @Override
    public InningsDetailViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new InningsDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scorecard_innings_detail, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(TeamHeaderViewHolder holder, int flatPosition, d.i.a.b.b_2 group) {
        holder.setTeamAndScore(group);
    }

    /**
     * The only child of an innings group is that innings: its batting, bowling and fall of wickets
     * each go to their own nested list.
     */
    @Override
    public void onBindChildViewHolder(InningsDetailViewHolder holder, int flatPosition, d.i.a.b.b_2 group, int childIndex) {
        FullScoreWithMatchInfoPojo.InningsBean innings = (FullScoreWithMatchInfoPojo.InningsBean) group.getItems().get(childIndex);
        holder.batsmenList.setLayoutManager(new LinearLayoutManager(context));
        holder.batsmenList.setAdapter(new BattingAdapter(context, innings));
        holder.bowlersList.setLayoutManager(new LinearLayoutManager(context));
        holder.bowlersList.setAdapter(new BowlingAdapter(context, innings));
        holder.fallOfWicketsList.setLayoutManager(new LinearLayoutManager(context));
        holder.fallOfWicketsList.setAdapter(new FallOfWicketsAdapter(context, innings.getFall_of_wickets()));
    }
}
