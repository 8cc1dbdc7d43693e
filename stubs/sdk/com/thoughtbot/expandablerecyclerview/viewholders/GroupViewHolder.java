// Stand-in for the expandable list's group row holder (thoughtbot's GroupViewHolder), as TeamHeaderViewHolder extends it.
// Clicking the row expands or collapses its group (the adapter ExpandableRecyclerViewAdapter listens).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no expand() or collapse() hooks, unlike thoughtbot's GroupViewHolder, which the adapter
 * calls as the group opens or closes.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
