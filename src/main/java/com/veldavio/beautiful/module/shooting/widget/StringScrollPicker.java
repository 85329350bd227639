/*
 * Gives ScrollPickerView two text items and draws each one centred at the point the base class
 * passes in. The selected item is drawn white and bold; the others are dimmer.
 */
package com.veldavio.beautiful.module.shooting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * The record-length picker under the record button: index 0 is 60 s, index 1 is 15 s, selected at
 * first.
 */
public class StringScrollPicker extends ScrollPickerView {
    private final String[] items = {"60秒", "15秒"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(ConvertUtils.sp2px(14));
        paint.setTextAlign(Paint.Align.CENTER);
        // Starts on the second item through the protected setter, which does not report to the
        // selection listener.
        setSelectedPosition(1);
    }

    @Override
    protected int getItemCount() {
        return items.length;
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float centerX, float centerY, boolean selected) {
        paint.setColor(selected ? Color.WHITE : 0x99FFFFFF);
        paint.setFakeBoldText(selected);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
        // centerY rather than resting them on it.
        canvas.drawText(items[position], centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
