/*
 * Turns the account screen's login actions into repository calls and reports results back to the
 * view. A password login stores the token and membership flag itself and then calls showMain. A
 * third-party login leaves that decision to the view's showLogin.
 */
package com.veldavio.beautiful.ui.user;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.ThirdBean;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.LoginResponse;
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse;

class LoginAccountPresenter extends BasePresenter<LoginAccountActivity> {
    LoginAccountPresenter() {
    }

    // 发送账号密码登录请求
    public void sendLogin(String mobile, String password) {
        // Token and membership status are saved before showMain runs, so they are already stored
        // when the main screen is started.
        dataCompose(mRepository.accountLoginCommon(mobile, "PASSWORD",password), new BaseSubscriber<BaseResult<LoginResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<LoginResponse> response) {
                DataManager.Companion.getInstance().saveToken(response.getResultData().getAccessToken());
                DataManager.Companion.getInstance().saveIsVip(response.getResultData().getMembershipStatus());//保存是否会员
                mView.showMain();
            }
        });
    }

    // 发送第三方登录请求
    public void sendThirdLogin(ThirdBean thirdBean) {
        // Only the third-party id, nickname and avatar come from the bean. The same bean is handed
        // on to showLogin for the phone-binding step.
        dataCompose(mRepository.accountLoginThird(thirdBean.thirdId,"",thirdBean.nickname,thirdBean.avatar,"",""), new BaseSubscriber<BaseResult<LoginThirdResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<LoginThirdResponse> response) {
                mView.showLogin(response.getResultData(),thirdBean);
            }
        });
    }
}
