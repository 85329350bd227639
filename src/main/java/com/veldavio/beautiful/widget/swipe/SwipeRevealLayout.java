package com.veldavio.beautiful.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that slides left to reveal a menu. It holds two children: the first is the menu, placed
 * at the right edge behind; the second is the main view on top, the one that is dragged.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    /**
     * How far the main view is moved from its place: 0 closed, minus the menu width fully open.
     */
    private int mMainLeft;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getMainView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                // Keeps a scrolling parent such as the list from taking the gesture over.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getMenuView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(getPaddingLeft() - getMenuView().getWidth(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mMainLeft = left - getPaddingLeft();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int menuWidth = getMenuView().getWidth();
                // A fast fling decides; otherwise the row settles to the nearer end.
                boolean open = xvel < -mDragHelper.getMinVelocity()
                        || (xvel <= mDragHelper.getMinVelocity() && -mMainLeft > menuWidth / 2);
                mDragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? menuWidth : 0), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    private View getMenuView() {
        return getChildAt(0);
    }

    private View getMainView() {
        return getChildAt(1);
    }

    /**
     * Slides the main view back over the menu; without animation it jumps there at once.
     */
    public void close(boolean animate) {
        if (animate) {
            if (mDragHelper.smoothSlideViewTo(getMainView(), getPaddingLeft(), getMainView().getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            mDragHelper.abort();
            getMainView().offsetLeftAndRight(-mMainLeft);
            mMainLeft = 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        int menuRight = getWidth() - getPaddingRight();
        menu.layout(menuRight - menu.getMeasuredWidth(), menu.getTop(), menuRight, menu.getBottom());
        getMainView().offsetLeftAndRight(mMainLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
