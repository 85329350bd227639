/*
 * Runs the order-detail screen's network actions. Each method asks the repository for one request
 * and hands it to dataCompose with a BaseSubscriber bound to the activity. On success, the
 * subscriber passes the result, or just the fact of success, to a matching show method on
 * DeliveredActivity. Every method is fire-and-forget, and the activity learns the outcome only
 * through those callbacks.
 */
package com.veldavio.beautiful.ui.my.order;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.OrderDetailResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

import java.util.List;

class DeliveredPresenter extends BasePresenter<DeliveredActivity> {

    /**
     * 我的订单详情
     */
    public void sendOrderId(int id) {
        dataCompose(mRepository.mineOrdersOrderId(id), new BaseSubscriber<BaseResult<OrderDetailResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<OrderDetailResponse> response) {
                // getResultData is handed to the view as it is, with no check on its content.
                mView.showDetailed(response.getResultData());
            }

        });
    }

    /**
     * 订单支付
     */
    public void sendPay(String id, String type) {
        dataCompose(mRepository.mallPrepay(id, type), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<PrepayResponse> response) {
                mView.showPay(response.getResultData());
            }


            // Only the payment request overrides failure. It keeps the base handling by calling
            // super first, then tells the view through showOnError.
            @Override
            protected void onFail(String msg, String errorMsg) {
                super.onFail(msg, errorMsg);
                mView.showOnError();
            }
        });
    }

    /**
     * 确认制作
     */
    public void sendMake(int id, String orderNo) {
        // The Object-typed result is ignored; only success matters for this and the following
        // requests.
        dataCompose(mRepository.mineOrdersOrderIdConfirmProduce(id, orderNo), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                mView.showMake();
            }


        });
    }

    /**
     * 确认收货
     */
    public void sendReceipt(int id) {
        dataCompose(mRepository.mineOrdersOrderIdConfirmTake(id), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                mView.showReceipt();
            }


        });
    }

    /**
     * 删除订单
     */
    public void sendDelete(int id) {
        dataCompose(mRepository.sendDelete(id), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                mView.showDelete();
            }


        });
    }

    /**
     * 退货退款
     */
    public void sendReturn(int id, List<String> img) {
        // The image list is passed to the repository unchanged.
        dataCompose(mRepository.sendReturn(id, img), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
                mView.showReturn();
            }


        });
    }
}
