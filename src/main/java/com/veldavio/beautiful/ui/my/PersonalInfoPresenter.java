/*
 * Sends one profile value at a time to the server through mineProfilePut and tells
 * PersonalInfoActivity when the request succeeds. The boolean decides which argument slot carries
 * the value (the others get empty strings) and which view callback runs.
 */
package com.veldavio.beautiful.ui.my;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class PersonalInfoPresenter extends BasePresenter<PersonalInfoActivity> {
    /**
     * type==true表示更新头像
     */
    public void sendInfo(String url, boolean type) {
        if (type) {
            // The value goes in the second slot, and success calls showAvatar with that same URL.
            dataCompose(mRepository.mineProfilePut("", url, "", ""), new BaseSubscriber<BaseResult<Object>>(mView) {
                @Override
                protected void onSuccess(BaseResult<Object> baseResult) {
                    mView.showAvatar(url);
                }
            });
        } else {
            // The value goes in the fourth slot; showBirthDate then uses the date fields the
            // activity set before the call.
            dataCompose(mRepository.mineProfilePut("", "", "", url), new BaseSubscriber<BaseResult<Object>>(mView) {
                @Override
                protected void onSuccess(BaseResult<Object> baseResult) {
                    mView.showBirthDate();
                }
            });
        }

    }

}
