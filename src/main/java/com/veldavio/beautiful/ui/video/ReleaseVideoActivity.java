/*
 * Publishes a locally recorded video. It reads the video path and an optional cover path from the
 * launching Intent, uploads a cover image through the presenter, uploads the video with
 * TXUGCPublish, and then posts the description, URLs and chosen goods to the server. When no cover
 * path is given, Glide takes a frame from the video, saveImage writes it to external storage and
 * records it in mFiles, and that file is uploaded later. initData requests an upload signature,
 * which showSignature stores. The publish click chains sendImage, publishVideo and
 * onPublishComplete; the success path ends in the presenter's sendVideo and then showVideoSuccess.
 */
package com.veldavio.beautiful.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.module.shooting.module.edit.TCVideoCutActivity;
import com.veldavio.beautiful.module.shooting.module.edit.TCVideoEditerActivity;
import com.veldavio.beautiful.module.shooting.module.record.view.RecordVideoActivity;
import com.veldavio.beautiful.net.bean.response.AddGoodsBean;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;
import com.veldavio.beautiful.net.bean.response.FileBean;
import com.veldavio.beautiful.util.FileUtil;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.VideoUtils;
import com.veldavio.beautiful.widget.adapter.ReleaseVideoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频发布页面
 */
public class ReleaseVideoActivity extends BaseActivity<ReleaseVideoPresenter> implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//商品recyclerView
    @BindView(R.id.addItem)
    RelativeLayout mAddItem;
    @BindView(R.id.et_des)
    AppCompatEditText mEtDes;

    /**
     * Local cover image path from the "coverpath" extra; when it is null or empty, a frame from
     * the video is used as the cover instead.
     */
    private String mConverPath;
    /**
     * Local video path from the "key_video_editer_path" extra; the publish click stops while it is
     * null.
     */
    private String mVideoPath;
    /**
     * Upload signature delivered by showSignature after the request in initData; a publish started
     * before it arrives passes null.
     */
    private String mSignature;
    /**
     * Created on the first publish click and reused after that, with this activity registered as
     * its progress and completion listener.
     */
    private TXUGCPublish mVideoPublish;
    private ReleaseVideoAdapter mAdapter;
    /**
     * Cleared and rebuilt from the adapter's goods on every successful video upload, so repeated
     * attempts do not pile up duplicate ids.
     */
    private List<String> mCommodityIds = new ArrayList<>();
    /**
     * Holds the single frame image written by saveImage; while it is null or empty, sendImage
     * stops with a toast instead of uploading.
     */
    private List<UpdataFile> mFiles;
    /**
     * Remote cover URL taken from the first entry of a successful cover upload; onPublishComplete
     * refuses to post without it.
     */
    private String coverUrl;//封面url地址
    private String videoDuration;//视频时长
    private String description;//描述

    @Override
    protected void processLogic() {
        // Concatenating with an empty string turns the duration returned for mVideoPath into the
        // text that onPublishComplete checks before posting.
        videoDuration = VideoUtils.getLocalVideoDuration(mVideoPath) + "";
    }

    /**
     * The two extra keys used here must match the ones initView reads back.
     */
    public static void start(Context context, String videoPath, String coverPath) {
        Intent intent = new Intent(context, ReleaseVideoActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);//视频地址
        intent.putExtra("coverpath", coverPath);
        context.startActivity(intent);
    }

    @Override
    public ReleaseVideoPresenter createPresenter() {
        return new ReleaseVideoPresenter();
    }

    @Override
    public void initView() {
        mTitle.setText("发布视频");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("发布");

        mConverPath = getIntent().getStringExtra("coverpath");
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");

        // Publish stays disabled until the description watcher sees at least one character.
        mRightText.setEnabled(false);//默认关闭
        mRightText.setTextColor(Color.parseColor("#D1D0C7"));
        mRightText.setBackgroundResource(R.drawable.bg_898871_2);
        // The cast requires this view's parent to be a ConstraintLayout; any other parent throws a
        // ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRightText.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(28);
        layoutParams.rightMargin = SizeUtils.dp2px(16);
        mRightText.setLayoutParams(layoutParams);

        initVideo();

        // A supplied cover takes priority; otherwise a frame from the video is shown and saved, so
        // that sendImage has a file to upload.
        if (!TextUtils.isEmpty(mConverPath)) {
            GlideUtils.setImageView(this, mConverPath, mIvVideo);
        } else if (!TextUtils.isEmpty(mVideoPath)) {
            Long timeStamp = System.currentTimeMillis();//获取系统当前时间
            // One timestamp names both a new folder under the app-name directory on external
            // storage and the JPEG inside it, so each run gets its own folder.
            String time = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(timeStamp);
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + time;
            File folderFile = new File(folderPath);
            String jpegName = time + ".jpg";

            mIvVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // frame() takes microseconds, so 1000000 asks for the frame one second into the video;
            // the launcher icon is shown while loading and on error.
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)).load(mVideoPath).
                    into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The frame arrives as a BitmapDrawable; its bitmap is shown in the
                            // preview and also saved to disk for the later cover upload.
                            Drawable drawable = (BitmapDrawable) resource;
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            mIvVideo.setImageBitmap(bitmap);
                            //保存图片
                            saveImage(bitmap, folderFile, jpegName);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                    });
        }

        mAdapter = new ReleaseVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Keeps the publish button enabled exactly while the description is non-empty, restoring
        // the disabled style from initView when it is cleared.
        mEtDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    mRightText.setEnabled(true);
                    mRightText.setTextColor(Color.WHITE);
                    mRightText.setBackgroundResource(R.drawable.bg_505f5a_2);
                } else {
                    mRightText.setEnabled(false);
                    mRightText.setTextColor(Color.parseColor("#D1D0C7"));
                    mRightText.setBackgroundResource(R.drawable.bg_898871_2);
                }
            }
        });


        // Only taps on imageView8 inside a goods row are delivered; each tap removes that row, and
        // with it that id from the next post.
        mAdapter.addChildClickViewIds(R.id.imageView8);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageView8) {
                    mAdapter.removeAt(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        // 判断是否是普通用户还是商家 如果是商家才显示商品入口
        if (TextUtils.equals(DataManager.Companion.getInstance().getUser().getAccountType(), "MERCHANT")) {
            mAddItem.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            mAddItem.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // The signature requested here has to arrive before the user publishes; showSignature
        // stores it.
        presenter.sendSignature();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_video;
    }

    private void initVideo() {
    }

    @OnClick({R.id.addItem, R.id.m_back, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addItem:
                // onActivityResult matches request code 156 to receive the chosen goods.
                ActivityUtils.startActivityForResult(this, AddItemActivity.class, 156);
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.m_right_text:
                //校验数据
                //描述不能为空
                if (TextUtils.isEmpty(mEtDes.getText().toString())) {
                    showToast("视频描述不能为空");
                    return;
                }

                if (mVideoPath == null) {
                    showToast("视频文件为空");
                    return;
                }

                if (mVideoPublish == null) {
                    mVideoPublish = new TXUGCPublish(getApplicationContext());
                    mVideoPublish.setListener(this);
                }
                showLoading("发布中");

                // The video upload starts only after the cover upload reports success; a failed
                // cover upload hides the loader and nothing is published.
                sendImage(() -> {
                    showLoading("发布中");
                    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                    param.signature = mSignature;
                    param.videoPath = mVideoPath;
                    mVideoPublish.publishVideo(param);
                });
                break;
        }
    }

    /**
     * Uploads the cover and runs success once the server returns its URL. It uploads the supplied
     * cover file when there is one, or else the saved video frame in mFiles. After upload the
     * local path is passed to FileUtil.delAllFile. If mConverPath and mVideoPath are both empty,
     * neither branch runs and success is never called.
     */
    private void sendImage(onImageSuccess success) {
        if (!TextUtils.isEmpty(mConverPath)) {
            Long timeStamp = System.currentTimeMillis();//获取系统当前时间
            String time = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(timeStamp);
            String jpeg = time + ".jpg";
            List<UpdataFile> files = new ArrayList<>();
            files.add(new UpdataFile(jpeg, mConverPath));
            presenter.uploadFile(this, files, new BasePresenter.UploadFileCallback() {
                @Override
                public void uploadSuccessUrl(List<String> fileUrls) {//返回网络地址url
                    // Only the first returned URL is used, matching the single file that was
                    // uploaded.
                    coverUrl = fileUrls.get(0);
                    FileUtil.delAllFile(mConverPath);
                    success.onSuccess();
                }

                @Override
                public void uploadFail(String msg) {
                    showToast(msg);
                    hideLoading();
                }

                @Override
                public void uploadSuccess(List<FileBean> data) {
                }
            });
        } else if (!TextUtils.isEmpty(mVideoPath)) {
            // 没有封面时上传从视频截取的帧图
            if (mFiles == null || mFiles.isEmpty()) {
                showToast("视频封面为空");
                hideLoading();
                return;
            }
            presenter.uploadFile(this, mFiles, new BasePresenter.UploadFileCallback() {
                @Override
                public void uploadSuccessUrl(List<String> fileUrls) {//返回网络地址url
                    coverUrl = fileUrls.get(0);
                    FileUtil.delAllFile(mFiles.get(0).getFilePath());
                    success.onSuccess();
                }

                @Override
                public void uploadFail(String msg) {
                    showToast(msg);
                    hideLoading();
                }

                @Override
                public void uploadSuccess(List<FileBean> data) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 156 that carries an Intent replaces the whole goods list with the
        // items it holds.
        if (requestCode == 156 && data != null) {
            AddGoodsBean bean = (AddGoodsBean) data.getSerializableExtra("data");
            mAdapter.setNewInstance(bean.getList());
        }
    }

    /**
     * 视频发布成功
     */
    public void showVideoSuccess() {
        showToast("发布成功");

        // Closes the recording, cutting and editing screens that may still sit below this one,
        // then finishes this activity, so the user returns past the whole capture flow.
        if (ActivityUtils.isActivityExistsInStack(RecordVideoActivity.class)) {
            ActivityUtils.finishActivity(RecordVideoActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(TCVideoCutActivity.class)) {
            ActivityUtils.finishActivity(TCVideoCutActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(TCVideoEditerActivity.class)) {
            ActivityUtils.finishActivity(TCVideoEditerActivity.class);
        }
        finish();
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // A retCode of 0 marks a successful upload; any other code shows the code and message and
        // stops.
        if (result.retCode == 0) {
            // Reads the field's current text into a local that hides the description field, which
            // this method does not use.
            String description = mEtDes.getText().toString();
            String videoUrl = result.videoURL;

            if (TextUtils.isEmpty(coverUrl)) {
                ToastUtil.toastShortMessage("视频封面为空");
                hideLoading();
                return;
            }
            if (TextUtils.isEmpty(description)) {
                ToastUtil.toastShortMessage("视频描述为空");
                hideLoading();
                return;
            }
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtil.toastShortMessage("视频URL为空");
                hideLoading();
                return;
            }
            if (TextUtils.isEmpty(videoDuration)) {
                ToastUtil.toastShortMessage("视频时长为空");
                hideLoading();
                return;
            }

            mCommodityIds.clear();
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                // Each adapter item is a CommodityResponse, and its id is sent as a string.
                for (CommodityResponse bean : mAdapter.getData()) {
                    mCommodityIds.add(String.valueOf(bean.getCommodityId()));
                }
            }

            // The loader is hidden before the post; from here the presenter's subscriber handles
            // the request and calls showVideoSuccess when it succeeds.
            hideLoading();
            //背景音乐固定传入
            presenter.sendVideo(description, videoUrl, coverUrl, "背景音乐", "背景音乐名称", mCommodityIds);
        } else {
            ToastUtil.toastShortMessage(result.retCode + " Msg:" + result.descMsg);
            hideLoading();
        }
    }

    /**
     * Called by the presenter with the server's signature; it overwrites any earlier value.
     */
    public void showSignature(String data) {
        mSignature = data;
    }

    /**
     * Writes the bitmap as a full-quality JPEG into folderFile and records it in mFiles for
     * sendImage. The write happens only when this call creates the folder; if the folder already
     * exists or cannot be made, nothing is saved and mFiles keeps its previous value.
     */
    private void saveImage(Bitmap photo, File folderFile, String fileName) {
        boolean saveSuccess = false;
        if (!folderFile.exists()) {
            saveSuccess = folderFile.mkdirs();
        }
        if (saveSuccess) {
            File file = new File(folderFile, fileName);
            String savePathString = file.getAbsolutePath();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    // Closing in finally releases the file handle even when compress throws.
                    fileOutputStream.close();
                }

                Long timeStamp = System.currentTimeMillis();//获取系统当前时间
                String time = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(timeStamp);
                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + time;
                File folderFile1 = new File(folderPath);
                String jpegName = time + ".jpg";
                mFiles = new ArrayList<>();
                // The upload name is a fresh timestamp name, while the path points at the file
                // just written.
                UpdataFile updataFile = new UpdataFile(jpegName, savePathString);
                mFiles.add(updataFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback that sendImage uses to go on to the video upload once the cover URL is known.
     */
    public interface onImageSuccess {

        void onSuccess();

    }

}
