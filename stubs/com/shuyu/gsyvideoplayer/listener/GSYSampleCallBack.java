/* Stand-in for the GSYVideoPlayer library (a video renderer that cannot run here), written from
   this project's callers: players with a cover, a start button and play states that change when
   asked, managed by GSYVideoManager; nothing is decoded or shown. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * A VideoAllCallBack that ignores every event; override the ones needed.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
