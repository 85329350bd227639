/* Stand-in for the UGCKit media picker of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. It lists the device's videos from the media
   store, newest first. */
package com.tencent.qcloud.ugckit.module.picker.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class PickerManagerKit {
    private static PickerManagerKit instance;
    private final ContentResolver resolver;

    private PickerManagerKit(Context context) {
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized PickerManagerKit getInstance(Context context) {
        if (instance == null) instance = new PickerManagerKit(context);
        return instance;
    }

    public ArrayList<TCVideoFileInfo> getAllVideo() {
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = resolver.query(uri, columns, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new TCVideoFileInfo(cursor.getString(1), ContentUris.withAppendedId(uri, cursor.getLong(0)), cursor.getLong(2)));
            }
        }
        return videos;
    }
}
