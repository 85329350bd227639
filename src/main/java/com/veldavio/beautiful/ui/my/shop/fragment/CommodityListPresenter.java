/*
 * Requests one page of the merchant's commodities from the repository and passes the returned list
 * to CommodityListFragment.showList; the fragment keeps the paging state and supplies the page
 * number.
 */
package com.veldavio.beautiful.ui.my.shop.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CommodityResponse;

import java.util.List;

/**
 * description : 商品列表
 */
class CommodityListPresenter extends BasePresenter<CommodityListFragment> {

    public void sendGoods(int pageNo) {
        dataCompose(mRepository.mineMerchantCommodities(pageNo), new BaseSubscriber<BaseResult<List<CommodityResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CommodityResponse>> baseResult) {
                // Only the success path is handled here; the list is passed on as returned.
                mView.showList(baseResult.getResultData());
            }
        });
    }


}
