/*
 * Sends the order-list network calls for OrderListFragment and reports each success back through
 * one of the fragment's show methods. The calls run through dataCompose with a BaseSubscriber
 * built on mView, and onSuccess receives the whole BaseResult wrapper. sendPay is the only call
 * that also handles failure: after the base failure handling, it opens the failed payment page.
 */
package com.veldavio.beautiful.ui.my.order.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.DeliveryInfoResponse;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

import java.util.List;

class OrderListPresenter extends BasePresenter<OrderListFragment> {

    /**
     * The fragment passes a 1-based page number, an empty status for the whole-list tab, and role
     * "BUY", "SOLD" or an empty string.
     */
    public void sendOrderList(int page, String orderStatus,String role){
        dataCompose(mRepository.mineOrders(page,orderStatus,role), new BaseSubscriber<BaseResult<List<MineOrderResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<MineOrderResponse>> result) {
                mView.showOrderList(result.getResultData());
            }
        });

    }

    public void sendReceipt(int orderId) {
        dataCompose(mRepository.mineOrdersOrderIdConfirmTake(orderId), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showReceipt();
            }
        });
    }

    public void sendDeliveryInfo(int orderId) {
        // Unlike the other calls, this one builds its subscriber with a second argument of false.
        // The result list may be empty, and showLogistics handles that case.
        dataCompose(mRepository.mineOrdersOrderIdDeliveryInfo(orderId), new BaseSubscriber<BaseResult<List<DeliveryInfoResponse>>>(mView,false) {
            @Override
            protected void onSuccess(BaseResult<List<DeliveryInfoResponse>> result) {
                mView.showDeliveryInfo(result.getResultData());
            }
        });
    }

    /**
     * confirm is "AGREE" from the confirm button or "REJECT" from the return button. Both outcomes
     * reload the list through showMake.
     */
    public void sendMake(int orderId,String confirm){
        dataCompose(mRepository.mineOrdersOrderIdConfirmProduce(orderId,confirm), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showMake();
            }
        });
    }

    public void sendDeliver(int orderId,String logisticsCompany,String waybillNo){
    }

    /**
     * payChannel is "BALANCE", "WX", "ALI" or empty. On failure, the base handling runs first and
     * then showOnError opens the failed result page.
     */
    public void sendPay(String orderNo,String payChannel){
        dataCompose(mRepository.mallPrepay(orderNo,payChannel), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<PrepayResponse> result) {
                mView.showPay(result.getResultData());
            }

            @Override
            protected void onFail(String code, String msg) {
                super.onFail(code, msg);
                mView.showOnError();
            }
        });
    }

    public void sendDelete(int orderId) {
        dataCompose(mRepository.sendDelete(orderId), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showDelete();
            }
        });
    }

    /**
     * detailIds holds the orderDetailId strings of every commodity in the order. Success opens
     * customer service instead of reloading the list.
     */
    public void sendReturn(int orderId, List<String> detailIds) {
        dataCompose(mRepository.sendReturn(orderId,detailIds), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showReturn();
            }
        });
    }
}
