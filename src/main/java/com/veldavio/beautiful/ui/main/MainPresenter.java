/*
 * Sends MainActivity's version check and its sendLineTime request through the repository. Each
 * call passes a request and a BaseSubscriber bound to the view to dataCompose. The version result
 * is handed to showVersion, while the sendLineTime result is ignored.
 */
package com.veldavio.beautiful.ui.main;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.AppVersionBean;

class MainPresenter extends BasePresenter<MainActivity>{
    public MainPresenter() {
    }

    /**
     * Both arguments go to the repository unchanged. MainActivity passes the installed version
     * name and "ANDROID".
     */
    public void sendAppVersion(String versionCode,String clientType) {
        dataCompose(mRepository.sendAppVersion(versionCode,clientType), new BaseSubscriber<BaseResult<AppVersionBean>>(mView) {
            @Override
            protected void onSuccess(BaseResult<AppVersionBean> data) {
                mView.showVersion(data.getResultData());
            }
        });
    }


    public void sendLineTime() {
        // Unlike the version check, this subscriber is built with an extra false argument, and its
        // success handler does nothing.
        dataCompose(mRepository.sendLineTime(false), new BaseSubscriber<BaseResult<Object>>(mView,false) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {

            }
        });
    }
}
