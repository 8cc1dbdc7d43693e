/*
 * Colours each role tab's label through the txtTabPlayer text view inside the tab's custom view:
 * black when selected, icon_default when left.
 */
package app.teamselection.callbacks;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;

/**
 * Tab selection callbacks for the role tabs of TeamSelectActivity: colours the tab label. The
 * pager itself switches pages through setupWithViewPager.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TeamSelectActivity activity;

    public TabSelectedListener(TeamSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setLabelColor(tab, R.color.black);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setLabelColor(tab, R.color.icon_default);
    }

    /**
     * Reselecting keeps the colour set when the tab was first selected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Tabs without a custom view are skipped; a custom view lacking txtTabPlayer makes
     * findViewById return null and setTextColor throw.
     */
    private void setLabelColor(TabLayout.Tab tab, int colorRes) {
        View v = tab.getCustomView();
        if (v != null) {
            ((TextView) v.findViewById(R.id.txtTabPlayer)).setTextColor(activity.getResources().getColor(colorRes));
        }
    }
}
