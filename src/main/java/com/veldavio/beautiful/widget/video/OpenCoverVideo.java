/*
 * Adds a button-like label over the cover player from SampleCoverVideo, created hidden in init and
 * revealed by showOpen. Its click handler is supplied from outside through setOpenClick.
 */
package com.veldavio.beautiful.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The stage player: a player with a cover and an "open" button at the top right, hidden until
 * showOpen, that leads to the full video page.
 */
public class OpenCoverVideo extends SampleCoverVideo {

    private TextView mOpen;

    public OpenCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public OpenCoverVideo(Context context) {
        super(context);
    }

    public OpenCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init runs first, so the label is added after the parent's views and is drawn above
        // them.
        super.init(context);
        mOpen = new TextView(context);
        mOpen.setText("进入");
        mOpen.setTextColor(Color.WHITE);
        mOpen.setBackgroundColor(Color.parseColor("#66000000"));
        mOpen.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(4), SizeUtils.dp2px(12), SizeUtils.dp2px(4));
        // Nothing in this class hides the label again once showOpen has run.
        mOpen.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // Margins of 8 dp keep it off the top and end edges.
        params.setMargins(0, SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0);
        addView(mOpen, params);
    }

    public void setOpenClick(OnClickListener listener) {
        mOpen.setOnClickListener(listener);
    }

    public void showOpen() {
        mOpen.setVisibility(VISIBLE);
    }
}
