package com.veldavio.beautiful.module.shooting.module.record.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the outer items a full `space` gap at the list ends and every other item half of it on
 * each side. Two neighbours then add up to a full gap. With 10dp at density 3: edges 30px, inner
 * gaps 15 + 15 = 30px.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HorizontalItemDecoration(int space, Context context) {
        // `space` is given in dp and stored in px.
        this.space = dip2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();
        // With a single item, position 0 is also the last one; this branch wins and gives its right
        // side the full gap as well.
        if (itemPosition == 0) {
            outRect.left = space;
            //第一个左边间距是身右边间距的2倍
            outRect.right = itemPosition == itemCount - 1 ? space : space / 2;
        } else if (itemPosition == itemCount - 1) {
            //第最后一个右边间距是宽的2倍
            outRect.left = space / 2;
            outRect.right = space;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }


    /**
     * 根据手机的分辨率从 dp(像素密度) 的单位 转成为 px
     */
    public int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
