/* Stand-in for the UGCKit recorder holder of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. It holds the one recorder of the record screen
   from preview start to release. */
package com.tencent.qcloud.ugckit.module.record;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXUGCRecord;

public class VideoRecordSDK {
    private static final VideoRecordSDK INSTANCE = new VideoRecordSDK();
    private TXUGCRecord recorder;

    public static VideoRecordSDK getInstance() {
        return INSTANCE;
    }

    /** The stand-in recorder encodes nothing, so resolution, bitrate and the like have nothing to apply to. */
    public void setConfig(UGCKitRecordConfig config) {
    }

    /** Null until the preview starts and after release. */
    public TXUGCRecord getRecorder() {
        return recorder;
    }

    /** Creates the recorder; there is no camera to show in the view. */
    public void startCameraPreview(TXCloudVideoView videoView) {
        if (recorder == null) recorder = new TXUGCRecord(videoView.getContext());
    }

    /** There is no camera to stop; the recorder is kept until release. */
    public void stopCameraPreview() {
    }

    public void releaseRecord() {
        if (recorder != null) recorder.release();
        recorder = null;
    }
}
