/*
 * Right-side tool column of the recording screen: the music, flip, beauty, countdown, sound
 * effect, flash and speed buttons all go through one click handler. Flip, flash and countdown are
 * handled here: they change icons and drive the recorder obtained from VideoRecordSDK. Music,
 * beauty, sound effect and speed are reported to an OperatorListener. The beauty and sound effect
 * dialogs are created on first use and reused afterwards. The host reads the countdown and speed
 * state and calls the refresh methods to follow the recorder.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.ugc.TXUGCRecord;
import com.veldavio.beautiful.R;

public class RecordVideoRightView extends FrameLayout implements View.OnClickListener {

    private TextView tvMusic;
    private TextView tvFlash;
    private TextView tvCountdown;
    private TextView tvSpeed;

    /**
     * Starts true, so the first flip goes to the back camera and reveals the flash button.
     */
    private boolean isFrontCamera = true;// 是否是前置
    private boolean isTorchOpened = false;// 是否开启摄像头闪光灯
    private int     countdown     = 0;// 取值只能是0(关闭)，3，10
    private OperatorListener operatorListener;

    private VideoEffectDialog effectDialog;
    private SoundEffectDialog soundEffectDialog;

    private boolean isSpeedOn;// 是否开启倍速，若开启水平选择器应该显示

    public interface OperatorListener {

        void onClickMusic();
        void onClickBeauty();
        void onClickSoundEffect();
        void onClickSpeed(boolean isSpeedOn);
    }

    public RecordVideoRightView(Context context) {
        super(context);

        init();
    }

    public RecordVideoRightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RecordVideoRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public RecordVideoRightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.sv_layout_record_video_right_view, this);

        tvMusic = findViewById(R.id.tvMusic);
        tvFlash = findViewById(R.id.tvFlash);
        tvCountdown = findViewById(R.id.tvCountdown);
        tvSpeed = findViewById(R.id.tvSpeed);

        findViewById(R.id.tvMusic).setOnClickListener(this);
        findViewById(R.id.tvFlip).setOnClickListener(this);
        findViewById(R.id.tvBeauty).setOnClickListener(this);
        findViewById(R.id.tvCountdown).setOnClickListener(this);
        findViewById(R.id.tvSoundEffect).setOnClickListener(this);
        tvFlash.setOnClickListener(this);
        tvCountdown.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
    }

    public void setOperatorListener(OperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener every button is ignored, including flip, flash and countdown, which
        // only change local state.
        if (null == operatorListener) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvMusic) {
            operatorListener.onClickMusic();
        } else if (id == R.id.tvBeauty) {
            operatorListener.onClickBeauty();
            // Created lazily and then reused; if beauty is never opened, releaseBeauty has nothing
            // to free.
            if (null == effectDialog) effectDialog = new VideoEffectDialog(getContext(), 0);
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .hasStatusBar(false)
                    .isRequestFocus(true)
                    .asCustom(effectDialog).show();
        } else if (id == R.id.tvSoundEffect) {
            operatorListener.onClickSoundEffect();
            showSoundEffect();
        } else if (id == R.id.tvFlip) {// 切换前后置摄像头
            switchCamera();
        } else if (id == R.id.tvCountdown) {
            // Cycles 0, 3, 10 and back to 0 on each press. Any value other than 0 or 3 also falls
            // back to 0, so the field stays within those three values.
            if (countdown == 0) {
                this.countdown = 3;
                setDrawable(tvCountdown, R.mipmap.short_video_time_three);
            } else if (countdown == 3) {
                this.countdown = 10;
                setDrawable(tvCountdown, R.mipmap.short_video_time_ten);
            } else {
                this.countdown = 0;
                setDrawable(tvCountdown, R.mipmap.short_video_time_off);
            }
        } else if (id == R.id.tvFlash) {
            isTorchOpened = !isTorchOpened;
            toggleTorch(isTorchOpened);
        } else if (id == R.id.tvSpeed) {
            // The flag flips before the icon, text and callback are updated, so the listener
            // receives the new state, for example true on the first press.
            isSpeedOn = !isSpeedOn;
            setDrawable(tvSpeed, isSpeedOn ? R.mipmap.short_video_speed_on : R.mipmap.short_video_speed_off);
            tvSpeed.setText(isSpeedOn ? R.string.sv_record_video_speed_open : R.string.sv_record_video_speed_close);
            operatorListener.onClickSpeed(isSpeedOn);
        }
    }

    /**
     * 切换前后摄像头
     */
    private void switchCamera() {
        // Switching to the front camera forces the torch off, in both the flag and the recorder,
        // and hides the flash button. Switching to the back camera only shows the button and
        // leaves the torch off until it is pressed.
        isFrontCamera = !isFrontCamera;
        if (isFrontCamera) {// 开启前置摄像头
            isTorchOpened = false;
            toggleTorch(false);
            tvFlash.setVisibility(GONE);
        } else {
            tvFlash.setVisibility(VISIBLE);
        }

        // If no recorder exists yet, only the flags and icons change.
        TXUGCRecord txRecorder = VideoRecordSDK.getInstance().getRecorder();
        if (txRecorder != null) {
            txRecorder.switchCamera(isFrontCamera);
        }
    }

    /**
     * 开关闪光灯
     *
     * @param enable true表示打开，false表示关闭
     */
    private void toggleTorch(boolean enable) {
        if (enable) {
            setDrawable(tvFlash, R.mipmap.short_video_lamp);
        } else {
            setDrawable(tvFlash, R.mipmap.short_video_lamp_close);
        }
        TXUGCRecord txUGCRecord = VideoRecordSDK.getInstance().getRecorder();
        if (txUGCRecord != null) {
            txUGCRecord.toggleTorch(enable);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are first
     * set to its minimum size. The icon is placed above the text.
     */
    private void setDrawable(TextView textView, int res) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    public int getCountdownSeconds() {
        return countdown;
    }

    /**
     * Disabling also swaps the icon, so music appears unavailable on pause.
     */
    public void setMusicEnable(boolean enable) {
        if (enable) {
            tvMusic.setEnabled(true);
            setDrawable(tvMusic, R.mipmap.short_video_music);
        } else {
            tvMusic.setEnabled(false);
            setDrawable(tvMusic, R.mipmap.short_video_music_disable);
        }
    }

    /**
     * 显示音效
     */
    private void showSoundEffect() {
        if (null == soundEffectDialog) {
            soundEffectDialog = new SoundEffectDialog(getContext());
        }
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .hasStatusBar(false)
                .asCustom(soundEffectDialog).show();
    }

    /**
     * The whole column hides while recording. It returns on pause with music locked, and on idle
     * with music unlocked.
     */
    public void refreshViewToRecordState() {
        setVisibility(INVISIBLE);
    }

    public void refreshViewToPauseState() {
        setVisibility(VISIBLE);

        setMusicEnable(false);
    }

    public void refreshViewToNormalState() {
        setVisibility(VISIBLE);

        setMusicEnable(true);
    }

    public boolean isSpeedOn() {
        return isSpeedOn;
    }

    public void releaseBeauty() {
        if (null != effectDialog) effectDialog.releaseBeauty();
    }
}
