/*
 * Keeps the home screen's bottom tabs in step with the shown page. When a tab becomes selected,
 * its position is handed to HomeActivity.selectPage and the tab's icon and label switch to the
 * selected look; when a tab loses selection they switch back to the unselected look. Both
 * callbacks read the same two child views, R.id.tab and R.id.imageView, from the tab's custom
 * view, so every tab must be built with that layout. Positions 0 to 3 each have their own pair of
 * selected and unselected drawables. The label is black when selected and icon_default otherwise.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection callbacks for HomeActivity.
 */
public class HomeTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The activity whose page is switched and whose resources give the label colours.
     */
    public final HomeActivity activity;

    public HomeTabListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // onTabUnselected checks for a null custom view but this method does not, so a tab must
        // already carry its custom view when it is selected.
        View v = tab.getCustomView();
        TextView tabTextView = (TextView) v.findViewById(R.id.tab);
        ImageView imageTextView = (ImageView) v.findViewById(R.id.imageView);
        int position = tab.getPosition();
        // The page is switched before the icon switch, so a position above 3 still changes the
        // page but leaves the icon and label as they were.
        HomeActivity.selectPage(activity, position);
        switch (position) {
            case 0:
                // These four resets clear both the image and any background before the selected
                // drawable is set as the background, so no earlier bitmap, drawable or unselected
                // icon stays drawn over or under it; every case repeats the same sequence.
                imageTextView.setImageBitmap(null);
                imageTextView.setImageDrawable(null);
                imageTextView.setBackground(null);
                imageTextView.setBackgroundResource(0);
                imageTextView.setBackgroundResource(R.drawable.ic_home_selected);
                tabTextView.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            case 1:
                imageTextView.setImageBitmap(null);
                imageTextView.setImageDrawable(null);
                imageTextView.setBackground(null);
                imageTextView.setBackgroundResource(0);
                imageTextView.setBackgroundResource(R.drawable.ic_my_matches_selected);
                tabTextView.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            case 2:
                imageTextView.setImageBitmap(null);
                imageTextView.setImageDrawable(null);
                imageTextView.setBackground(null);
                imageTextView.setBackgroundResource(0);
                imageTextView.setBackgroundResource(R.drawable.ic_invite_selected);
                tabTextView.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            case 3:
                imageTextView.setImageBitmap(null);
                imageTextView.setImageDrawable(null);
                imageTextView.setBackground(null);
                imageTextView.setBackgroundResource(0);
                imageTextView.setBackgroundResource(R.drawable.ic_profile_selected);
                tabTextView.setTextColor(activity.getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        // Only the look is reset here; the page change comes from onTabSelected of the newly
        // chosen tab. A tab without a custom view is skipped.
        if (v != null) {
            TextView tabTextView = v.findViewById(R.id.tab);
            ImageView imageTextView = v.findViewById(R.id.imageView);
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    // This uses the same clearing sequence as onTabSelected, ending on the
                    // unselected drawable, and the label turns icon_default.
                    imageTextView.setImageBitmap(null);
                    imageTextView.setImageDrawable(null);
                    imageTextView.setBackground(null);
                    imageTextView.setBackgroundResource(0);
                    imageTextView.setBackgroundResource(R.drawable.ic_home_un_selected);
                    tabTextView.setTextColor(activity.getResources().getColor(R.color.icon_default));
                    break;
                case 1:
                    imageTextView.setImageBitmap(null);
                    imageTextView.setImageDrawable(null);
                    imageTextView.setBackground(null);
                    imageTextView.setBackgroundResource(0);
                    imageTextView.setBackgroundResource(R.drawable.ic_my_matches_un_selected);
                    tabTextView.setTextColor(activity.getResources().getColor(R.color.icon_default));
                    break;
                case 2:
                    imageTextView.setImageBitmap(null);
                    imageTextView.setImageDrawable(null);
                    imageTextView.setBackground(null);
                    imageTextView.setBackgroundResource(0);
                    imageTextView.setBackgroundResource(R.drawable.ic_invite_un_selected);
                    tabTextView.setTextColor(activity.getResources().getColor(R.color.icon_default));
                    break;
                case 3:
                    imageTextView.setImageBitmap(null);
                    imageTextView.setImageDrawable(null);
                    imageTextView.setBackground(null);
                    imageTextView.setBackgroundResource(0);
                    imageTextView.setBackgroundResource(R.drawable.ic_profile_un_selected);
                    tabTextView.setTextColor(activity.getResources().getColor(R.color.icon_default));
                    break;
            }
        }
    }

    /**
     * Reselecting the current tab does nothing: there is no page switch and no change of icon.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
