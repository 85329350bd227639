/*
 * Requests the user's merchant profile and hands the returned data to ShopActivity.showInfo, which
 * picks the panel to show.
 */
package com.veldavio.beautiful.ui.my;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ApplyResponse;

class ShopPresenter extends BasePresenter<ShopActivity>{
    // loads the merchant profile of the current user
    public void sendProfile(){
        // dataCompose runs the repository call with this subscriber, which is built with mView.
        // Only the unwrapped result data is passed on to the view; the BaseResult wrapper stays
        // here.
        dataCompose(mRepository.mineMerchantProfile(),
                new BaseSubscriber<BaseResult<ApplyResponse>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyResponse> response) {
                        mView.showInfo(response.getResultData());
                    }

                    @Override
                    protected void onFail(String errorCode, String errorMsg) {

                    }
                });

    }
}
