package com.veldavio.beautiful.widget.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of the single video page: a player with a cover.
 */
public class SinleVideo extends SampleCoverVideo {

    public SinleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SinleVideo(Context context) {
        super(context);
    }

    public SinleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
