package com.veldavio.beautiful.ui.my.info;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class ChangeAutographPresenter extends BasePresenter<ChangeAutographActivity> {

    public void sendEdit(String str) {
        // Only the third argument carries the signature. The others are passed as empty strings.
        dataCompose(mRepository.mineProfilePut("", "", str, ""), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showAutograph();
            }
        });
    }
}
