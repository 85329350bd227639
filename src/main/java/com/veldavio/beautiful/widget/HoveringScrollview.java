/*
 * A NestedScrollView that takes over a gesture only when the drag is mostly vertical, past the
 * touch slop, and scrolling is enabled through setNeedScroll, leaving other drags to child views.
 * Each change in scroll position is also passed to an optional OnScrollListener.
 */
package com.veldavio.beautiful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class HoveringScrollview extends NestedScrollView {

    /**
     * The distances accumulate absolute movement since ACTION_DOWN, while xLast and yLast hold the
     * previous event's position.
     */
    private float xDistance, yDistance, xLast, yLast;
    private int scaledTouchSlop;

    private boolean isNeedScroll = true;

    public HoveringScrollview(Context context) {
        super(context, null);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HoveringScrollview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HoveringScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 只有纵向滑动距离大于横向且超过touchSlop，并且允许滚动时才拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The counters are reset at the start of each gesture, and DOWN still reaches
                // super so the base class sets up its own touch state.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves of (3,4) then (2,6) give xDistance 5 and yDistance 10. With a
                // slop of 8 this intercepts if isNeedScroll is true. Equal totals count as
                // horizontal and are not intercepted.
                if (xDistance >= yDistance) {
                    return false;
                }
                if (yDistance < scaledTouchSlop) {//否则判定为滑动
                    return false;
                }
                // Move events never reach super.onInterceptTouchEvent, while UP and CANCEL still
                // do.
                return isNeedScroll;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * When set to false, vertical drags that pass the other checks are still left to the children.
     */
    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset, and the listener is optional.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }

    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
