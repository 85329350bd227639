/*
 * Counts down unpaid orders once per second and hands the updated list to a listener on the main
 * thread. getInstance keeps one instance per string key in a static map. startDown schedules a
 * repeating task on a shared five-thread pool; each tick decrements every unpaid order's downTime,
 * then posts the listener call through a main-looper Handler. showTime formats a number of seconds
 * as hh:mm:ss.
 */
package com.veldavio.beautiful.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veldavio.beautiful.net.bean.response.MineOrderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CountdownUtils {

    /**
     * One instance per key; nothing here removes entries, so they last as long as the process.
     */
    private static Map<String, CountdownUtils> mMap = new HashMap<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private onDownListener mOnDownListener;
    private ScheduledFuture<?> mFuture;
    /**
     * Shared by every instance, so at most five countdown tasks run at the same moment.
     */
    private static ScheduledExecutorService mScheduledExecutorService = new ScheduledThreadPoolExecutor(5);
    /**
     * Holds whichever instance getInstance created most recently.
     */
    private static CountdownUtils mCountdown;

    public static CountdownUtils getInstance(String key) {
        if (mMap.get(key) == null) {
            mCountdown = new CountdownUtils();
            mMap.put(key, mCountdown);
            return mCountdown;
        } else {
            return mMap.get(key);
        }
    }

    /**
     * Returns true when an instance already exists for the key.
     */
    public static boolean isNew(String key){
        return mMap.get(key) != null;
    }

    public void setOnDownListener(onDownListener onDownListener) {
        mOnDownListener = onDownListener;
    }

    /**
     * Cancels this instance's earlier task first, so one instance never runs two countdowns at
     * once. The first tick comes one second after the call. Orders are changed in place, so the
     * listener receives the same list with reduced downTime values.
     */
    public void startDown(List<MineOrderResponse> orders) {
            cancel();
            mFuture = mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if(orders.isEmpty()){
                        return;
                    }
                    //循环结束才更新界面
                    for (MineOrderResponse mineOrderResponse : orders) {
                        // Only orders with status UNPAID and a positive downTime tick, so a
                        // countdown stops at 0 and never goes negative.
                        if(TextUtils.equals(mineOrderResponse.getOrderStatus(), "UNPAID") && mineOrderResponse.getDownTime() > 0){
                            mineOrderResponse.setDownTime(mineOrderResponse.getDownTime()-1);
                        }
                    }
                    // The loop runs on a pool thread; the listener is posted to the main looper so
                    // it can update views.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mOnDownListener!=null){
                                mOnDownListener.showTime(orders);
                            }
                        }
                    });
                }
            }, 1, 1, TimeUnit.SECONDS);
    }

    public void cancel() {
        if(mFuture != null){
            // Passing true interrupts a tick that is already running.
            mFuture.cancel(true);
        }
    }

    /**
     * time is in seconds. Example: 3725 gives 62 minutes, which splits into 1 hour and 2 minutes,
     * plus 5 seconds, shown as "01:02:05". Values of 10 or more are not padded, so 100 hours shows
     * as "100".
     */
    public static String showTime(long time) {
        List<String> result = new ArrayList<>();
        result.clear();
        long minute = time / 60;
        long hour = minute / 60;
        String h = hour + "";
        if (hour <= 9) {
            h = "0" + h;
        }
        minute = minute % 60;
        String m = minute + "";
        if (minute <= 9) {
            m = "0" + m;
        }
        long second = time % 60;
        String s = second + "";
        if (second <= 9) {
            s = "0" + s;
        }
        result.add(h);
        result.add(m);
        result.add(s);
        return result.get(0) + ":" + result.get(1) + ":" + result.get(2);
    }

    public interface onDownListener {
        void showTime(List<MineOrderResponse> orders);
    }

}
