/*
 * Stand-in for the StickyHeaders library (org.zakariya.stickyheaders), which no registry in use
 * serves. Written from the app's calls only (EdrmFilesFragment, RecentDocumentsFragment): a
 * vertical list for a SectioningAdapter whose current section header stays pinned at the top.
 */
package org.zakariya.stickyheaders;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the rows out as a vertical list. The header of the section at the top is drawn over the
 * list while that section scrolls by, and is pushed up by the next section's header.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;
    private final StickyHeaderDecoration decoration = new StickyHeaderDecoration();

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager keeps no reference to the context.
        super(null, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    /**
     * The header of the section at the top of the list: its row when that row is on screen
     * (entirely, when fullyVisibleOnly), otherwise the pinned copy drawn over the list (which is
     * not a row, so its adapter position is RecyclerView.NO_POSITION). Null when no section with
     * a header is shown.
     */
    public SectioningAdapter.HeaderViewHolder getFirstVisibleHeaderViewHolder(boolean fullyVisibleOnly) {
        SectioningAdapter.ViewHolder first = firstVisibleHolder(fullyVisibleOnly, null);
        SectioningAdapter.HeaderViewHolder visibleHeader =
                (SectioningAdapter.HeaderViewHolder) firstVisibleHolder(fullyVisibleOnly, SectioningAdapter.HeaderViewHolder.class);
        if (first == null) {
            return visibleHeader;
        }
        if (first instanceof SectioningAdapter.HeaderViewHolder) {
            return (SectioningAdapter.HeaderViewHolder) first;
        }
        SectioningAdapter.HeaderViewHolder pinned = decoration.pinnedHeader;
        if (pinned != null && pinned.getSection() == first.getSection()) {
            return pinned;
        }
        return visibleHeader;
    }

    /**
     * The first item row on screen (entirely, when fullyVisibleOnly), or null.
     */
    public SectioningAdapter.ItemViewHolder getFirstVisibleItemViewHolder(boolean fullyVisibleOnly) {
        return (SectioningAdapter.ItemViewHolder) firstVisibleHolder(fullyVisibleOnly, SectioningAdapter.ItemViewHolder.class);
    }

    private SectioningAdapter.ViewHolder firstVisibleHolder(boolean fullyVisibleOnly, Class<?> type) {
        if (recyclerView == null) {
            return null;
        }
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int childTop = getDecoratedTop(child);
            int childBottom = getDecoratedBottom(child);
            boolean visible = fullyVisibleOnly ? childTop >= top && childBottom <= bottom
                    : childBottom > top && childTop < bottom;
            if (!visible) {
                continue;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof SectioningAdapter.ViewHolder && (type == null || type.isInstance(holder))) {
                return (SectioningAdapter.ViewHolder) holder;
            }
        }
        return null;
    }

    /**
     * Draws the pinned header over the list.
     */
    private static final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        SectioningAdapter.HeaderViewHolder pinnedHeader;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter<?> rawAdapter = parent.getAdapter();
            if (!(rawAdapter instanceof SectioningAdapter) || parent.getChildCount() == 0) {
                pinnedHeader = null;
                return;
            }
            SectioningAdapter adapter = (SectioningAdapter) rawAdapter;
            View firstChild = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(firstChild);
            int section = adapter.getSectionForAdapterPosition(firstPosition);
            if (section < 0 || !adapter.doesSectionHaveHeader(section)) {
                pinnedHeader = null;
                return;
            }
            int headerPosition = adapter.getAdapterPositionForSectionHeader(section);
            if (headerPosition == firstPosition && firstChild.getTop() >= parent.getPaddingTop()) {
                // The header row is in its place at the top: nothing to pin.
                pinnedHeader = null;
                return;
            }

            if (pinnedHeader == null) {
                pinnedHeader = (SectioningAdapter.HeaderViewHolder) adapter.onCreateViewHolder(parent, SectioningAdapter.TYPE_HEADER);
            }
            adapter.onBindViewHolder(pinnedHeader, headerPosition);
            View header = pinnedHeader.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            // The next section's header pushes the pinned one up as it reaches it.
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                int childSection = adapter.getSectionForAdapterPosition(position);
                if (childSection != section && childSection >= 0
                        && position == adapter.getAdapterPositionForSectionHeader(childSection)) {
                    int limit = child.getTop() - parent.getPaddingTop();
                    if (limit < header.getMeasuredHeight()) {
                        offset = limit - header.getMeasuredHeight();
                    }
                    break;
                }
            }

            int saveCount = canvas.save();
            canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
            header.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
