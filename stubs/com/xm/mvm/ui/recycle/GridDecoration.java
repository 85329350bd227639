/* Stand-in for com.xm.mvm.ui.recycle.GridDecoration (not served by any registry here): a working
   replacement written from this project's callers. */
package com.xm.mvm.ui.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space of one size, painted in one colour, on the sides of each item that
 * getItemSidesIsHaveOffsets marks, in the order left, top, right, bottom.
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GridDecoration(Context context, int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(sides[0] ? space : 0, sides[1] ? space : 0, sides[2] ? space : 0, sides[3] ? space : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(child));
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (sides[0]) {
                c.drawRect(left - space, top, left, bottom, paint);
            }
            if (sides[1]) {
                c.drawRect(left, top - space, right, top, paint);
            }
            if (sides[2]) {
                c.drawRect(right, top, right + space, bottom, paint);
            }
            if (sides[3]) {
                c.drawRect(left, bottom, right, bottom + space, paint);
            }
        }
    }
}
