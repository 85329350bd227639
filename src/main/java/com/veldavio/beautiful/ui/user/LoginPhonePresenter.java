/*
 * Presenter for the phone-login screen that sends requests through the repository and passes
 * successful results back to the activity. Only the success path calls the view; results for other
 * outcomes are left to BaseSubscriber.
 */
package com.veldavio.beautiful.ui.user;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.ThirdBean;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse;

class LoginPhonePresenter extends BasePresenter<LoginPhoneActivity> {

    public void sendPhoneCode(String phone) {
        dataCompose(mRepository.commonValidateCode(phone), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                // Reached only after the code request succeeds, so the screen reacts only once the
                // server accepts the phone number.
                mView.showPhoneCode();
            }
        });
    }

    public void sendThirdLogin(ThirdBean bean) {
        // The original bean is captured and passed back together with the response, so the view
        // can use the third-party profile data along with the server's login result.
        dataCompose(mRepository.accountLoginThird(bean.thirdId, "", bean.nickname, bean.avatar, "", ""), new BaseSubscriber<BaseResult<LoginThirdResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<LoginThirdResponse> response) {
                mView.showLogin(response.getResultData(), bean);
            }
        });
    }
}
