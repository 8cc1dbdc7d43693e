// Stand-in for the expandable list's group (thoughtbot's ExpandableGroup): a titled group of items, as InningsItem extends it.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * Not Parcelable, with no getItemCount and no Parcelable bound on T, unlike thoughtbot's
 * ExpandableGroup.
 */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    /** The group's title. */
    public String getTitle() {
        return title;
    }

    /** The items that show under the group when it is expanded. */
    public List<T> getItems() {
        return items;
    }
}
