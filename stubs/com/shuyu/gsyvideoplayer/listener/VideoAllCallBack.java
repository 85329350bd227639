/* Stand-in for the GSYVideoPlayer library (a video renderer that cannot run here), written from
   this project's callers: players with a cover, a start button and play states that change when
   asked, managed by GSYVideoManager; nothing is decoded or shown. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events. objects holds the title and the player the event is about.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
