/*
 * Fetches pages of collected commodities and toggles one commodity's collected state, reporting
 * each success back to CollectionShopFragment.
 */
package com.veldavio.beautiful.ui.my.collection;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CollectResponse;

import java.util.List;

class CollectionShopPrsenter extends BasePresenter<CollectionShopFragment> {

    //获取商品收藏列表
    public void sendCollects(int pageNo) {
        // The COMMODITY type narrows the shared collects call to commodities; the video presenter
        // passes VIDEO to the same call.
        dataCompose(mRepository.mineCollects("COMMODITY", pageNo), new BaseSubscriber<BaseResult<List<CollectResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CollectResponse>> result) {
                mView.showCollects(result.getResultData());
            }
        });
    }

    //商品收藏/取消收藏
    public void sendCollect(long commodityId) {
        // Failures fall to BaseSubscriber's default handling, so the fragment removes the row only
        // on success.
        dataCompose(mRepository.mallCommoditiesCollect(commodityId), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showCollect();
            }
        });
    }
}
