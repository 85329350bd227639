/* Stand-in for the short-video recorder of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. No camera and no encoder: while "recording" a
   clock ticks and reports the recorded time; stopping writes a small placeholder video and cover
   into the cache directory. */
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCRecord {
    private static final long TICK_MS = 100;

    public interface VideoRecordListener {
        /** Total recorded time of all parts, the running one included. */
        void onRecordProgress(long milliSecond);

        void onRecordComplete(String videoPath, String coverPath);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Length of each finished part, in ms. */
    private final List<Long> parts = new ArrayList<>();
    /** Uptime when the running part began; 0 while not recording. */
    private long partStart;
    private VideoRecordListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onRecordProgress(getDuration());
            // The listener may have stopped the recording.
            if (partStart != 0) handler.postDelayed(this, TICK_MS);
        }
    };

    public TXUGCRecord(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setVideoRecordListener(VideoRecordListener listener) {
        this.listener = listener;
    }

    // Camera, torch, microphone, voice, beauty and filter settings: there is no device here, so
    // these only accept the call.
    public void switchCamera(boolean isFront) {
    }

    public void toggleTorch(boolean enable) {
    }

    public void setMicVolume(float volume) {
    }

    public void setVoiceChangerType(int type) {
    }

    public void setReverb(int type) {
    }

    public void setBeautyDepth(int style, int beautyLevel, int whiteningLevel) {
    }

    public void setFilter(int index) {
    }

    /** Starts a new part; ignored while one is running. */
    public void startRecord() {
        if (partStart != 0) return;
        partStart = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    /** Ends the running part, if any. */
    public void pauseRecord() {
        if (partStart == 0) return;
        parts.add(SystemClock.uptimeMillis() - partStart);
        partStart = 0;
        handler.removeCallbacks(tick);
    }

    public void deleteLastPart() {
        if (!parts.isEmpty()) parts.remove(parts.size() - 1);
    }

    public long getDuration() {
        long duration = partStart == 0 ? 0 : SystemClock.uptimeMillis() - partStart;
        for (long part : parts) duration += part;
        return duration;
    }

    /** Joins the parts into one placeholder video with its cover and reports both. */
    public void stopRecord() {
        pauseRecord();
        String name = "ugc_record_" + System.currentTimeMillis();
        File video = new File(context.getCacheDir(), name + ".mp4");
        File cover = new File(context.getCacheDir(), name + ".jpg");
        PlaceholderMedia.writeVideo(video, getDuration());
        PlaceholderMedia.writeCover(cover);
        parts.clear();
        if (listener != null) listener.onRecordComplete(video.getPath(), cover.getPath());
    }

    public void release() {
        handler.removeCallbacks(tick);
        partStart = 0;
        parts.clear();
        listener = null;
    }
}
