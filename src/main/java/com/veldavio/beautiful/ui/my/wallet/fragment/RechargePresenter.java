/*
 * Sends the deposit order and prepay calls through dataCompose and hands each reply to
 * RechargeFragment in order-then-pay sequence: sendOrder feeds showOrder, and sendPay feeds
 * showPay or, on failure, showError.
 */
package com.veldavio.beautiful.ui.my.wallet.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.DepositOrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

class RechargePresenter extends BasePresenter<RechargeFragment> {

    /**
     * 充值-发订单请求
     *
     * @param depositId
     * @param depositAmount
     */
    public void sendOrder(int depositId, double depositAmount) {
        // depositAmount is captured and passed to showOrder with the reply, so the popup shows the
        // amount that was picked or typed; with no onFail override, a failed order opens no popup.
        dataCompose(mRepository.mineWalletDepositOrder(depositId, depositAmount), new BaseSubscriber<BaseResult<DepositOrderResponse>>(mView, false) {

            @Override
            protected void onSuccess(BaseResult<DepositOrderResponse> result) {
                mView.showOrder(result.getResultData(), depositAmount);
            }

        });
    }

    /**
     * 充值-发订单支付
     *
     * @param orderNo
     * @param payMethod
     */
    public void sendPay(String orderNo, String payMethod) {
        dataCompose(mRepository.mineWalletDepositPrepay(orderNo, payMethod), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {

            @Override
            protected void onSuccess(BaseResult<PrepayResponse> result) {
                mView.showPay(result.getResultData());
            }

            @Override
            protected void onFail(String code, String msg) {
                super.onFail(code, msg);
                // After the base failure handling, the fragment opens the failed-result screen.
                mView.showError();
            }
        });
    }
}
