/*
 * Draws the record button. A ring carries a red arc that grows clockwise from twelve o'clock by
 * progressMs / totalMs, with short white ticks at each stored segment end. Inside is a filled
 * centre: a rounded square while recording, a circle otherwise. Callers feed progress in
 * milliseconds and push a segment end with addSegment. deleteLastSegment pops the last end and
 * rewinds progress to the previous one. Each setter invalidates, so the next draw shows the
 * change.
 */
package com.veldavio.beautiful.module.shooting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The round record button. Its ring fills with the recorded time out of the total time; a white
 * mark ends each finished segment. The centre is a round dot while idle and a square while
 * recording.
 */
public class SegmentCircleProgressBar extends View {
    private static final int PROGRESS_COLOR = 0xFFFE2C55;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float ringWidth = ConvertUtils.dp2px(5);
    /** Recorded time at the end of each finished segment, in ms. */
    private final List<Long> segments = new ArrayList<>();
    private long totalMs;
    private long progressMs;
    private boolean recording;

    public SegmentCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Total record time in seconds. */
    public void setTime(int seconds) {
        // Multiplying by a long keeps large second counts from overflowing int.
        totalMs = seconds * 1000L;
        invalidate();
    }

    public void setProgress(long milliSecond) {
        progressMs = milliSecond;
        invalidate();
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        invalidate();
    }

    /** Ends a segment at the current progress. */
    public void addSegment() {
        // Records the current progress as it stands; two calls without new progress store the same
        // end twice.
        segments.add(progressMs);
        invalidate();
    }

    public void deleteLastSegment() {
        if (!segments.isEmpty()) segments.remove(segments.size() - 1);
        // Rewind example: with ends [4000, 9000], one delete leaves [4000] and progress 4000;
        // deleting the last end, or calling on an empty list, resets progress to 0.
        progressMs = segments.isEmpty() ? 0 : segments.get(segments.size() - 1);
        invalidate();
    }

    public boolean hasTimeSegment() {
        return !segments.isEmpty();
    }

    public void clear() {
        segments.clear();
        progressMs = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by half the stroke width, so the stroke lies fully inside the view.
        float radius = (size - ringWidth) / 2;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(0x66FFFFFF);
        canvas.drawOval(ring, paint);
        // Skipping the arcs until setTime gives a positive total avoids dividing by zero.
        if (totalMs > 0) {
            paint.setColor(PROGRESS_COLOR);
            // Sweep example: 7500 ms out of 15000 ms gives 180 degrees. Progress beyond the total
            // is clamped, so the ring just shows full.
            canvas.drawArc(ring, -90, 360f * Math.min(progressMs, totalMs) / totalMs, false, paint);
            paint.setColor(Color.WHITE);
            for (long end : segments) {
                // Each tick spans 2 degrees centred on its end: 5000 of 15000 ms centres it 120
                // degrees past twelve o'clock.
                canvas.drawArc(ring, -90 + 360f * Math.min(end, totalMs) / totalMs - 1, 2, false, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(PROGRESS_COLOR);
        if (recording) {
            // The square's side is one third of the smaller view dimension.
            float half = size / 6;
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half / 4, half / 4, paint);
        } else {
            canvas.drawCircle(cx, cy, radius - ringWidth * 1.5f, paint);
        }
    }
}
