/*
 * Bridges the bar views and filter view of AbsRecordVideoUI to the recorder of the VideoRecordSDK
 * singleton. The recording flag is the main state: startRecord sets it, and pauseRecord clears it
 * and closes a progress-ring segment. Back, record, stop and finish all branch on that flag. The
 * host drives setConfig, start, stop and release: start binds the preview and this recorder
 * listener, and release frees the recorder and unregisters the local receiver added in the
 * constructor. Filter picks from the filter view and from VideoEffectDialog broadcasts both go
 * through selectFilter, so the recorder, bottom bar and filter view agree.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.ugc.TXUGCRecord;
import com.veldavio.beautiful.module.shooting.module.record.constant.CommonConstant;
import com.veldavio.beautiful.module.shooting.widget.SegmentCircleProgressBar;

/**
 * 视频录制视图: wires the top, right and bottom bars to the recorder. A tap on the record button
 * starts a segment (after the chosen countdown) or pauses it; delete drops the last segment; finish,
 * or reaching the maximum time, joins the segments and reports the video.
 */
public class RecordVideoView extends AbsRecordVideoUI implements RecordVideoTopView.OperatorListener,
        RecordVideoRightView.OperatorListener, RecordVideoBottomView.OperatorListener,
        TXUGCRecord.VideoRecordListener {

    /**
     * Host callbacks: a finished, joined video, or the user leaving without one.
     */
    public interface StateListener {
        void onRecordCompleted(UGCKitResult result);

        void onRecordCancel();
    }

    private StateListener stateListener;
    /**
     * Starts as the shared config until setConfig replaces it. onChangeRecordTime writes into
     * whichever object is current, so by default it changes the shared instance.
     */
    private UGCKitRecordConfig config = UGCKitRecordConfig.getInstance();
    /**
     * True between startRecord and pauseRecord; only those two methods change it.
     */
    private boolean recording;

    /**
     * Two actions are registered: dialog visibility, and any other action is read as a filter
     * change whose index defaults to 0.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonConstant.ACTION_DIALOG_VISIBLE_CHANGE.equals(intent.getAction())) {
                // A bottom panel covers the bars while it shows.
                int visibility = intent.getBooleanExtra(CommonConstant.EXTRA_DIALOG_VISIBLE, false) ? INVISIBLE : VISIBLE;
                getRightView().setVisibility(visibility);
                getBottomView().setVisibility(visibility);
            } else {
                selectFilter(intent.getIntExtra(VideoEffectDialog.EXTRA_FILTER_INDEX, 0));
            }
        }
    };

    public RecordVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTopView().setOperatorListener(this);
        getRightView().setOperatorListener(this);
        getBottomView().setOperatorListener(this);
        // The filter view lists the bottom bar's own items, so one index names the same filter in
        // both.
        getFilterView().setFilters(getBottomView().getBeautyFilterItems());
        getFilterView().setOnFilterChangeListener(this::selectFilter);

        IntentFilter filter = new IntentFilter(CommonConstant.ACTION_DIALOG_VISIBLE_CHANGE);
        filter.addAction(VideoEffectDialog.ACTION_FILTER_CHANGE);
        // It stays registered until release unregisters it, so release must be called.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void setConfig(UGCKitRecordConfig config) {
        this.config = config;
        VideoRecordSDK.getInstance().setConfig(config);
        // The max duration is kept in ms, while the progress ring takes whole seconds: 60000
        // becomes 60.
        getBottomView().getRecordProgressBar().setTime(config.mMaxDuration / 1000);
    }

    @Override
    public void start() {
        VideoRecordSDK.getInstance().startCameraPreview(getVideoView());
        VideoRecordSDK.getInstance().getRecorder().setVideoRecordListener(this);
    }

    @Override
    public void stop() {
        // The pending countdown is dropped first, so it cannot start a segment after the camera
        // stops.
        cancelCountDown();
        pauseRecord();
        VideoRecordSDK.getInstance().stopCameraPreview();
    }

    @Override
    public void release() {
        cancelCountDown();
        getRightView().releaseBeauty();
        VideoRecordSDK.getInstance().releaseRecord();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void backPressed() {
        // Back while recording only pauses; back when paused or idle cancels the whole recording.
        if (recording) {
            pauseRecord();
        } else if (stateListener != null) {
            stateListener.onRecordCancel();
        }
    }

    private void selectFilter(int index) {
        TXUGCRecord recorder = VideoRecordSDK.getInstance().getRecorder();
        // The recorder is checked for null, but the bars still update so the choice shows in the
        // UI.
        if (recorder != null) recorder.setFilter(index);
        getBottomView().setVideoEffectFilter(index);
        getFilterView().setFilterIndex(index);
    }

    private void startRecord() {
        SegmentCircleProgressBar progressBar = getBottomView().getRecordProgressBar();
        // Re-enables the button the countdown disabled, before the null check, so a missing
        // recorder cannot leave it locked.
        progressBar.setClickable(true);
        TXUGCRecord recorder = VideoRecordSDK.getInstance().getRecorder();
        if (recorder == null) return;
        recorder.startRecord();
        recording = true;
        progressBar.setRecording(true);
        getTopView().refreshViewToRecordState();
        getRightView().refreshViewToRecordState();
        getBottomView().refreshViewToRecordState();
    }

    private void pauseRecord() {
        // Guards against a double pause, e.g. stop after back, which would otherwise add an empty
        // segment.
        if (!recording) return;
        recording = false;
        VideoRecordSDK.getInstance().getRecorder().pauseRecord();
        SegmentCircleProgressBar progressBar = getBottomView().getRecordProgressBar();
        progressBar.setRecording(false);
        // Each pause closes one ring segment; onClickDelete removes them one at a time.
        progressBar.addSegment();
        getTopView().refreshViewToPauseState();
        getRightView().refreshViewToPauseState();
        getBottomView().refreshViewToPauseState();
    }

    private void cancelCountDown() {
        getCountDownTimerView().cancelDownAnimation();
        // Makes the record button clickable again after a cancelled countdown.
        getBottomView().getRecordProgressBar().setClickable(true);
    }

    private void showNormalState() {
        getTopView().refreshViewToNormalState();
        getRightView().refreshViewToNormalState();
        getBottomView().refreshViewToNormalState();
    }

    // Top bar

    @Override
    public void onClickClose() {
        if (stateListener != null) stateListener.onRecordCancel();
    }

    @Override
    public void onClickVideoScale() {
        // Toggles the aspect-ratio picker.
        getBottomView().setVideoScaleViewVisible(!getBottomView().isVideoScaleViewShow());
    }

    // Right bar: beauty and sound panels are opened by the bar itself.

    @Override
    public void onClickMusic() {
        // No background music library in this app.
    }

    @Override
    public void onClickBeauty() {
    }

    @Override
    public void onClickSoundEffect() {
    }

    @Override
    public void onClickSpeed(boolean isSpeedOn) {
        getBottomView().setVideoSpeedViewVisible(isSpeedOn);
    }

    // Bottom bar

    @Override
    public void onClickRecord() {
        if (recording) {
            pauseRecord();
            return;
        }
        // 0 starts recording at once; 3 runs a three-second animation and then calls startRecord.
        int countdown = getRightView().getCountdownSeconds();
        if (countdown > 0) {
            // No second tap while counting down.
            getBottomView().getRecordProgressBar().setClickable(false);
            getCountDownTimerView().countDownAnimation(countdown, this::startRecord);
        } else {
            startRecord();
        }
    }

    @Override
    public void onClickFilter() {
    }

    @Override
    public void onClickFinish() {
        TXUGCRecord recorder = VideoRecordSDK.getInstance().getRecorder();
        if (recorder == null) return;
        // Pausing before the length check leaves a too-short video paused, so the user can
        // continue it.
        pauseRecord();
        // Both values are ms: with mMinDuration 5000 and 3200 recorded, the toast says 5 seconds
        // and nothing is stopped.
        if (recorder.getDuration() < config.mMinDuration) {
            ToastUtil.toastShortMessage("视频时长不能少于" + config.mMinDuration / 1000 + "秒");
            return;
        }
        // The joined video arrives in onRecordComplete.
        recorder.stopRecord();
    }

    @Override
    public void onClickDelete() {
        VideoRecordSDK.getInstance().getRecorder().deleteLastPart();
        SegmentCircleProgressBar progressBar = getBottomView().getRecordProgressBar();
        progressBar.deleteLastSegment();
        // With no segment left, the bars return to their idle look.
        if (!progressBar.hasTimeSegment()) showNormalState();
    }

    @Override
    public void onClickAlbum() {
        getContext().startActivity(new Intent(getContext(), ChooseVideoActivity.class));
    }

    @Override
    public void onChangeRecordTime(int seconds) {
        // Seconds to ms, e.g. 15 becomes 15000. This changes only the limit checked in
        // onRecordProgress, not the ring's scale set in setConfig.
        config.mMaxDuration = seconds * 1000;
    }

    // Recorder

    @Override
    public void onRecordProgress(long milliSecond) {
        getBottomView().getRecordProgressBar().setProgress(milliSecond);
        // At the limit, the finish path runs, including its minimum-length check.
        if (milliSecond >= config.mMaxDuration) onClickFinish();
    }

    @Override
    public void onRecordComplete(String videoPath, String coverPath) {
        // The ring and bars are reset before reporting, so a view that is kept can record again
        // from empty.
        getBottomView().getRecordProgressBar().clear();
        showNormalState();
        UGCKitResult result = new UGCKitResult();
        result.outputPath = videoPath;
        result.coverPath = coverPath;
        if (stateListener != null) stateListener.onRecordCompleted(result);
    }
}
