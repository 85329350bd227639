/*
 * Blends two ARGB colours linearly, channel by channel, by a fraction between 0 and 1.
 */
package com.veldavio.beautiful.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * The fraction is clamped to 0..1 first, so 0 gives startValue and 1 gives endValue. The end
     * variables hold the difference from the start channel, not the end channel itself; for
     * example, red going from 0 to 255 at 0.5 gives round(0 + 255 × 0.5) = 128.
     */
    public static int computeGradientColor(int startValue, int endValue, float fraction) {
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        int startA = Color.alpha(startValue);
        int endA = Color.alpha(endValue) - startA;

        int startR = Color.red(startValue);
        int endR = Color.red(endValue) - startR;

        int startG = Color.green(startValue);
        int endG = Color.green(endValue) - startG;

        int startB = Color.blue(startValue);
        int endB = Color.blue(endValue) - startB;

        int currentA = Math.round(startA + endA * fraction);
        int currentR = Math.round(startR + endR * fraction);
        int currentG = Math.round(startG + endG * fraction);
        int currentB = Math.round(startB + endB * fraction);
        return Color.argb(currentA, currentR, currentG, currentB);

    }

}
