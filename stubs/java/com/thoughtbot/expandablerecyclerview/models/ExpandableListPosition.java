/*
 * Stand-in for expandablerecyclerview (com.thoughtbot.expandablerecyclerview). Only version 1.0 is
 * served, and it lacks ExpandableList.getFlattenedGroupIndex(int) that NewTaskAdapter calls, so
 * this replacement (not the library) is used. Written from the app's calls only (NewTaskAdapter,
 * TaskView, TaskGroupHeaderViewHolder and the child holders): a RecyclerView adapter over groups
 * whose child rows show while the group is expanded; a tap on a group header expands or collapses
 * it.
 */
package com.thoughtbot.expandablerecyclerview.models;

/**
 * A row of the flat list as a group index and, for a child row, the child index in its group.
 */
public class ExpandableListPosition {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final int groupPos;
    /**
     * -1 for a group header row.
     */
    public final int childPos;
    public final int type;
    public final int flatListPos;

    ExpandableListPosition(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }
}
