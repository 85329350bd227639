/*
 * Draws the image into an offscreen layer and then paints a filled hexagon over it with DST_IN, so
 * only pixels under the hexagon remain. onSizeChanged rebuilds the path whenever the view is
 * resized, and onDraw relies on that path.
 */
package com.veldavio.beautiful.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to the point-up hexagon with rounded corners that HexagonView strokes,
 * fitted to the largest square inside the padding.
 */
public class HexagonImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HexagonImageView(Context context) {
        this(context, null);
    }

    public HexagonImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexagonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect rounds each vertex with a 10-pixel radius, so the mask sits slightly
        // inside the sharp hexagon.
        mMaskPaint.setPathEffect(new CornerPathEffect(10));
        // Keeps the image only where the hexagon is drawn over it.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availableWidth = w - getPaddingLeft() - getPaddingRight();
        int availableHeight = h - getPaddingTop() - getPaddingBottom();
        // The radius is half the shorter content side. For example, 200 by 100 content gives a
        // radius of 50, so the hexagon is 100 tall and about 86.6 wide, centred in the padding.
        float radius = Math.min(availableWidth, availableHeight) / 2.0f;
        float cx = getPaddingLeft() + availableWidth / 2.0f;
        float cy = getPaddingTop() + availableHeight / 2.0f;
        // dx is the horizontal distance from the centre to the side vertices, radius times sin
        // 60°, so a radius of 50 gives about 43.3.
        float dx = (float) (radius * Math.sin(Math.PI / 3.0));
        mPath.reset();
        // Vertices run counter-clockwise from the top point, and the side edges are vertical at cy
        // plus and minus radius/2.
        mPath.moveTo(cx, cy - radius);
        mPath.lineTo(cx - dx, cy - radius / 2);
        mPath.lineTo(cx - dx, cy + radius / 2);
        mPath.lineTo(cx, cy + radius);
        mPath.lineTo(cx + dx, cy + radius / 2);
        mPath.lineTo(cx + dx, cy - radius / 2);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A separate layer makes DST_IN act only on this view's pixels, not on whatever is already
        // drawn beneath it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mPath, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
