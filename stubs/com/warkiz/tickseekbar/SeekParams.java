/* Stand-in for TickSeekBar (not served by any registry here): a working replacement written from
   this project's callers. One move of the bar. */
package com.warkiz.tickseekbar;

public class SeekParams {
    public final TickSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(TickSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
