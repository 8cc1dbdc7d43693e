package app.cricket.scorecard.adapter;

import android.content.Context;

import java.util.List;

/**
 * Groups go straight to the superclass; this class only adds the context.
 */
public class ScoreExpandableAdapter extends d.i.a.b_2<TeamHeaderViewHolder, InningsDetailViewHolder> {
    public Context context;

    public ScoreExpandableAdapter(Context context, List<? extends d.i.a.b.b_2> groups) {
        super(groups);
        this.context = context;
    }
}
