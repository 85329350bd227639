/* Stand-in for the video view of the Tencent LiteAV SDK (not served by any registry here): a plain
   stand-in written from this project's callers. There is no camera preview here, so it is a black
   frame. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
