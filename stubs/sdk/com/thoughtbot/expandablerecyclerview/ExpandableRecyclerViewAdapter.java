// Stand-in for the expandable list's adapter (thoughtbot's ExpandableRecyclerViewAdapter), as ScoreExpandableAdapter
// extends it: one row per group, and under an expanded group one row per item of it. Clicking a group's row expands
// or collapses it. Groups start collapsed. The subclass makes and fills the rows.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int GROUP = 1;
    private static final int CHILD = 2;

    private final List<? extends ExpandableGroup> groups;
    /**
     * Expanded groups are kept only in this array, so they are lost with the adapter; thoughtbot's
     * adapter can also save and restore them through onSaveInstanceState and
     * onRestoreInstanceState.
     */
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expanded = new boolean[groups.size()];
    }

    /** Makes the row of a group. */
    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    /** Makes the row of an item. */
    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    /** Fills a group's row; flatPosition is the row's place in the list. */
    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** Fills the row of the group's item at childIndex; flatPosition is the row's place in the list. */
    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    /** Expands the group at this index when it is collapsed, and collapses it when expanded. */
    public void toggleGroup(int groupIndex) {
        // Takes a group index, while thoughtbot's toggleGroup takes the row's flat position and
        // returns whether the group is now expanded.
        int groupRow = flatPositionOf(groupIndex);
        int count = groups.get(groupIndex).getItems().size();
        expanded[groupIndex] = !expanded[groupIndex];
        if (expanded[groupIndex]) {
            notifyItemRangeInserted(groupRow + 1, count);
        } else {
            notifyItemRangeRemoved(groupRow + 1, count);
        }
        notifyItemChanged(groupRow);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count += 1 + (expanded[g] ? groups.get(g).getItems().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CHILD) {
            return onCreateChildViewHolder(parent, viewType);
        }
        final GVH holder = onCreateGroupViewHolder(parent, viewType);
        // Here the adapter sets the group row's click listener, whereas in thoughtbot's library
        // the GroupViewHolder listens to its own row and reports clicks to the adapter.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggleGroup(locate(position)[0]);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, groups.get(place[0]));
        } else {
            onBindChildViewHolder((CVH) holder, position, groups.get(place[0]), place[1]);
        }
    }

    /** The group index and the item index (-1 for the group's own row) of a row. */
    private int[] locate(int position) {
        int row = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (position == row) {
                return new int[]{g, -1};
            }
            int children = expanded[g] ? groups.get(g).getItems().size() : 0;
            if (position <= row + children) {
                return new int[]{g, position - row - 1};
            }
            row += 1 + children;
        }
        throw new IndexOutOfBoundsException("row " + position + " of " + row);
    }

    /** The row of the group at this index. */
    private int flatPositionOf(int groupIndex) {
        int row = 0;
        for (int g = 0; g < groupIndex; g++) {
            row += 1 + (expanded[g] ? groups.get(g).getItems().size() : 0);
        }
        return row;
    }
}
