/*
 * Sends BindPhoneActivity's network requests and reports results back to it. Each method wraps a
 * repository call with dataCompose and a BaseSubscriber built on the view. Only the success path
 * is handled here: it calls one of the view's show methods with the values it needs, such as the
 * phone or code taken from the method's own arguments.
 */
package com.veldavio.beautiful.ui.my.setting;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.ThirdBean;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.LoginThirdResponse;

class BindPhonePresenter extends BasePresenter<BindPhoneActivity> {

    /**
     * 验证码
     *
     * @param phone 手机号
     */
    public void sendCode(String phone) {
        // On success the view disables the code label and starts its countdown.
        dataCompose(mRepository.commonValidateCode(phone), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                mView.showCode();
            }
        });
    }

    /**
     * 第二次绑定手机号
     * @param old 原号码的验证码
     * @param phone 新号码
     * @param code 验证码
     */
    public void sendBindPhone(String old, String phone, String code) {
        dataCompose(mRepository.accountPhoneRebound(old,phone,code), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                // phone is the method argument captured by the callback, so the number saved to
                // the profile is the one that was sent.
                mView.showSuccess(phone);
            }
        });
    }
    /**
     * 第三方登录
     * @param data 数据
     */
    public void sendThirdLogin(ThirdBean data) {
        // The second argument is always an empty string; data is captured and passed back so
        // showLogin can read its nickname.
        dataCompose(mRepository.accountLoginThird(data.thirdId,
                "",
                data.nickname,
                data.avatar,
                data.phoneNumber,
                data.validateCode), new BaseSubscriber<BaseResult<LoginThirdResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<LoginThirdResponse> data1) {
                mView.showLogin(data1.getResultData(),data);
            }
        });
    }

    /**
     * 校验原手机号的验证码
     */
    public void sendCheck(String phone ,String code) {
        dataCompose(mRepository.sendCheckCode(phone,code), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                // Hands back the code that was checked so the view can keep it for the rebind
                // call.
                mView.showCheck(phone, code);
            }
        });
    }
}
