/*
 * Draws a column of text rows positioned by a single pixel offset, mScrollY, and moves that offset
 * with touch. A drag changes the offset directly. On release, a fast gesture goes to an
 * OverScroller fling and a slow one goes to settle(), which snaps to the nearest row.
 * computeScroll() drives each scroller motion, and when one started here ends it calls settle()
 * again, which finds the wheel aligned and records the row. The listener hears only rows reached
 * this way, never those set through setItems or setSelectedIndex.
 */
package com.veldavio.beautiful.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A vertical wheel of text rows. The middle row, between two lines, is the selected one; a drag
 * or fling always comes to rest on a row.
 */
public class WheelItemView extends View {

    /**
     * With five rows of height requested in onMeasure, two rows fit above the middle one and two
     * below it.
     */
    private static final int VISIBLE_ROWS = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final OverScroller mScroller;
    /**
     * 40dp in pixels, e.g. 80 at density 2; it is also the offset distance between neighbouring
     * rows.
     */
    private final int mRowHeight;
    /**
     * Release speeds (px/s) at or below this snap instead of flinging; the maximum caps the
     * tracker's reading.
     */
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private WheelItem[] mItems = new WheelItem[0];
    /**
     * Row last committed by settle() or set in code; the listener fires only when a settle lands
     * on a different row.
     */
    private int mSelectedIndex;
    /**
     * Scroll offset in px: row i is in the middle when it equals i * mRowHeight.
     */
    private int mScrollY;
    /**
     * Finger y of the previous event, so each move scrolls by the delta since then.
     */
    private float mLastY;
    /**
     * True while a fling or snap started here is running, so computeScroll settles once it ends; a
     * new touch or setSelectedIndex clears it.
     */
    private boolean mAnimating;
    private OnSelectedListener mListener;

    public WheelItemView(Context context) {
        this(context, null);
    }

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRowHeight = (int) (40 * density);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(density);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the rows. The selection is kept if it still exists, otherwise it moves to the last
     * row. The listener is not called.
     */
    public void setItems(WheelItem[] items) {
        mItems = items;
        // Clamps the old selection into the new range, e.g. selection 7 with 3 items becomes 2;
        // with no items it becomes 0, where maxScroll() is also 0.
        setSelectedIndex(Math.min(mSelectedIndex, Math.max(0, items.length - 1)));
    }

    /**
     * Moves the wheel to the row without animation. The listener is not called.
     */
    public void setSelectedIndex(int index) {
        // Stopping the scroller and clearing mAnimating keeps a running fling or snap from moving
        // the wheel on or firing the listener afterwards.
        mScroller.forceFinished(true);
        mAnimating = false;
        mSelectedIndex = index;
        mScrollY = index * mRowHeight;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall unless the spec is exact or a smaller at-most bound, e.g. 400px at
        // density 2.
        int height = resolveSize(mRowHeight * VISIBLE_ROWS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline down by half the glyph height and centres
        // the text on rowCenter.
        float textOffset = -(metrics.ascent + metrics.descent) / 2;
        // Highlights the row nearest the middle even mid-drag, before settle() updates
        // mSelectedIndex.
        int nearest = Math.round((float) mScrollY / mRowHeight);
        for (int i = 0; i < mItems.length; i++) {
            // E.g. height 400, row height 80, mScrollY 160: row 2 lands at 200, the centre, and
            // row 0 at 40.
            float rowCenter = centerY + i * mRowHeight - mScrollY;
            if (rowCenter < -mRowHeight || rowCenter > getHeight() + mRowHeight) {
                continue;
            }
            mTextPaint.setColor(i == nearest ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawText(mItems[i].getShowText(), centerX, rowCenter + textOffset, mTextPaint);
        }
        canvas.drawLine(0, centerY - mRowHeight / 2f, getWidth(), centerY - mRowHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mRowHeight / 2f, getWidth(), centerY + mRowHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mAnimating = false;
                mLastY = event.getY();
                // Stops a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers y and raises the offset, bringing later rows to the
                // middle; moveTo clamps it.
                moveTo(mScrollY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system maximum; a downward swipe reads
                // positive.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // Negated because the offset grows as content moves up; the fling stays within
                    // 0..maxScroll().
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScroll());
                    mAnimating = true;
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        // Claiming every event keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // While motion remains, the offset follows the scroller each frame.
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mAnimating) {
            mAnimating = false;
            settle();
        }
    }

    private int maxScroll() {
        // Offset that centres the last row; 0 for one row or none.
        return Math.max(0, (mItems.length - 1) * mRowHeight);
    }

    private void moveTo(int y) {
        mScrollY = Math.max(0, Math.min(maxScroll(), y));
        invalidate();
    }

    /**
     * Slides to the nearest row; once there, selects it.
     */
    private void settle() {
        // E.g. offset 130 at row height 80 gives 1.625, so row 2: target 160, a 30px snap over
        // 200ms.
        int index = Math.round((float) mScrollY / mRowHeight);
        int target = index * mRowHeight;
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 200);
            mAnimating = true;
            postInvalidateOnAnimation();
        } else if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onSelected(getContext(), index);
            }
        }
    }

    public interface OnSelectedListener {
        void onSelected(Context context, int selectedIndex);
    }
}
