/*
 * Holds the expanded body of one scorecard innings: three nested lists, to which
 * ScoreExpandableAdapter gives batting, bowling and fall-of-wickets adapters on each child bind.
 */
package app.cricket.scorecard.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class InningsDetailViewHolder extends ChildViewHolder {
    public RecyclerView batsmenList;
    public RecyclerView bowlersList;
    public RecyclerView fallOfWicketsList;

    /**
     * The lists are looked up once here, so binds only swap in adapters.
     */
    public InningsDetailViewHolder(View itemView) {
        super(itemView);
        batsmenList = (RecyclerView) itemView.findViewById(R.id.recBatsManScoreList);
        bowlersList = (RecyclerView) itemView.findViewById(R.id.recBowlerList);
        fallOfWicketsList = (RecyclerView) itemView.findViewById(R.id.recFallOfWickets);
    }
}
