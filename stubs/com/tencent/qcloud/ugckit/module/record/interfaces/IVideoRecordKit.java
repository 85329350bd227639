/* Stand-in for the UGCKit record view contract of the Tencent UGC SDK (not served by any registry
   here): a plain stand-in written from this project's callers. */
package com.tencent.qcloud.ugckit.module.record.interfaces;

import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;

public interface IVideoRecordKit {
    void setConfig(UGCKitRecordConfig config);

    /** Starts the preview (screen visible and permissions granted). */
    void start();

    /** Stops the preview; a running recording pauses. */
    void stop();

    void release();

    void backPressed();
}
