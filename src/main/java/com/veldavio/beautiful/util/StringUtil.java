package com.veldavio.beautiful.util;

import java.util.Date;
import java.util.Random;

public class StringUtil {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * Lower-case letters and digits, e.g. getRandomString(16) for an upload file name.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Hides the middle four digits of a phone number: 13812341234 gives 138****1234. Shorter
     * values are returned unchanged.
     */
    public static String setAsteriskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Time since the date in words: "刚刚" under a minute, then minutes, hours, days, months and
     * years ago. A null date (an unparsable time string) gives "".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff > YEAR) {
            return diff / YEAR + "年前";
        }
        if (diff > MONTH) {
            return diff / MONTH + "个月前";
        }
        if (diff > DAY) {
            return diff / DAY + "天前";
        }
        if (diff > HOUR) {
            return diff / HOUR + "小时前";
        }
        if (diff > MINUTE) {
            return diff / MINUTE + "分钟前";
        }
        return "刚刚";
    }

    /**
     * Writes 0 to 99 in Chinese numerals: 1 gives "一", 10 gives "十", 12 gives "十二", 20 gives
     * "二十".
     */
    public static String switchNum(int num) {
        if (num < 10) {
            return CHINESE_DIGITS[num];
        }
        int tens = num / 10;
        int ones = num % 10;
        return (tens > 1 ? CHINESE_DIGITS[tens] : "") + "十" + (ones > 0 ? CHINESE_DIGITS[ones] : "");
    }

    /**
     * Puts a line break between characters, so a TextView shows the text vertically.
     */
    public static String addNewLine(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    /**
     * True when the text is made of digits only.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
