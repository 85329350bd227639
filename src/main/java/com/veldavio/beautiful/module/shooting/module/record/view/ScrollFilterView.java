/*
 * Turns sideways flings over its area into requests for the neighbouring filter, and briefly shows
 * the name of the current filter. A fling only passes the wanted index to the listener. The stored
 * index and the label change only when the caller answers with setFilterIndex, so setFilters must
 * be given a list before setFilterIndex is used. The label hides itself one second after the
 * latest setFilterIndex.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.beauty.model.ItemInfo;

import java.util.Collections;
import java.util.List;

/**
 * Lies over the preview: a sideways fling asks for the next filter (leftwards) or the previous one
 * (rightwards); the chosen filter's name shows for a second.
 */
public class ScrollFilterView extends FrameLayout {

    public interface OnFilterChangeListener {
        void onFilterChange(int index);
    }

    private final TextView tvFilterName;
    private final GestureDetector gestureDetector;
    private final Runnable hideName;
    private List<ItemInfo> filters = Collections.emptyList();
    private int filterIndex;
    private OnFilterChangeListener onFilterChangeListener;

    public ScrollFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvFilterName = new TextView(context);
        tvFilterName.setTextColor(Color.WHITE);
        tvFilterName.setTextSize(24);
        tvFilterName.setVisibility(GONE);
        addView(tvFilterName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hideName = () -> tvFilterName.setVisibility(GONE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event claims the gesture, so the later move and up
                // events reach the detector; without it onFling would never be called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are ignored, e.g. velocityX -300 with velocityY 900
                // returns false.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                // A leftward fling (negative velocityX) asks for the next index: at index 3 it
                // asks for 4, and a rightward one asks for 2.
                int next = filterIndex + (velocityX < 0 ? 1 : -1);
                // At the ends of the list nothing is requested: at index 0 a rightward fling gives
                // -1 and is dropped. With an empty list every fling is dropped.
                if (next < 0 || next >= filters.size() || onFilterChangeListener == null) return false;
                onFilterChangeListener.onFilterChange(next);
                return true;
            }
        });
    }

    public void setFilters(List<ItemInfo> filters) {
        this.filters = filters;
    }

    public void setOnFilterChangeListener(OnFilterChangeListener onFilterChangeListener) {
        this.onFilterChangeListener = onFilterChangeListener;
    }

    public void setFilterIndex(int index) {
        filterIndex = index;
        // The index must lie within the list set by setFilters, or get throws.
        tvFilterName.setText(filters.get(index).getItemName());
        tvFilterName.setVisibility(VISIBLE);
        // Removing the pending hide restarts the countdown, so quick changes keep the name visible
        // until one second after the last one.
        removeCallbacks(hideName);
        postDelayed(hideName, 1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its answer decides whether this view keeps the
        // gesture.
        return gestureDetector.onTouchEvent(event);
    }
}
