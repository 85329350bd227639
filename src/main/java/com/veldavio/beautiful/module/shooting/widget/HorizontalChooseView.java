/*
 * Builds a row of equal-width text items from an array and styles exactly the chosen one as
 * selected. Tapping an item first restyles the row, then reports the tapped position to the
 * listener. Calling setSelectPosition directly restyles the row without any report.
 */
package com.veldavio.beautiful.module.shooting.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A row of text choices with one highlighted; a tap highlights the item and reports it.
 */
public class HorizontalChooseView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public HorizontalChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setItems(String[] items) {
        // Rebuilding drops the previous items, and the new row shows no item highlighted until
        // setSelectPosition is called.
        removeAllViews();
        int padding = ConvertUtils.dp2px(6);
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            // A per-iteration copy, so each click handler reports its own position.
            final int position = i;
            item.setOnClickListener(v -> {
                setSelectPosition(position);
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            });
            // Zero width with weight 1 splits the row evenly, e.g. three items each get a third.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setSelectPosition(int position) {
        // A position outside 0..childCount-1 leaves every item unselected. The cast relies on
        // every child being a TextView, as setItems creates them.
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == position;
            item.setTextColor(selected ? Color.WHITE : 0x99FFFFFF);
            item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            item.setBackgroundColor(selected ? 0x33FFFFFF : Color.TRANSPARENT);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
