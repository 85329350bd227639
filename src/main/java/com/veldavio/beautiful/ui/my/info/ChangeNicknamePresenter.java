/*
 * Sends the new nickname to the profile update call, with the other three arguments as empty
 * strings, and on success calls back into the activity's showName.
 */
package com.veldavio.beautiful.ui.my.info;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class ChangeNicknamePresenter extends BasePresenter<ChangeNicknameActivity> {

    public void sendEdit(String str) {
        dataCompose(mRepository.mineProfilePut(str, "", "", ""),new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showName();
            }
        });
    }
}
