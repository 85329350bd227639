/* Stand-in for the UGCKit result of the Tencent UGC SDK (not served by any registry here): a plain
   stand-in written from this project's callers. */
package com.tencent.qcloud.ugckit.basic;

public class UGCKitResult {
    public String outputPath;
    public String coverPath;
}
