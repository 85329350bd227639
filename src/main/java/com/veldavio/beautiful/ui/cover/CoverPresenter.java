/*
 * Loads one commodity's details for CoverActivity. sendDetial hands the repository request for the
 * given id to dataCompose together with a subscriber bound to the view. On success it passes the
 * result data to showDetails. Only the success path is handled here.
 */
package com.veldavio.beautiful.ui.cover;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;

class CoverPresenter extends BasePresenter<CoverActivity> {
    public void sendDetial(long CommodityId) {

        dataCompose(mRepository.mallCategoriesCommodityId(CommodityId),
                new BaseSubscriber<BaseResult<MallCommodityResponse>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<MallCommodityResponse> result) {
                        mView.showDetails(result.getResultData());

                    }
                });
    }
}
