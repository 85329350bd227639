/*
 * Loads the splash-screen ad for SplashActivity. It passes the repository's commonScreen request
 * to dataCompose, with a subscriber whose loading display is turned off, and hands the result to
 * the activity.
 */
package com.veldavio.beautiful.mvp.presenter;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ScreenResponse;
import com.veldavio.beautiful.ui.SplashActivity;

public class SplashPresenter extends BasePresenter<SplashActivity> {

  public SplashPresenter() {

  }

  public void sendAd() {
    dataCompose(mRepository.commonScreen(), new BaseSubscriber<BaseResult<ScreenResponse>>(mView,false) {
      @Override
      protected void onSuccess(BaseResult<ScreenResponse> baseResult) {
        mView.showAd(baseResult.getResultData());
      }

      @Override
      protected void onFail(String errorCode, String errorMessage) {
        // The base handling shows the error toast first, and the login view for the relogin code,
        // before the activity starts its fallback countdown.
        super.onFail(errorCode, errorMessage);
        mView.onFail();
      }
    });
  }

}
