/*
 * Computes item offsets for a three-column grid. The outer edges get margins, which start at 12dp
 * each, and itemSpace goes between cells. The column comes from the layout position modulo 3, the
 * top offset from whether the item is in the first row, and the bottom offset from whether it is
 * in the last row.
 */
package com.veldavio.beautiful.module.shooting.module.record.adapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int topMargin, bottomMargin, leftMargin, rightMargin;

    /**
     * itemSpace is used as pixels directly, with no dp conversion here. Callers convert it
     * themselves.
     */
    public SpaceItemDecoration(int itemSpace) {
        this.itemSpace = itemSpace;
        int margin = ConvertUtils.dp2px(12);
        topMargin = bottomMargin = leftMargin = rightMargin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Log.e("layoutManager", "layoutManager count:" + parent.getLayoutManager());
        // Assumes three columns. For example, layout position 7 gives 7 % 3 = 1, the middle
        // column.
        int position = parent.getChildLayoutPosition(view) % 3;
        if (position == 0) {
            outRect.left = leftMargin;
            outRect.right = 0;
        } else if (position == 1) {
            outRect.left = itemSpace;
            outRect.right = 0;
        } else {
            // The right column gets a negative left offset equal to itemSpace, pulling it back
            // toward the middle, plus the outer right margin.
            outRect.left = -itemSpace;
            outRect.right = rightMargin;
        }

        // Adapter positions 0, 1 and 2 make up the first row and get the outer top margin. Every
        // later row gets itemSpace above it.
        if (parent.getChildAdapterPosition(view) < 3) {
            outRect.top = topMargin;
        } else {
            outRect.top = itemSpace;
        }

        Log.e("Adapter", "position:" + parent.getChildAdapterPosition(view) + ", item:" + parent.getAdapter().getItemCount());
        // Only the items in the last row get the bottom margin. With 7 items, only position 6
        // gets it.
        if (parent.getChildAdapterPosition(view) / 3 == (parent.getAdapter().getItemCount() - 1) / 3) {
            outRect.bottom = bottomMargin;
        } else {
            outRect.bottom = 0;
        }
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * This value is only read in getItemOffsets, so a new value takes effect when offsets are next
     * computed.
     */
    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }
}
