/* Stand-in for the video editer of the Tencent UGC SDK (not served by any registry here): a plain
   stand-in written from this project's callers. There is no codec here: "generating" copies the
   source file to the output on a worker thread, and a cover is a plain frame. */
package com.tencent.ugc;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class TXVideoEditer {

    public static class TXGenerateResult {
        /** 0 on success. */
        public int retCode;
        public String descMsg;
    }

    public interface TXVideoGenerateListener {
        void onGenerateComplete(TXGenerateResult result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private TXVideoGenerateListener listener;
    /** Counts started and cancelled generations; only the latest one reports. */
    private int generation;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Without decoding the range cannot be applied: the whole file is kept. */
    public void setCutFromTime(long startMs, long endMs) {
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.listener = listener;
    }

    /** Writes the video to {@code outputPath} and reports on the main thread. */
    public void generateVideo(int resolution, String outputPath) {
        String source = videoPath;
        int run = ++generation;
        new Thread(() -> {
            TXGenerateResult result = new TXGenerateResult();
            try {
                PlaceholderMedia.copy(new File(source), new File(outputPath));
            } catch (IOException e) {
                result.retCode = -1;
                result.descMsg = e.getMessage();
            }
            mainHandler.post(() -> {
                if (listener != null && run == generation) listener.onGenerateComplete(result);
            });
        }).start();
    }

    /** A generation still running is dropped: it reports nothing. */
    public void cancel() {
        generation++;
    }

    /** Nothing native is held here; the editer forgets its video and listener. */
    public void release() {
        videoPath = null;
        listener = null;
    }

    /** Saves a cover image of the video as JPEG. */
    public void saveThumbnail(String jpgPath) {
        PlaceholderMedia.writeCover(new File(jpgPath));
    }
}
