/*
 * Sends the search and collect requests for SearchActivity and hands each successful response back
 * to it. Both calls pass a repository request and a BaseSubscriber bound to the view to
 * dataCompose. Only the success path is handled here.
 */
package com.veldavio.beautiful.ui.good;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.Commodity;

import java.util.List;

class SearchPresenter extends BasePresenter<SearchActivity> {
    public SearchPresenter() {
    }

    /**
     * type and start go to mallSearch unchanged, and the list inside the result is passed to
     * showGoods as it stands.
     */
    public void sendSearch(String type, int start) {
        dataCompose(mRepository.mallSearch(type, start), new BaseSubscriber<BaseResult<List<Commodity>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<Commodity>> data) {
                mView.showGoods(data.getResultData());
            }
        });
    }

    public void sendCollect(long id) {
        // The response body is ignored, and success only triggers showCollect.
        dataCompose(mRepository.mallCommoditiesCollect(id), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                mView.showCollect();
            }
        });
    }
}
