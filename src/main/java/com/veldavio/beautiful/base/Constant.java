/*
 * Holds string keys for video and category values; VIDEO_ID and CATEGORY_ID lack final, so any
 * code can reassign them.
 */
package com.veldavio.beautiful.base;

public class Constant {
    public static final String VIDEO_IS_SCROLL = "video_is_scroll";
    public static String VIDEO_ID = "extra_video_id";
    public static final String VIDEO_TYPE = "video_type";
    public static final String VIDEO_SIZE = "video_size";
    public static String CATEGORY_ID = "category_id";
}
