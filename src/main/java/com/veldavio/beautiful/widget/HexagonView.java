/*
 * A custom view that strokes a pointy-top hexagon outline centred in the largest square that fits
 * inside the padding. It uses a fixed black 5-pixel stroke with rounded corners and reads no
 * attributes. onDraw recomputes the square, the radius and the path from the current size on every
 * pass.
 */
package com.veldavio.beautiful.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HexagonView extends View {

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_BORDER_WIDTH = 5;
    private final RectF mBorderRect = new RectF();
    private final Paint mBorderPaint = new Paint();

    /**
     * mBorderRadius is the distance from the centre to each vertex.
     */
    private float mBorderRadius;
    private int mBorderColor = DEFAULT_BORDER_COLOR;
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;

    public HexagonView(Context context) {
        super(context);
        init();
    }

    public HexagonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HexagonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        // CornerPathEffect(10) rounds each hexagon vertex with a 10-pixel radius.
        mBorderPaint.setPathEffect(new CornerPathEffect(10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBorderRect.set(calculateBounds());
        // The stroke is centred on the path, so subtracting one stroke width from the side before
        // halving keeps the outer edge of the top and bottom vertices on the square's edge. The
        // two candidates are equal because the bounds are square.
        mBorderRadius = Math.min(
                (mBorderRect.height() - mBorderWidth) / 2.0f,
                (mBorderRect.width() - mBorderWidth) / 2.0f
        );
        // A new Path is built on each draw, so size changes since the last pass are picked up.
        Path path = new Path();
        // Vertices are placed around the bounds centre. For R=97.5 in a 200×200 view, the side x
        // values cx ∓ R sin 60° are about 15.6 and 184.4, the side y values are 51.25 and 148.75,
        // and the top and bottom points are at 2.5 and 197.5.
        float cx = mBorderRect.centerX();
        float cy = mBorderRect.centerY();
        path.moveTo(cx, cy - mBorderRadius);
        path.lineTo((float) (cx - mBorderRadius * Math.sin(Math.PI / 3.0f)), cy - mBorderRadius / 2.0f);
        path.lineTo((float) (cx - mBorderRadius * Math.sin(Math.PI / 3.0f)), cy + mBorderRadius / 2.0f);
        path.lineTo(cx, cy + mBorderRadius);
        path.lineTo((float) (cx + mBorderRadius * Math.sin(Math.PI / 3.0f)), cy + mBorderRadius / 2.0f);
        path.lineTo((float) (cx + mBorderRadius * Math.sin(Math.PI / 3.0f)), cy - mBorderRadius / 2.0f);
        path.close();
        canvas.drawPath(path, mBorderPaint);
    }
    /**
     * Example: a 300×200 view with no padding gives side 200, left 50 and top 0, so the result is
     * the square from 50,0 to 250,200, centred horizontally.
     */
    private RectF calculateBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int sideLength = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - sideLength) / 2.0f;
        float top = getPaddingTop() + (availableHeight - sideLength) / 2.0f;
        return new RectF(left, top, left + sideLength, top + sideLength);
    }
}
