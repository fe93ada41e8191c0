/*
 * Adds even spacing around grid items by splitting each gap across neighbouring columns, so every
 * column gets the same total horizontal offset. With a layout manager other than
 * GridLayoutManager, no offsets are set.
 */
package uk.co.pelteza.mobile.documobile.data;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    private final boolean includeEdge;

    public GridSpacesItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {

            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int pos = parent.getChildAdapterPosition(view);
            int column = pos % spanCount;
            if (includeEdge) {
                // With spacing 12 and 3 spans, the left/right offsets are 12/4, 8/8 and 4/12,
                // which gives 12 between columns and 12 at both edges. Only the first row gets top
                // spacing.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (pos < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // With spacing 12 and 3 spans, the offsets are 0/8, 4/4 and 8/0, giving 12 between
                // columns and none at the edges. Every row except the first gets top spacing.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (pos >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }

    }
}
