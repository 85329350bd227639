package com.veldavio.beautiful.module.shooting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A horizontal picker: the selected item sits in the middle and its neighbours beside it. Dragging
 * moves the row and it settles on the nearest item; tapping an item selects it. Subclasses draw the
 * items.
 */
public abstract class ScrollPickerView extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int index);
    }

    private final int itemWidth = ConvertUtils.dp2px(64);
    private final int touchSlop;
    private int selectedPosition;
    private float downX;
    /** Drag distance of the running gesture, in px. */
    private float offset;
    private OnSelectedListener onSelectedListener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract int getItemCount();

    protected abstract void drawItem(Canvas canvas, int position, float centerX, float centerY, boolean selected);

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    protected void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f + offset;
        for (int i = 0; i < getItemCount(); i++) {
            drawItem(canvas, i, centerX + (i - selectedPosition) * itemWidth, getHeight() / 2f, i == selectedPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getX() - downX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap picks the item under the finger, a drag the item nearest the middle.
                float shift = Math.abs(offset) < touchSlop ? (getWidth() / 2f - event.getX()) : offset;
                int position = selectedPosition - Math.round(shift / itemWidth);
                offset = 0;
                select(Math.max(0, Math.min(getItemCount() - 1, position)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int position) {
        boolean changed = position != selectedPosition;
        setSelectedPosition(position);
        if (changed && onSelectedListener != null) onSelectedListener.onSelected(this, position);
    }
}
