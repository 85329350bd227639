/*
 * Sends the two network calls of a membership purchase through dataCompose and hands each reply to
 * MemberFragment. sendOrder creates an order for a tier and passes it to showOrder; sendPay then
 * fetches prepay data for that order and passes it to showPay.
 */
package com.veldavio.beautiful.ui.my.wallet.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MembershipOrderResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

class MemberPresenter extends BasePresenter<MemberFragment> {

    /**
     * 会员充值-发订单请求
     *
     * @param settingId
     */
    public void sendOrder(int settingId) {
        // The tier id is sent as a string; with no onFail override here, a failed order opens no
        // pay popup.
        dataCompose(mRepository.mineWalletMembershipOrder(String.valueOf(settingId)), new BaseSubscriber<BaseResult<MembershipOrderResponse>>(mView, false) {

            @Override
            protected void onSuccess(BaseResult<MembershipOrderResponse> result) {
                mView.showOrder(result.getResultData());
            }

        });
    }

    /**
     * 会员充值-发订单支付
     *
     * @param orderNo
     * @param payMethod
     */
    public void sendPay(String orderNo, String payMethod) {
        dataCompose(mRepository.mineWalletMembershipPrepay(orderNo, payMethod), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {

            @Override
            protected void onSuccess(BaseResult<PrepayResponse> result) {
                mView.showPay(result.getResultData());
            }

            @Override
            protected void onFail(String code, String msg) {
                super.onFail(code, msg);
                // The base failure handling runs first, then the fragment opens the failed-result
                // screen.
                mView.showError();
            }
        });
    }
}
