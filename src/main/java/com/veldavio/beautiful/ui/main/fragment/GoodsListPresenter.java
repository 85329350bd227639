/*
 * Runs the network calls for GoodsListFragment: each request goes through dataCompose and, on
 * success, hands the result to the fragment's matching show method.
 */
package com.veldavio.beautiful.ui.main.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.Commodity;

import java.util.List;

class GoodsListPresenter extends BasePresenter<GoodsListFragment> {

    public void sendGoods(int categoryId, int pageNo) {
        // pageNo is passed through unchanged, because the fragment keeps the paging state.
        dataCompose(mRepository.mallCategoriesCategoryId(categoryId, pageNo), new BaseSubscriber<BaseResult<List<Commodity>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<Commodity>> result) {
                mView.showGoods(result.getResultData());
            }
        });
    }

    public void sendCollect(long goodId) {
        dataCompose(mRepository.mallCommoditiesCollect(goodId), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                // Only success matters here; the result body is ignored and showCollect toggles
                // the item itself.
                mView.showCollect();
            }
        });
    }
}
