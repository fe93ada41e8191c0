/*
 * Stand-in for expandablerecyclerview (com.thoughtbot.expandablerecyclerview). Only version 1.0 is
 * served, and it lacks ExpandableList.getFlattenedGroupIndex(int) that NewTaskAdapter calls, so
 * this replacement (not the library) is used. Written from the app's calls only (NewTaskAdapter,
 * TaskView, TaskGroupHeaderViewHolder and the child holders): a RecyclerView adapter over groups
 * whose child rows show while the group is expanded; a tap on a group header expands or collapses
 * it.
 */
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {

    /**
     * A group header at flatPos was tapped. Returns true when the group is expanded afterwards.
     */
    boolean onGroupClick(int flatPos);
}
