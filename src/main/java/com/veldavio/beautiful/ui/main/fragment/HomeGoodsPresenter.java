/*
 * Runs HomeGoodsFragment's requests: each goes through dataCompose with a BaseSubscriber that also
 * receives isShow, and on success forwards to showHome or showCollect.
 */
package com.veldavio.beautiful.ui.main.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MallHomeResponse;

class HomeGoodsPresenter extends BasePresenter<HomeGoodsFragment> {

    public void sendHome(int page, boolean isShow) {
        // The page number is forwarded as given; showHome uses the fragment's own pageNo to choose
        // between replacing and appending.
        dataCompose(mRepository.mallHome(page), new BaseSubscriber<BaseResult<MallHomeResponse>>(mView, isShow) {
            @Override
            protected void onSuccess(BaseResult<MallHomeResponse> result) {
                mView.showHome(result.getResultData());
            }
        });
    }

    public void sendCollect(long goodId, boolean isShow) {
        dataCompose(mRepository.mallCommoditiesCollect(goodId), new BaseSubscriber<BaseResult<Object>>(mView, isShow) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                // The response body is unused; the fragment toggles the stored item itself.
                mView.showCollect();
            }
        });
    }
}
