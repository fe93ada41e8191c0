/*
 * Stand-in for expandablerecyclerview (com.thoughtbot.expandablerecyclerview). Only version 1.0 is
 * served, and it lacks ExpandableList.getFlattenedGroupIndex(int) that NewTaskAdapter calls, so
 * this replacement (not the library) is used. Written from the app's calls only (NewTaskAdapter,
 * TaskView, TaskGroupHeaderViewHolder and the child holders): a RecyclerView adapter over groups
 * whose child rows show while the group is expanded; a tap on a group header expands or collapses
 * it.
 */
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * A group: a title shown in its header and the items shown as its child rows.
 */
public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
