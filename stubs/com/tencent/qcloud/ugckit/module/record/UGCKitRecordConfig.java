/* Stand-in for the UGCKit record settings of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. Defaults are those of the record screen. */
package com.tencent.qcloud.ugckit.module.record;

public class UGCKitRecordConfig {
    private static final UGCKitRecordConfig INSTANCE = new UGCKitRecordConfig();

    public int mMinDuration = 5 * 1000;
    public int mMaxDuration = 15 * 1000;
    public int mAspectRatio;
    public int mQuality = -1;
    public int mVideoBitrate = 6500;
    public int mResolution = 1;
    public int mFPS = 20;
    public int mGOP = 3;
    public int mHomeOrientation = 1;
    public boolean mTouchFocus;
    public boolean mIsNeedEdit = true;

    public static UGCKitRecordConfig getInstance() {
        return INSTANCE;
    }
}
