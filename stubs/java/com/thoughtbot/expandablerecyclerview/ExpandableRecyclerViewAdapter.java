/*
 * Stand-in for expandablerecyclerview (com.thoughtbot.expandablerecyclerview). Only version 1.0 is
 * served, and it lacks ExpandableList.getFlattenedGroupIndex(int) that NewTaskAdapter calls, so
 * this replacement (not the library) is used. Written from the app's calls only (NewTaskAdapter,
 * TaskView, TaskGroupHeaderViewHolder and the child holders): a RecyclerView adapter over groups
 * whose child rows show while the group is expanded; a tap on a group header expands or collapses
 * it.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Adapter over expandable groups: header rows of view type ExpandableListPosition.GROUP and, for
 * expanded groups, child rows of view type ExpandableListPosition.CHILD. All groups start
 * collapsed.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    protected ExpandableList expandableList;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.expandableList = new ExpandableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return expandableList.getUnflattenedPosition(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ExpandableListPosition.GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.getExpandableGroup(listPosition);
        if (listPosition.type == ExpandableListPosition.GROUP) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, listPosition.childPos);
        }
    }

    /**
     * Expands the tapped group, or collapses it if it was expanded, and returns true when it is
     * expanded afterwards.
     */
    @Override
    public boolean onGroupClick(int flatPos) {
        return toggleGroup(flatPos);
    }

    public boolean toggleGroup(int flatPos) {
        ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(flatPos);
        int group = listPosition.groupPos;
        int headerPosition = expandableList.getFlattenedGroupIndex(group);
        int childCount = expandableList.groups.get(group).getItemCount();
        boolean expand = !expandableList.expandedGroupIndexes[group];
        expandableList.expandedGroupIndexes[group] = expand;
        if (childCount > 0) {
            if (expand) {
                notifyItemRangeInserted(headerPosition + 1, childCount);
            } else {
                notifyItemRangeRemoved(headerPosition + 1, childCount);
            }
        }
        return expand;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = expandableList.groups.indexOf(group);
        expandableList.getVisibleItemCount();
        return index >= 0 && expandableList.expandedGroupIndexes[index];
    }
}
