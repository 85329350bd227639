/*
 * An ImageSpan whose draw places the drawable so that it is vertically centred on the text's
 * ascent-to-descent box rather than resting on the baseline. The draw method ignores the vertical
 * alignment passed to the second constructor.
 */
package com.veldavio.beautiful.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /*
     * top:当前行文本上行到行顶的距离。
     * y:当前行的Baseline的y坐标。
     * ascent：当前行文本的ascent
     * descent当前行文本的descent
     * bottom下一行文本的top到行顶的距离。
     *
     * 高度最小值：(text.descent - text.ascent)；
     * 高度最大值：(bottom - top)。
     * */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom,
                     Paint paint) {

        Drawable drawable = getDrawable();
        // Example of the centring below: with baseline y=100, ascent −28 and descent 8, the text
        // centre is (200+8−28)/2=90. A drawable whose bounds bottom is 40 gets ys=90−20=70, so it
        // covers 70 to 110.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        /*
         * 以当前行文本的baseline为基准，当前行文本的ascent为起点，
         * descent为终点。整个字体高度为 text.descent - text.ascent。
         * */
        int ys = (y + y + fontMetricsInt.descent
                + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Half of bounds.bottom equals half the height only when the drawable's bounds start at 0.
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save();
        canvas.translate(x, ys);
        drawable.draw(canvas);
        canvas.restore();
    }
}
