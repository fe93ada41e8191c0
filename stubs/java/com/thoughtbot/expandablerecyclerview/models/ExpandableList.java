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
 * The groups and which of them are expanded, mapped to the flat list of rows: each group is its
 * header row followed, while expanded, by one row per item.
 */
public class ExpandableList {

    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    private int numberOfVisibleItemsInGroup(int group) {
        return 1 + (isExpanded(group) ? groups.get(group).getItemCount() : 0);
    }

    boolean isExpanded(int group) {
        return group < expandedGroupIndexes.length && expandedGroupIndexes[group];
    }

    /**
     * The groups list may have grown or shrunk since the last call; the expanded flags follow it,
     * new groups start collapsed.
     */
    void syncSize() {
        if (expandedGroupIndexes.length != groups.size()) {
            boolean[] resized = new boolean[groups.size()];
            System.arraycopy(expandedGroupIndexes, 0, resized, 0, Math.min(resized.length, expandedGroupIndexes.length));
            expandedGroupIndexes = resized;
        }
    }

    public int getVisibleItemCount() {
        syncSize();
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += numberOfVisibleItemsInGroup(i);
        }
        return count;
    }

    /**
     * The group or child at a flat position.
     */
    public ExpandableListPosition getUnflattenedPosition(int flatListPosition) {
        syncSize();
        int remaining = flatListPosition;
        for (int i = 0; i < groups.size(); i++) {
            int visible = numberOfVisibleItemsInGroup(i);
            if (remaining == 0) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flatListPosition);
            } else if (remaining < visible) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, remaining - 1, flatListPosition);
            }
            remaining -= visible;
        }
        throw new IllegalArgumentException("Unknown flat position " + flatListPosition);
    }

    /**
     * Flat position of the header row of the group at groupIndex.
     */
    public int getFlattenedGroupIndex(int groupIndex) {
        syncSize();
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += numberOfVisibleItemsInGroup(i);
        }
        return position;
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition listPosition) {
        return groups.get(listPosition.groupPos);
    }
}
