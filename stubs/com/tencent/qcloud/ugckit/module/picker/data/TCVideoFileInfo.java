/* Stand-in for the UGCKit picker item of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. */
package com.tencent.qcloud.ugckit.module.picker.data;

import android.net.Uri;

public class TCVideoFileInfo {
    private final String filePath;
    private final Uri fileUri;
    private final long duration;

    /** @param duration in ms */
    public TCVideoFileInfo(String filePath, Uri fileUri, long duration) {
        this.filePath = filePath;
        this.fileUri = fileUri;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public long getDuration() {
        return duration;
    }
}
