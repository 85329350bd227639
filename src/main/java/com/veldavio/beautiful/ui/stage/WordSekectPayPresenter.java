/*
 * Makes three repository calls for WordSelectPayActivity, each wrapped by dataCompose, with a
 * BaseSubscriber that forwards the result data to the matching view method. A video page goes to
 * showVideos, order creation goes to showOrder, and a prepay goes to showPay. Only the prepay call
 * overrides failure, so it alone sends the user to the failed pay result screen.
 */
package com.veldavio.beautiful.ui.stage;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.net.bean.response.OrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

import java.util.List;

class WordSekectPayPresenter extends BasePresenter<WordSelectPayActivity> {


    /**
     * ids are the selected video ids as strings, built by the activity's getSelects.
     */
    public void stageShowsOrder( List<String> ids) {
        dataCompose(mRepository.stageShowsOrder(ids), new BaseSubscriber<BaseResult<OrderResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<OrderResponse> bean) {
                mView.showOrder(bean.getResultData());
            }
        });
    }


    /**
     * pageNo is passed through unchanged. The activity decides from its own pageNo whether to
     * replace or append the results.
     */
    public void sendVideos(int pageNo) {
        dataCompose(mRepository.stageVideos(pageNo), new BaseSubscriber<BaseResult<List<MineVideoResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<MineVideoResponse>> data) {
                mView.showVideos(data.getResultData());
            }
        });
    }


    public void sendPay(String orderNo, String payType) {
        dataCompose(mRepository.stageShowsPrepay(orderNo, payType), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<PrepayResponse> bean) {
                mView.showPay(bean.getResultData());
            }

            @Override
            protected void onFail(String code, String msg) {
                // The base failure handling runs first, then showError opens the result screen
                // marked as failed.
                super.onFail(code, msg);
                mView.showError();
            }
        });
    }
}
