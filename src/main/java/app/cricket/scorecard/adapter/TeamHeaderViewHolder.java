/*
 * Group row of the scorecard, showing an innings' team name and final score, both taken from the
 * group title. ScoreExpandableAdapter calls setTeamAndScore on every group bind.
 */
package app.cricket.scorecard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelin.cricket.mydream.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class TeamHeaderViewHolder extends GroupViewHolder {
    public TextView teamNameView;
    public ImageView arrowView;
    public TextView finalScoreView;

    public TeamHeaderViewHolder(View itemView) {
        super(itemView);
        teamNameView = (TextView) itemView.findViewById(R.id.txtTeamName);
        arrowView = (ImageView) itemView.findViewById(R.id.img_arrow);
        finalScoreView = (TextView) itemView.findViewById(R.id.txtTeamFinalScore);
    }

    public void setTeamAndScore(ExpandableGroup group) {
        // The group title holds the team name and the score separated by "-"
        String[] name = group.getTitle().split("-");
        // For the title "India-245/6", the row shows "India" and "245/6". The title needs at least
        // one "-", or name[1] throws; with more than one, only the first two pieces show, so
        // "A-B-120" gives "A" and "B".
        teamNameView.setText(name[0]);
        finalScoreView.setText(name[1]);
    }
}
