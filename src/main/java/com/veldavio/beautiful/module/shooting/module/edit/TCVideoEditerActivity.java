package com.veldavio.beautiful.module.shooting.module.edit;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.ugc.TXVideoEditer;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.ui.video.ReleaseVideoActivity;
import com.veldavio.beautiful.util.GlideUtils;

import java.io.File;

/**
 * 视频编辑界面, reached from the record screen (implicit action com.veldavio.shortvideo.videoediter)
 * and from the cut screen. "Next" generates the video at the given resolution, makes a cover if
 * there is none, and opens the release screen with both. There is no presenter, so
 * createPresenter returns null.
 */
public class TCVideoEditerActivity extends BaseActivity {
    private String videoPath;
    private String coverPath;
    private int resolution;
    private String outputPath;
    private final TXVideoEditer editer = new TXVideoEditer();

    @Override
    public int getContentViewId() {
        return R.layout.sv_activity_video_editer;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.m_title)).setText("编辑视频");
        TextView rightText = findViewById(R.id.m_right_text);
        rightText.setText("下一步");
        rightText.setVisibility(View.VISIBLE);

        videoPath = getIntent().getStringExtra("key_video_editer_path");
        coverPath = getIntent().getStringExtra("coverpath");
        resolution = getIntent().getIntExtra("resolution", UGCKitRecordConfig.getInstance().mResolution);
        ImageView ivPreview = findViewById(R.id.ivPreview);
        GlideUtils.setImageView(this, TextUtils.isEmpty(coverPath) ? videoPath : coverPath, ivPreview);
    }

    @Override
    public void initListener() {
        findViewById(R.id.m_back).setOnClickListener(v -> finish());
        findViewById(R.id.m_right_text).setOnClickListener(v -> generate());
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

    private void generate() {
        showLoading("视频生成中");
        String name = "ugc_edit_" + System.currentTimeMillis();
        outputPath = new File(getCacheDir(), name + ".mp4").getPath();
        editer.setVideoPath(videoPath);
        // The release screen deletes the cover once uploaded, so a second pass needs a new one.
        if (TextUtils.isEmpty(coverPath) || !new File(coverPath).exists()) {
            coverPath = new File(getCacheDir(), name + ".jpg").getPath();
            editer.saveThumbnail(coverPath);
        }
        editer.setVideoGenerateListener(this::onGenerateComplete);
        editer.generateVideo(resolution, outputPath);
    }

    private void onGenerateComplete(TXVideoEditer.TXGenerateResult result) {
        hideLoading();
        if (result.retCode != 0) {
            showToast(result.descMsg);
            return;
        }
        // This screen stays below; the release screen closes it after publishing.
        ReleaseVideoActivity.start(this, outputPath, coverPath);
    }

    @Override
    protected void onDestroy() {
        editer.setVideoGenerateListener(null);
        editer.release();
        super.onDestroy();
    }
}
