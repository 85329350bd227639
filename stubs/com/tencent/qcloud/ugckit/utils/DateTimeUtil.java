/* Stand-in for the UGCKit time formatter of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. */
package com.tencent.qcloud.ugckit.utils;

import java.util.Locale;

public class DateTimeUtil {

    /** 75 -> "01:15"; hours are shown only when there are some: 3675 -> "01:01:15". */
    public static String formattedTime(long second) {
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
