/*
 * Hosts a RecordVideoView for camera recording. onCreate applies full-screen, keep-awake window
 * settings before setContentView. It then copies recording options from the launching intent into
 * the UGCKitRecordConfig instance and passes that to the view. onStart starts recording only when
 * storage, camera and audio permissions are held. Otherwise it requests them, and
 * onRequestPermissionsResult starts recording if all of them are granted. onStop stops the view
 * and onDestroy releases it. A finished recording opens the editor through an implicit intent,
 * while back presses and cancels go through the view.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.veldavio.beautiful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频录制界面
 */
public class RecordVideoActivity extends AppCompatActivity implements RecordVideoView.StateListener {
    private RecordVideoView recordVideoView;
    private int mMinDuration;
    private int mMaxDuration;
    private int mAspectRatio;
    /**
     * The default of -1 means no preset quality. startEditActivity then forwards mResolution
     * instead.
     */
    private int mRecommendQuality;
    private int mResolution;
    private int mFps;
    private int mGop;
    private int mOrientation;
    private int mVideoBitrate;
    private boolean mTouchFocus;
    private boolean mNeedEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requestWindowFeature is rejected once content
        // has been set.
        initWindowParam();
        setContentView(R.layout.sv_activity_record_video);
        recordVideoView = findViewById(R.id.recordVideoView);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // With no intent, no config is set on the view, but the state listener is still registered
        // below.
        if (intent != null) {
            // The defaults are 5000 for min and 15000 for max, the same values as
            // RecordDefaultConfig.
            mMinDuration = intent.getIntExtra("record_config_min_duration", 5 * 1000);
            mMaxDuration = intent.getIntExtra("record_config_max_duration", 15 * 1000);
            mAspectRatio = intent.getIntExtra("record_config_aspect_ratio", 0);
            mRecommendQuality = intent.getIntExtra("record_config_recommend_quality", -1);
            mResolution = intent.getIntExtra("record_config_resolution", 1);
            mVideoBitrate = intent.getIntExtra("record_config_bite_rate", 6500);
            mFps = intent.getIntExtra("record_config_fps", 20);
            mGop = intent.getIntExtra("record_config_gop", 3);
            mOrientation = intent.getIntExtra("record_config_home_orientation", 1);
            mTouchFocus = intent.getBooleanExtra("record_config_touch_focus", false);
            mNeedEdit = intent.getBooleanExtra("record_config_go_editer", true);

            // The object returned by getInstance is filled in place and then handed to the view.
            UGCKitRecordConfig config = UGCKitRecordConfig.getInstance();
            config.mMinDuration = mMinDuration;
            config.mMaxDuration = mMaxDuration;
            config.mAspectRatio = mAspectRatio;
            // The recommended quality goes into mQuality and the resolution is copied separately.
            // startEditActivity later chooses between them.
            config.mQuality = mRecommendQuality;
            config.mVideoBitrate = mVideoBitrate;
            config.mResolution = mResolution;
            config.mFPS = mFps;
            config.mGOP = mGop;
            config.mHomeOrientation = mOrientation;
            config.mTouchFocus = mTouchFocus;
            config.mIsNeedEdit = mNeedEdit;
            recordVideoView.setConfig(config);
        }
        recordVideoView.setStateListener(this);
    }

    private void initWindowParam() {
        // 保持屏幕常量
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 去掉标题拦
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When permissions are missing, hasPermission starts the request and returns false.
        // Recording then starts from onRequestPermissionsResult instead.
        if (hasPermission()) {
            recordVideoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here means coming back to the activity runs onStart, which checks permissions
        // again and restarts the view.
        recordVideoView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recordVideoView.release();
    }

    private boolean hasPermission() {
        // Below API 23, permissions are granted at install time, so the method returns true at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
            };
            List<String> mPermissionList = new ArrayList<>();
            // Collects only the permissions not yet granted, so the request asks just for those.
            for (int i = 0; i < PERMISSIONS.length; i++) {
                if (ContextCompat.checkSelfPermission(this, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(PERMISSIONS[i]);
                }
            }
            if (mPermissionList.size() != 0) {
                String[] permissions = new String[mPermissionList.size()];
                // Request code 1 is not compared in onRequestPermissionsResult. Any result that
                // arrives there is judged only by its grant values.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(permissions), 1);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // With empty results, recording stays stopped until the next onStart check.
        if (grantResults == null || permissions == null || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // A single denial, for example camera granted but audio denied, returns without starting
        // the view.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        recordVideoView.start();
    }

    @Override
    public void onRecordCompleted(UGCKitResult result) {
        // Called through StateListener when recording finishes. This activity is not finished, so
        // it stays under the editor.
        startEditActivity(result);
    }

    /**
     * 进去短视频编辑界面
     */
    private void startEditActivity(UGCKitResult result) {
        Intent intent = new Intent();
        // An implicit intent matched by action string. If no activity declares this action,
        // startActivity throws ActivityNotFoundException.
        intent.setAction("com.veldavio.shortvideo.videoediter");
        // Quality 0, 1 or 2 is passed as the editor's resolution unchanged. Any other value,
        // including the default -1, falls back to mResolution, which defaults to 1.
        if (mRecommendQuality == 0) {
            intent.putExtra("resolution", 0);
        } else if (mRecommendQuality == 1) {
            intent.putExtra("resolution", 1);
        } else if (mRecommendQuality == 2) {
            intent.putExtra("resolution", 2);
        } else {
            intent.putExtra("resolution", mResolution);
        }
        intent.putExtra("key_video_editer_path", result.outputPath);
        intent.putExtra("coverpath", result.coverPath);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the view without calling super, so the activity does not finish here.
        // It finishes when the view calls onRecordCancel.
        recordVideoView.backPressed();
    }

    @Override
    public void onRecordCancel() {
        finish();
    }
}
