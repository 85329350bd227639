package com.veldavio.beautiful.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half the given space (px) on each side of every item, so neighbouring items are a whole
 * space apart in a list or a grid of any orientation.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;

    public SpacesItemDecoration(int space) {
        this(space, space);
    }

    /**
     * @param horizontal space between items side by side
     * @param vertical   space between items one above the other
     */
    public SpacesItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mHorizontal / 2, mVertical / 2, mHorizontal - mHorizontal / 2, mVertical - mVertical / 2);
    }
}
