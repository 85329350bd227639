/*
 * Presenter for the add-item screen that fetches one page of the merchant's commodities and passes
 * the list to the activity.
 */
package com.veldavio.beautiful.ui.video;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;

import java.util.List;

class AddItemPresenter extends BasePresenter<AddItemActivity> {

    public void sendGoods(int pageNo) {
        dataCompose(mRepository.mineMerchantCommodities(pageNo), new BaseSubscriber<BaseResult<List<CommodityResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CommodityResponse>> listBaseResult) {
                // The activity uses its own pageNo, not this argument, to decide whether the list
                // replaces or extends the rows shown.
                mView.showList(listBaseResult.getResultData());
            }
        });
    }
}
