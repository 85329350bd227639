/*
 * Formats doubles as text with DecimalFormat.
 */
package com.veldavio.beautiful.util;

import java.text.DecimalFormat;

public class DoubleUtils {

    public static String format(double value, String pattern){
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * 最多保留2位小数
     */
    public static String format(double value){
        // Default half-even rounding applies: 3.456 gives "3.46", 2.0 gives "2", and 0.125 gives
        // "0.12".
        return new DecimalFormat("0.##").format(value);
    }

}
