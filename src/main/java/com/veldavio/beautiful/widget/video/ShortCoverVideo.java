package com.veldavio.beautiful.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of a short-video page. It has no fullscreen button; its play icon only shows, it is
 * not tapped. Taps go to the listener: a single tap to onClickUiToggle, a double tap to
 * touchDoubleUp.
 */
public class ShortCoverVideo extends StandardGSYVideoPlayer {

    private onVideoOnclick mListener;

    public ShortCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        getStartButton().setClickable(false);
        getFullscreenButton().setVisibility(GONE);
    }

    public void isShowPlay(boolean show) {
        getStartButton().setVisibility(show ? VISIBLE : GONE);
    }

    public void setListener(onVideoOnclick listener) {
        mListener = listener;
    }

    @Override
    protected void touchDoubleUp() {
        if (mListener != null) {
            mListener.touchDoubleUp();
        }
    }

    @Override
    protected void onClickUiToggle() {
        if (mListener != null) {
            mListener.onClickUiToggle();
        }
    }

    public interface onVideoOnclick {
        void touchDoubleUp();

        void onClickUiToggle();
    }
}
