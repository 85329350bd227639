package com.veldavio.beautiful.util;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

public class CacheUtil {

    /**
     * Size of the internal and external cache directories together, e.g. "12.34MB". A missing
     * external cache counts as 0.
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir())
                + FileUtils.getLength(context.getExternalCacheDir());
        return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Empties both cache directories and keeps the directories themselves.
     */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
