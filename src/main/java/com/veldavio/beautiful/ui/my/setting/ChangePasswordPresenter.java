/*
 * Sends the two phone-verification requests for the change-password screen through the shared
 * repository and reports each success to ChangePasswordActivity. A successful code request calls
 * showCode, and a successful check calls showSuccess with the same phone and code. Only the
 * success path is handled here; every other outcome is left to the BaseSubscriber built with the
 * view.
 */
package com.veldavio.beautiful.ui.my.setting;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class ChangePasswordPresenter extends BasePresenter<ChangePasswordActivity> {

  public void sendCode(String phone) {
    dataCompose(
        mRepository.commonValidateCode(phone),
        new BaseSubscriber<BaseResult<Object>>(mView) {
          @Override
          protected void onSuccess(BaseResult<Object> t) {
            mView.showCode();
          }
        });
  }

  public void sendCheckCode(String phone, String code) {
    dataCompose(
        mRepository.sendCheckCode(phone, code),
        new BaseSubscriber<BaseResult<Object>>(mView) {
          @Override
          protected void onSuccess(BaseResult<Object> t) {
            mView.showSuccess(phone, code);
          }
        });
  }
}
