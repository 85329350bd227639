/*
 * Sends a line-time request with the flag set to true through the repository and calls
 * SettingActivity's showSuccess when it succeeds.
 */
package com.veldavio.beautiful.ui.my;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class settingPresenter extends BasePresenter<SettingActivity> {

    public void sendLineTime() {
        dataCompose(mRepository.sendLineTime(true), new BaseSubscriber<BaseResult<Object>>(mView, false) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                mView.showSuccess();
            }
        });
    }
}
