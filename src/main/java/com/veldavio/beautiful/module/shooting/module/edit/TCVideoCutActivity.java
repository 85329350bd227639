/*
 * Reads two extras: the file path, used for the preview and as the editer input, and a uri path,
 * used only to read the duration. Both seek bars share one listener that keeps start strictly
 * below end and refreshes the time label. Tapping "next" writes a cut copy into the cache
 * directory, and the completion callback opens the editor with it. When the duration is unknown,
 * the bars are hidden and no cut range is set, so the whole video is generated.
 */
package com.veldavio.beautiful.module.shooting.module.edit;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.utils.DateTimeUtil;
import com.tencent.ugc.TXVideoEditer;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.util.GlideUtils;

import java.io.File;
import java.io.IOException;

/**
 * 视频裁剪界面: chooses the part of a local video to keep (start and end, whole seconds), cuts it
 * and opens the editor with the cut file. There is no presenter, so createPresenter returns null.
 */
public class TCVideoCutActivity extends BaseActivity {
    private ImageView ivPreview;
    private TextView tvCutTime;
    private SeekBar sbCutStart;
    private SeekBar sbCutEnd;

    private String videoPath;
    /** Length of the video in whole seconds; 0 when it cannot be read, and then all of it is kept. */
    private int durationSeconds;
    /**
     * Set anew on each cut and read by onCutComplete to pass the file on.
     */
    private String outputPath;
    /**
     * One editer lives as long as the screen; onDestroy cancels and releases it.
     */
    private final TXVideoEditer editer = new TXVideoEditer();

    @Override
    public int getContentViewId() {
        return R.layout.sv_activity_video_cut;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.m_title)).setText("裁剪视频");
        TextView rightText = findViewById(R.id.m_right_text);
        rightText.setText("下一步");
        rightText.setVisibility(View.VISIBLE);
        ivPreview = findViewById(R.id.ivPreview);
        tvCutTime = findViewById(R.id.tvCutTime);
        sbCutStart = findViewById(R.id.sbCutStart);
        sbCutEnd = findViewById(R.id.sbCutEnd);

        videoPath = getIntent().getStringExtra("key_video_editer_path");
        GlideUtils.setImageView(this, videoPath, ivPreview);
        // Milliseconds are truncated to whole seconds: 12,900 ms gives 12, so the last 0.9 s lies
        // beyond the end bar. Under one second also gives 0.
        durationSeconds = (int) (readDuration(getIntent().getStringExtra("key_video_editer_uri_path")) / 1000);
        if (durationSeconds > 0) {
            // The start stays at least one second before the end.
            sbCutStart.setMax(durationSeconds - 1);
            sbCutEnd.setMax(durationSeconds);
            // End starts at the full length and start at 0, so the default range is the whole
            // video.
            sbCutEnd.setProgress(durationSeconds);
            showCutTime();
        } else {
            sbCutStart.setVisibility(View.GONE);
            sbCutEnd.setVisibility(View.GONE);
            tvCutTime.setText("保留整段视频");
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.m_back).setOnClickListener(v -> finish());
        findViewById(R.id.m_right_text).setOnClickListener(v -> cut());
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A bar pushed onto the other is set back. That fires this listener again with a
                // valid value, and that second call refreshes the label. For example, with end at
                // 5 and start dragged to 5, start becomes 4.
                if (seekBar == sbCutStart && progress >= sbCutEnd.getProgress()) {
                    seekBar.setProgress(sbCutEnd.getProgress() - 1);
                } else if (seekBar == sbCutEnd && progress <= sbCutStart.getProgress()) {
                    // End's max is the duration and start's max is one less, so start + 1 always
                    // fits on the end bar.
                    seekBar.setProgress(sbCutStart.getProgress() + 1);
                } else {
                    showCutTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbCutStart.setOnSeekBarChangeListener(rangeListener);
        sbCutEnd.setOnSeekBarChangeListener(rangeListener);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void showCutTime() {
        tvCutTime.setText(DateTimeUtil.formattedTime(sbCutStart.getProgress()) + " - "
                + DateTimeUtil.formattedTime(sbCutEnd.getProgress()));
    }

    private long readDuration(String uriPath) {
        // try-with-resources closes the retriever even when reading fails.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(this, Uri.parse(uriPath));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is milliseconds as a decimal string. A missing value, a bad uri or an
            // unparsable string all give 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException | IOException e) {
            return 0;
        }
    }

    private void cut() {
        showLoading("视频处理中");
        // A timestamped name keeps a repeated cut from overwriting the file the editor screen may
        // still be using.
        outputPath = new File(getCacheDir(), "ugc_cut_" + System.currentTimeMillis() + ".mp4").getPath();
        editer.setVideoPath(videoPath);
        if (durationSeconds > 0) {
            // Seconds to milliseconds as long values, e.g. bars at 3 and 10 cut 3000 to 10000 ms.
            editer.setCutFromTime(sbCutStart.getProgress() * 1000L, sbCutEnd.getProgress() * 1000L);
        }
        editer.setVideoGenerateListener(this::onCutComplete);
        // Uses the shared record resolution; the result arrives in onCutComplete.
        editer.generateVideo(UGCKitRecordConfig.getInstance().mResolution, outputPath);
    }

    private void onCutComplete(TXVideoEditer.TXGenerateResult result) {
        hideLoading();
        // A non-zero code is a failure: the SDK's message is shown and the user stays here to
        // retry.
        if (result.retCode != 0) {
            showToast(result.descMsg);
            return;
        }
        // This screen stays below; the release screen closes it after publishing.
        Intent intent = new Intent(this, TCVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", outputPath);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // A cut still running must not call back into a closed screen.
        editer.setVideoGenerateListener(null);
        // Cancel stops a generation still running before release frees the editer.
        editer.cancel();
        editer.release();
        super.onDestroy();
    }
}
