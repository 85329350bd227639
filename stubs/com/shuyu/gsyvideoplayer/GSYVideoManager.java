/* Stand-in for the GSYVideoPlayer library (a video renderer that cannot run here), written from
   this project's callers: players with a cover, a start button and play states that change when
   asked, managed by GSYVideoManager; nothing is decoded or shown. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the one player that plays. Starting another player stops the previous one.
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer mListener;
    private StandardGSYVideoPlayer mLastListener;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public StandardGSYVideoPlayer listener() {
        return mListener;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        if (mListener != null && mListener != listener) {
            mListener.onCompletion();
        }
        mListener = listener;
    }

    /**
     * The player whose fullscreen window is open; backFromWindowFull closes it.
     */
    public void setLastListener(StandardGSYVideoPlayer lastListener) {
        mLastListener = lastListener;
    }

    /**
     * The tag of the playing player, "" when none plays.
     */
    public String getPlayTag() {
        return mListener != null ? mListener.getPlayTag() : "";
    }

    /**
     * The list position of the playing player, -22 when none plays.
     */
    public int getPlayPosition() {
        return mListener != null ? mListener.getPlayPosition() : -22;
    }

    public static void onPause() {
        if (instance().mListener != null) {
            instance().mListener.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().mListener != null) {
            instance().mListener.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().mListener;
        instance().mListener = null;
        if (player != null) {
            player.onCompletion();
        }
    }

    /**
     * Closes the open fullscreen window of this activity; false when there is none.
     */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState((Activity) context) || instance().mLastListener == null) {
            return false;
        }
        instance().mLastListener.onBackFullscreen();
        instance().mLastListener = null;
        return true;
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return true;
            }
        }
        return false;
    }
}
