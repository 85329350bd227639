/*
 * Presenter for the ask-to-make screen. It issues four independent repository requests and hands
 * each successful result to the matching method on the activity. Each call goes through
 * dataCompose with a BaseSubscriber bound to mView, and each onSuccess unwraps getResultData
 * before passing it on. Only the prepay request overrides onFail. That override keeps the base
 * failure handling and then calls mView.showOnError. No state is kept between calls.
 */
package com.veldavio.beautiful.ui.good;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.request.MallApplyRequest;
import com.veldavio.beautiful.net.bean.request.Shop;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.net.bean.response.MallApplyResponse;
import com.veldavio.beautiful.net.bean.response.OrderDetailResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

import java.util.List;

/**
 * 提问求制作
 */
class AskMakePresenter extends BasePresenter<AskMakeActivity> {


    /**
     * 获取地址列表
     */
    public void sendAddress() {
        dataCompose(mRepository.mineAddresses(), new BaseSubscriber<BaseResult<List<AddressResponse>>>(mView) {

            @Override
            protected void onSuccess(BaseResult<List<AddressResponse>> result) {
                mView.showList(result.getResultData());
            }
        });
    }

    /**
     * 订单生成
     */
    public void sendOrder(List<Shop> shopList, String remark, int addressId, boolean e) {
        // addressId and the flag e go into the request body unchanged; this method does not check
        // them.
        MallApplyRequest mallApplyRequest = new MallApplyRequest(shopList, remark, addressId, e);
        dataCompose(mRepository.mallApply(mallApplyRequest), new BaseSubscriber<BaseResult<MallApplyResponse>>(mView) {

            @Override
            protected void onSuccess(BaseResult<MallApplyResponse> result) {
                // The apply response goes to showPayDialog; payment is a separate sendPay call
                // that takes an order number and a pay type.
                mView.showPayDialog(result.getResultData());
            }
        });
    }

    /**
     * 支付调起
     */
    public void sendPay(String orderNo, String payType) {
        dataCompose(mRepository.mallPrepay(orderNo, payType), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {

            @Override
            protected void onSuccess(BaseResult<PrepayResponse> result) {
                mView.showPay(result.getResultData());
            }

            @Override
            protected void onFail(String code, String message) {
                // The base failure handling runs first, so the screen's error reaction comes on
                // top of it rather than replacing it.
                super.onFail(code, message);
                mView.showOnError();
            }
        });
    }

    /**
     * Fetches one order by id for showOrder; unlike sendPay, a failure gets only BaseSubscriber's
     * default handling.
     */
    public void sendOrderDetail(int orderId) {
        dataCompose(mRepository.mineOrdersOrderId(orderId), new BaseSubscriber<BaseResult<OrderDetailResponse>>(mView) {

            @Override
            protected void onSuccess(BaseResult<OrderDetailResponse> result) {
                mView.showOrder(result.getResultData());
            }
        });
    }
}
