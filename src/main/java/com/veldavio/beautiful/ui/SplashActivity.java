/*
 * Splash screen that settles storage and camera permissions, asks the presenter for an ad, then
 * counts down once a second on the skip label before opening login or main. showAd and onFail each
 * set downTime and post the first tick. The handler then posts each following tick until downTime
 * reaches zero, and tapping the label leaves at once.
 */
package com.veldavio.beautiful.ui;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.mvp.presenter.SplashPresenter;
import com.veldavio.beautiful.net.bean.response.ScreenResponse;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.user.LoginPhoneActivity;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseActivity<SplashPresenter> {

  private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA,
  };

  int downTime = 5;
  /**
   * Each tick decrements downTime before testing it: with a countdown of 3, the label reads 2
   * after one second and 1 after two, and openMain runs after three.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      downTime--;
      if (downTime == 0) {
        openMain();
      } else {
        downTv.setText(String.format("%d 跳过", downTime));
        handler.sendEmptyMessageDelayed(0, 1000);
      }
    }
  };

  @Override
  public int getContentViewId() {
    return R.layout.activity_splash;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initView() {
  }

  @Override
  public SplashPresenter createPresenter() {
    return new SplashPresenter();
  }

  @Override
  public void initData() {
    // The ad request is sent whether or not the permissions are granted; a denial only adds a
    // toast.
    if (!PermissionUtils.isGranted(REQUIRED_PERMISSION_LIST)) {
      PermissionUtils.permission(REQUIRED_PERMISSION_LIST)
          .callback((isAllGranted, granted, deniedForever, denied) -> {
            if (!isAllGranted) {
              showToast("拒绝此权限，应用有些功能将不能使用");
            }
            presenter.sendAd();
          }).request();
    } else {
      presenter.sendAd();
    }
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops any pending tick so openMain cannot run after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
  }

  @BindView(R.id.iv_splash)
  ImageView mIvSplash;
  @BindView(R.id.down_tv)
  TextView downTv;

  @OnClick(R.id.down_tv)
  public void click() {
    // Pending ticks are removed first so a queued tick cannot call openMain a second time.
    handler.removeCallbacksAndMessages(null);
    openMain();
  }

  private void openMain() {
    // An empty or null access token leads to login, otherwise to the main screen; finish then
    // closes the splash.
    if (TextUtils.isEmpty(DataManager.Companion.getInstance().getAccessToken())) {
      LoginPhoneActivity.newInstance(this);
    } else {
      MainActivity.start(this);
    }
    finish();
  }

  public void showAd(ScreenResponse screenResponse) {
    downTv.setVisibility(View.VISIBLE);
    int countdown = screenResponse.getCountdown();
    downTime = countdown;
    downTv.setText(String.format("%d 跳过", countdown));
    // Only the first entry of the semicolon-separated pictures string is loaded; a string without
    // a semicolon is used whole.
    GlideUtils.setImageView(this, screenResponse.getPictures().split(";")[0], mIvSplash);
    handler.sendEmptyMessageDelayed(0, 1000);
  }

  public void onFail() {
    downTv.setVisibility(View.VISIBLE);
    downTime = 3;
    downTv.setText(String.format("%d 跳过", 3));
    handler.sendEmptyMessageDelayed(0, 1000);
  }
}
