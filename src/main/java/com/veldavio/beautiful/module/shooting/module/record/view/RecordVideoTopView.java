/*
 * Top bar of the recording screen, with a close button and an aspect ratio button whose presses
 * are forwarded to an OperatorListener. The refresh methods follow the same states as the other
 * bars. While recording, the ratio button is hidden. When paused, it is shown but dimmed and
 * disabled. When idle, it is fully active.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldavio.beautiful.R;

public class RecordVideoTopView extends FrameLayout implements View.OnClickListener {

    public  OperatorListener operatorListener;
    private TextView         tvVideoScale;

    public interface OperatorListener {
        void onClickClose();
        void onClickVideoScale();
    }

    public RecordVideoTopView(Context context) {
        super(context);

        initView();
    }

    public RecordVideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public RecordVideoTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public RecordVideoTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.sv_layout_record_video_top_view, this);

        findViewById(R.id.ivClose).setOnClickListener(this);
        tvVideoScale = findViewById(R.id.tvVideoScale);
        tvVideoScale.setOnClickListener(this);
    }

    /**
     * The disabled state is shown by dropping alpha to 0.5. setEnabled(false) also keeps taps from
     * reaching onClick.
     */
    public void setVideoScaleEnable(boolean enable) {
        if (enable) {
            tvVideoScale.setEnabled(true);
            tvVideoScale.setAlpha(1);
        } else {
            tvVideoScale.setEnabled(false);
            tvVideoScale.setAlpha(0.5f);
        }
    }

    public void refreshViewToRecordState() {
        setVideoScaleVisible(false);
    }

    public void refreshViewToPauseState() {
        setVideoScaleVisible(true);

        setVideoScaleEnable(false);
    }

    public void refreshViewToNormalState() {
        setVideoScaleVisible(true);

        setVideoScaleEnable(true);
    }

    public void setVideoScaleVisible(boolean visible) {
        tvVideoScale.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setOperatorListener(OperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    public void onClick(View v) {
        // Presses are dropped until a listener is set.
        if (null == operatorListener) {
            return;
        }

        int id = v.getId();
        if (id == R.id.ivClose) {
            operatorListener.onClickClose();
        } else if (id == R.id.tvVideoScale) {
            operatorListener.onClickVideoScale();
        }
    }
}
