/*
 * Spaces grid cells so that every gap, outer edges included, is spacePx wide. Each cell's left and
 * right shares depend on its column; only the first row gets a top gap, and every cell gets a
 * bottom one.
 */
package com.team.cleaner.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing of spacePx around and between the cells of a grid (one column for other layout
 * managers).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public GridDividerItemDecoration(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets from here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager
                ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // The right share of one column plus the left share of the next is always spacePx. With 3
        // columns and 30 px, column 0 gets 30 and 10, column 1 gets 20 and 20, and column 2 gets
        // 10 and 30.
        outRect.left = spacePx - column * spacePx / spanCount;
        outRect.right = (column + 1) * spacePx / spanCount;
        if (position < spanCount) {
            outRect.top = spacePx;
        }
        outRect.bottom = spacePx;
    }
}
