package com.veldavio.beautiful.widget.text;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.veldavio.beautiful.util.CountdownUtils;

/**
 * Shows the time left to pay until an expiry time, once a second, and tells the listener when it
 * runs out.
 */
public class CountdownView extends AppCompatTextView {

    /**
     * The expiry on the SystemClock.elapsedRealtime clock, which later wall-clock changes do not
     * move.
     */
    private long mDeadline;
    private pointListener mListener;
    private final Runnable mTick = this::tick;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down to expiredTime ("yyyy-MM-dd HH:mm:ss"), replacing any running count.
     * A time already past shows zero and does not call the listener, so a list reloaded by the
     * listener is not reloaded again for the same row.
     */
    public void start(String expiredTime) {
        onCancel();
        long left = TimeUtils.string2Millis(expiredTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        mDeadline = SystemClock.elapsedRealtime() + left;
        showLeft(left);
        if (left > 0) {
            scheduleTick(left);
        }
    }

    public void setListener(pointListener listener) {
        mListener = listener;
    }

    /**
     * Stops the count. The text keeps the last time shown.
     */
    public void onCancel() {
        removeCallbacks(mTick);
    }

    private void tick() {
        long left = mDeadline - SystemClock.elapsedRealtime();
        showLeft(left);
        if (left > 0) {
            scheduleTick(left);
        } else if (mListener != null) {
            mListener.onPointListener();
        }
    }

    /**
     * The next tick comes when the shown second changes, so the last one lands on zero.
     */
    private void scheduleTick(long leftMillis) {
        postDelayed(mTick, leftMillis % 1000 == 0 ? 1000 : leftMillis % 1000);
    }

    private void showLeft(long leftMillis) {
        // Rounded up, so the last second shows 00:00:01 and not zero.
        long seconds = leftMillis > 0 ? (leftMillis + 999) / 1000 : 0;
        setText("支付剩余时间 " + CountdownUtils.showTime(seconds));
    }

    public interface pointListener {
        /**
         * The time to pay has run out.
         */
        void onPointListener();
    }
}
