/*
 * Loads and saves the merchant profile. sendProfile hands the fetched ApplyResponse to
 * InformationFragment.showInfo, which treats null as no profile. sendSave sends the five edited
 * values and shows a toast on success.
 */
package com.veldavio.beautiful.ui.my.shop.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ApplyResponse;

/**
 * description : 资料
 */
class InformationPresenter extends BasePresenter<InformationFragment> {

    public void sendProfile() {
        dataCompose(mRepository.mineMerchantProfile(), new BaseSubscriber<BaseResult<ApplyResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<ApplyResponse> baseResult) {
                // showInfo shows the empty layout when this is null.
                mView.showInfo(baseResult.getResultData());
            }
        });
    }

    /**
     * Saves the merchant profile (POST mine/merchant/profile).
     */
    public void sendSave(String shopName, String contactName, String contactPhone, String detailAddress, String licencePicture) {
        // Uses the same repository method name as the load; the five-argument overload performs
        // the save.
        dataCompose(mRepository.mineMerchantProfile(shopName, contactName, contactPhone, detailAddress, licencePicture), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> baseResult) {
                // Success only shows a toast; the form is not reloaded.
                mView.showToast("保存成功");
            }
        });
    }
}
