/*
 * Base frame for a recording screen. Every constructor inflates sv_layout_record_video into this
 * FrameLayout and looks up the top, right and bottom bars, the camera preview, the filter scroller
 * and the countdown view. Each is exposed through a getter. Subclasses provide the IVideoRecordKit
 * behavior and use these getters to wire the parts together, and the views are found by the time
 * any constructor returns.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.ugckit.module.mixrecord.CountDownTimerView;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.veldavio.beautiful.R;

public abstract class AbsRecordVideoUI extends FrameLayout implements IVideoRecordKit {
    private RecordVideoTopView topView;
    private RecordVideoRightView rightView;
    private RecordVideoBottomView bottomView;
    private TXCloudVideoView videoView;
    private ScrollFilterView filterView;
    private CountDownTimerView countDownTimerView;

    public AbsRecordVideoUI(Context context) {
        super(context);
        initView();
    }

    public AbsRecordVideoUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AbsRecordVideoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AbsRecordVideoUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Runs from each constructor, so the layout is inflated once per instance. The layout must
     * contain the countdownTimerView id, or the call below throws a NullPointerException.
     */
    private void initView() {
        // Passing this as the root attaches the inflated views directly under this frame.
        inflate(getContext(), R.layout.sv_layout_record_video, this);
        topView = findViewById(R.id.topView);
        rightView = findViewById(R.id.rightView);
        bottomView = findViewById(R.id.bottomView);
        videoView = findViewById(R.id.txCloudVideoView);
        filterView = findViewById(R.id.scrollFilterView);
        countDownTimerView = findViewById(R.id.countdownTimerView);
        countDownTimerView.setCountDownTextColor(R.color.sv_color_white);
    }

    public RecordVideoTopView getTopView() {
        return topView;
    }

    public RecordVideoRightView getRightView() {
        return rightView;
    }

    public RecordVideoBottomView getBottomView() {
        return bottomView;
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public ScrollFilterView getFilterView() {
        return filterView;
    }

    public CountDownTimerView getCountDownTimerView() {
        return countDownTimerView;
    }

    /**
     * Does nothing here. A subclass can override it.
     */
    public void setBeautyManager() {
    }
}
