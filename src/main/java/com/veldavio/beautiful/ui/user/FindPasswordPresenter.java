/*
 * Drives the password-recovery screen through two repository calls: one asks for a verification
 * code for a phone number, and the other submits the phone number with the entered code. Each
 * success callback moves the view to its next step. Failures are left to the shared subscriber.
 */
package com.veldavio.beautiful.ui.user;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class FindPasswordPresenter extends BasePresenter<FindPasswordActivity> {
    FindPasswordPresenter() {
    }

    public void sendCode(String next) {
        dataCompose(mRepository.commonValidateCode(next), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                mView.showCode();
            }
        });
    }

    public void sendCheckCode(String nextPhone, String code) {
        dataCompose(mRepository.sendCheckCode(nextPhone,code), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                mView.showSuccess(nextPhone,code);
            }
        });
    }
}
