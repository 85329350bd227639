/*
 * Bottom control strip of the video recording screen. It inflates its layout and wires the record
 * ring, delete, finish, album and filter buttons to one click handler, which forwards each press
 * to an OperatorListener set by the host. The aspect ratio chooser and the speed chooser share one
 * slot, and the isSpeedOn flag decides whether speed reappears when the ratio chooser closes. A
 * time picker switches between a 15 and a 60 second limit. The three refreshViewTo...State methods
 * switch the visible controls between idle, recording and paused, so the host must call the one
 * that matches the recorder state.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.shooting.widget.HorizontalChooseView;
import com.veldavio.beautiful.module.shooting.widget.ScrollPickerView;
import com.veldavio.beautiful.module.shooting.widget.SegmentCircleProgressBar;
import com.veldavio.beautiful.module.shooting.widget.StringScrollPicker;
import com.veldavio.beautiful.util.RejectRepeatedClicksUtil;

import java.util.List;

/**
 * 底部录制区
 */
public class RecordVideoBottomView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "RecordVideoBottomView";

    private static final int RECORD_TIME_15 = 15;
    private static final int RECORD_TIME_60 = 60;

    private ImageView         ivDelete;
    private TextView          tvEffectFilter;
    private TextView          tvAlbum;
    private HorizontalChooseView videoScaleView;
    private HorizontalChooseView videoSpeedView;
    /**
     * Ratio labels for the scale chooser; position 3, "9:16", is selected at start.
     */
    private String[] videoScales = {
            "1:1", "3:4", "4:3", "9:16", "16:9"
    };

    private SegmentCircleProgressBar spbRecord;
    private StringScrollPicker       ssTimePicker;
    private View                     vTimeDot;
    private ImageView                ivFinish;
    private OperatorListener         operatorListener;

    private VideoEffectDialog effectDialog;
    private View         vDeleteSplit;

    private boolean isSpeedOn;// 是否开启倍速，若开启水平选择器应该显示

    /**
     * Built in a field initializer through getString. This works because field initializers run
     * after the FrameLayout constructor has stored the Context. Position 2, the normal speed
     * label, is selected at start.
     */
    private String[] videoSpeeds = {
            getString(R.string.sv_record_video_speed_very_slow),
            getString(R.string.sv_record_video_speed_slow),
            getString(R.string.sv_record_video_speed_normal),
            getString(R.string.sv_record_video_speed_quick),
            getString(R.string.sv_record_video_speed_very_quick),
    };

    /**
     * Current limit in seconds; only 15 or 60 are ever stored. It starts at 15, so the config
     * written in initView holds 15000 ms.
     */
    private int recordTime = RECORD_TIME_15;

    /**
     * Filter position last passed to setVideoEffectFilter. onClick pushes it into the dialog each
     * time the dialog opens; it stays 0 until the host sets one.
     */
    private int beautyFilterIndex = 0;

    private String getString(int strRes) {
        return getContext().getString(strRes);
    }

    public interface OperatorListener {

        void onClickRecord();
        void onClickFilter();
        void onClickFinish();
        void onClickDelete();
        void onClickAlbum();
        void onChangeRecordTime(int seconds);
    }

    public RecordVideoBottomView(Context context) {
        super(context);

        initView();
    }

    public RecordVideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public RecordVideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public RecordVideoBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    /**
     * Every constructor calls this, so all view fields are non-null once construction ends and the
     * public methods use them without checks.
     */
    private void initView() {
        inflate(getContext(), R.layout.sv_layout_record_video_bottom_view, this);

        ivDelete = findViewById(R.id.ivDelete);
        vDeleteSplit = findViewById(R.id.vDeleteSplit);
        spbRecord = findViewById(R.id.spbRecord);
        tvEffectFilter = findViewById(R.id.tvEffectFilter);
        ssTimePicker = findViewById(R.id.ssTimePicker);
        tvAlbum = findViewById(R.id.tvAlbum);
        vTimeDot = findViewById(R.id.vTimeDot);
        ivFinish = findViewById(R.id.ivFinish);

        tvEffectFilter.setOnClickListener(this);
        findViewById(R.id.ivFinish).setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        spbRecord.setOnClickListener(this);

        videoScaleView = findViewById(R.id.videoScaleView);
        videoScaleView.setItems(videoScales);
        videoScaleView.setSelectPosition(3);
        videoScaleView.setOnItemClickListener(new HorizontalChooseView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e(TAG, "video scale:" + videoScales[position]);
                // The scale chooser is hidden and the speed chooser comes back while speed is on.
                setVideoScaleViewVisible(false);
            }
        });

        videoSpeedView = findViewById(R.id.videoSpeedView);
        videoSpeedView.setItems(videoSpeeds);
        videoSpeedView.setSelectPosition(2);
        videoSpeedView.setOnItemClickListener(new HorizontalChooseView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e(TAG, "video scale:" + videoSpeeds[position]);
            }
        });

        // 时间选择
        ssTimePicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int index) {
                Log.e(TAG, "time picker on selected:" + index);
                // Picker index 0 maps to 60 seconds and any other index maps to 15; for example,
                // index 1 gives 15. The listener gets the new value first, then the ring's timing.
                recordTime = index == 0 ? RECORD_TIME_60 : RECORD_TIME_15;
                if (null != operatorListener) operatorListener.onChangeRecordTime(recordTime);
                spbRecord.setTime(recordTime);
            }
        });
        // The starting limit is pushed here once, both to the ring and to the shared record config
        // singleton, and then the config goes to the recorder. With recordTime 15 that makes
        // mMaxDuration 15000.
        spbRecord.setTime(recordTime);
        Log.e(TAG, "Record time:" + recordTime);
        UGCKitRecordConfig.getInstance().mMaxDuration = recordTime * 1000;// 时间限制，单位毫秒
        VideoRecordSDK.getInstance().setConfig(UGCKitRecordConfig.getInstance());
        Log.e(TAG, "Record time after:" + UGCKitRecordConfig.getInstance().mMaxDuration);

        // Built once and kept, so the chosen filter survives between openings and
        // getBeautyFilterItems can read the effects at any time.
        effectDialog = new VideoEffectDialog(getContext(), 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvEffectFilter) {
            // 已经选择过了就回显，没选择过默认是原始
            effectDialog.setFilterIndex(beautyFilterIndex);
            // Shown through XPopup without a dimmed backdrop and without status bar space.
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .hasStatusBar(false)
                    .asCustom(effectDialog).show();
        } else if (id == R.id.ivFinish) {// 完成拍摄
            // With no listener set, the finish button does nothing at all, not even the click
            // throttle.
            if (null != operatorListener) {
                // On a fast repeated click the button is disabled for 3 seconds and the click
                // does not finish again
                if (RejectRepeatedClicksUtil.isFastClick()) {
                    ivFinish.setClickable(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity)getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivFinish.setClickable(true);
                                }
                            });
                        }
                    }, 3000);
                } else {
                    // A normal click makes sure the button is clickable before finishing.
                    ivFinish.setClickable(true);
                    operatorListener.onClickFinish();
                }
            }
        } else if (id == R.id.ivDelete) {// 删除一段录制
            if (null != operatorListener) operatorListener.onClickDelete();
        } else if (id == R.id.tvAlbum) {// 相册
            if (null != operatorListener) operatorListener.onClickAlbum();
        } else if (id == R.id.spbRecord) {// 录制/暂停
            if (null != operatorListener) operatorListener.onClickRecord();
        }
    }

    public HorizontalChooseView getVideoScaleView() {
        return videoScaleView;
    }

    public HorizontalChooseView getVideoSpeedView() {
        return videoSpeedView;
    }

    public SegmentCircleProgressBar getRecordProgressBar() {
        return spbRecord;
    }

    /**
     * Reads the view's actual visibility rather than a flag, so a visibility change made from
     * outside is reflected here.
     */
    public boolean isVideoScaleViewShow() {
        return videoScaleView.getVisibility() == VISIBLE;
    }

    public boolean isVideoSpeedViewShow() {
        return videoSpeedView.getVisibility() == VISIBLE;
    }

    public int getRecordTime() {
        return recordTime;
    }

    /**
     * Showing ratios always hides the speed chooser, while hiding ratios brings speed back only
     * when isSpeedOn is set. For example, after setVideoSpeedViewVisible(true), picking a ratio
     * ends with speed visible again. INVISIBLE keeps the slot's space in the layout.
     */
    public void setVideoScaleViewVisible(boolean visible) {
        if (visible) {
            videoSpeedView.setVisibility(INVISIBLE);
            videoScaleView.setVisibility(VISIBLE);
        } else {
            videoScaleView.setVisibility(INVISIBLE);
            if (isSpeedOn) videoSpeedView.setVisibility(VISIBLE);
        }
    }

    /**
     * Also stores the speed mode in isSpeedOn, which setVideoScaleViewVisible reads later. Turning
     * speed off leaves the ratio chooser's visibility unchanged.
     */
    public void setVideoSpeedViewVisible(boolean visible) {
        if (visible) {
            isSpeedOn = true;
            videoScaleView.setVisibility(INVISIBLE);
            videoSpeedView.setVisibility(VISIBLE);
        } else {
            isSpeedOn = false;
            videoSpeedView.setVisibility(INVISIBLE);
        }
    }

    public void setOperatorListener(OperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    /**
     * Hides the controls that must not change during a take. The finish button keeps whatever
     * visibility it had.
     */
    public void refreshViewToRecordState() {
        tvEffectFilter.setVisibility(INVISIBLE);
        tvAlbum.setVisibility(INVISIBLE);
        ssTimePicker.setVisibility(INVISIBLE);
        vTimeDot.setVisibility(INVISIBLE);

        setDeleteButtonVisible(false);
    }

    public void refreshViewToPauseState() {
        tvEffectFilter.setVisibility(VISIBLE);
        // Delete and finish appear only when the ring reports a time segment; otherwise a pause
        // leaves them as they were.
        if (spbRecord.hasTimeSegment()) {
            setDeleteButtonVisible(true);
            setFinishButtonVisible(true);
        }
    }

    /**
     * Returns to the idle layout: the picker, album and filter come back, and both delete and
     * finish disappear.
     */
    public void refreshViewToNormalState() {
        tvEffectFilter.setVisibility(VISIBLE);
        tvAlbum.setVisibility(VISIBLE);
        ssTimePicker.setVisibility(VISIBLE);
        vTimeDot.setVisibility(VISIBLE);

        setFinishButtonVisible(false);
        setDeleteButtonVisible(false);
    }

    /**
     * 设置删除按钮的显隐状态
     *
     * @param visible 是否可见
     */
    public void setDeleteButtonVisible(boolean visible) {
        // Uses GONE, so the delete button and its split line give up their space; the finish
        // button uses INVISIBLE and keeps its space.
        if (visible) {
            ivDelete.setVisibility(VISIBLE);
            vDeleteSplit.setVisibility(VISIBLE);
        } else {
            ivDelete.setVisibility(GONE);
            vDeleteSplit.setVisibility(GONE);
        }
    }

    public void setFinishButtonVisible(boolean visible) {
        ivFinish.setVisibility(visible ? VISIBLE: INVISIBLE);
    }

    /**
     * 设置外部选择的那个效果
     */
    public void setVideoEffectFilter(int index) {
        // Both stored and forwarded, because onClick pushes beautyFilterIndex into the dialog
        // again each time it opens.
        beautyFilterIndex = index;
        if (null != effectDialog) effectDialog.setFilterIndex(index);
    }

    /**
     * 获取美颜所有效果
     * @return List
     */
    public List<ItemInfo> getBeautyFilterItems() {
        // Reads straight from the dialog created in initView.
        return effectDialog.getFilterEffects();
    }
}
