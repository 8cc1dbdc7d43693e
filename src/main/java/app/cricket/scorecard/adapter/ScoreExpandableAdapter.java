package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Groups go straight to the superclass, which expands and collapses them; this class makes and
 * fills the rows: a group row per innings, and under it the innings with its three lists.
 */
public class ScoreExpandableAdapter extends ExpandableRecyclerViewAdapter<TeamHeaderViewHolder, InningsDetailViewHolder> {
    public Context context;

    public ScoreExpandableAdapter(Context context, List<? extends ExpandableGroup> groups) {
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
    public void onBindGroupViewHolder(TeamHeaderViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTeamAndScore(group);
    }

    /**
     * The only child of an innings group is that innings: its batting, bowling and fall of wickets
     * each go to their own nested list.
     */
    @Override
    public void onBindChildViewHolder(InningsDetailViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        FullScoreWithMatchInfoPojo.InningsBean innings = (FullScoreWithMatchInfoPojo.InningsBean) group.getItems().get(childIndex);
        holder.batsmenList.setLayoutManager(new LinearLayoutManager(context));
        holder.batsmenList.setAdapter(new BattingAdapter(context, innings));
        holder.bowlersList.setLayoutManager(new LinearLayoutManager(context));
        holder.bowlersList.setAdapter(new BowlingAdapter(context, innings));
        holder.fallOfWicketsList.setLayoutManager(new LinearLayoutManager(context));
        holder.fallOfWicketsList.setAdapter(new FallOfWicketsAdapter(context, innings.getFall_of_wickets()));
    }
}
