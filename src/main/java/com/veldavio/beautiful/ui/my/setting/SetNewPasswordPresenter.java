/*
 * Sends a new password through one of two repository calls, the forgot-password request or the
 * account-password edit. Both pass phone, validation code and password in that order. On success
 * both paths end the same way, by calling the activity's showNewPassword.
 */
package com.veldavio.beautiful.ui.my.setting;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class SetNewPasswordPresenter extends BasePresenter<SetNewPasswordActivity> {

    /**
     * 发送忘记 密码
     */
    public void sendNewPassword(String phone,String validateCode,String password) {
        dataCompose(mRepository.accountPasswordForgot(phone,validateCode,password), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            protected void onSuccess(BaseResult<Object> uploadVideoResponseBaseResult) {
                mView.showNewPassword();
            }
        });
    }
    /**
     * 编辑 密码
     */
    public void sendEditPassword(String phone,String validateCode,String password) {
        // Differs from sendNewPassword only in the repository call; the success handling is
        // identical.
        dataCompose(mRepository.accountPassword(phone,validateCode,password), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            protected void onSuccess(BaseResult<Object> uploadVideoResponseBaseResult) {
                mView.showNewPassword();
            }
        });
    }

}
