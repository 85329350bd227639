/* Stand-in for the GSYVideoPlayer library (a video renderer that cannot run here), written from
   this project's callers: players with a cover, a start button and play states that change when
   asked, managed by GSYVideoManager; nothing is decoded or shown. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log);
    }
}
