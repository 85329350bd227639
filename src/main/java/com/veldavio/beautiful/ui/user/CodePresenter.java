/*
 * Sends CodeActivity's login and resend-code requests through the inherited mRepository and
 * dataCompose, and reports each success back to the view.
 */
package com.veldavio.beautiful.ui.user;

import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.LoginResponse;

class CodePresenter extends BasePresenter<CodeActivity> {

    public void sendLogin(String phone, String code) {
        // Logs in with the fixed type "VALIDATE_CODE" plus the typed code. On success the access
        // token and membership status are stored before showMain leaves the screen.
        dataCompose(mRepository.accountLoginCommon(phone, "VALIDATE_CODE", code), new BaseSubscriber<BaseResult<LoginResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<LoginResponse> response) {
                DataManager.Companion.getInstance().saveToken(response.getResultData().getAccessToken());
                DataManager.Companion.getInstance().saveIsVip(response.getResultData().getMembershipStatus());
                mView.showMain();
            }
        });
    }

    public void sendCode(String phone){
        dataCompose(mRepository.commonValidateCode(phone), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                // Restarts the activity's countdown only after the resend request succeeds.
                mView.showPhoneCode();
            }
        });
    }
}
