package com.veldavio.beautiful.util;

public class RejectRepeatedClicksUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when this call comes less than a second after the previous one. Every call records its
     * own time, so the window restarts on each click.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return fast;
    }
}
