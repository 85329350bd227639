/* Stand-in for the UGCKit count-down view of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. It shows the seconds left, one a second, and
   hides itself when done. */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CountDownTimerView extends FrameLayout {

    public interface ICountDownListener {
        void onCountDownComplete();
    }

    private final TextView tvCount;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvCount = new TextView(context);
        tvCount.setTextSize(80);
        addView(tvCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setCountDownTextColor(int colorRes) {
        tvCount.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void countDownAnimation(int seconds, ICountDownListener listener) {
        setVisibility(VISIBLE);
        count(seconds, listener);
    }

    private void count(int left, ICountDownListener listener) {
        if (left == 0) {
            setVisibility(GONE);
            listener.onCountDownComplete();
            return;
        }
        tvCount.setText(String.valueOf(left));
        handler.postDelayed(() -> count(left - 1, listener), 1000);
    }

    /** Stops a running count; its listener is not called. */
    public void cancelDownAnimation() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
    }
}
