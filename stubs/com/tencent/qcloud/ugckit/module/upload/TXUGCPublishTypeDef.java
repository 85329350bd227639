/* Stand-in for the UGCKit publish types of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. */
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
    }

    public static class TXPublishResult {
        /** 0 on success. */
        public int retCode;
        public String descMsg;
        public String videoURL;
    }
}
