/*
 * Runs the confirm-purchase network calls for ConfirmPurchaseActivity: loading the user's
 * addresses, placing a mall order, and requesting prepay data for an order number and pay channel.
 * Each method hands a repository request to dataCompose together with a BaseSubscriber bound to
 * the view. On success, that subscriber passes the result data to one view method.
 */
package com.veldavio.beautiful.ui.my.cart;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.request.MallApplyRequest;
import com.veldavio.beautiful.net.bean.request.Shop;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.net.bean.response.MallApplyResponse;
import com.veldavio.beautiful.net.bean.response.PrepayResponse;

import java.util.List;

class confirmPurchasePresenter extends BasePresenter<ConfirmPurchaseActivity> {

    public void sendAddress() {
        dataCompose(mRepository.mineAddresses(), new BaseSubscriber<BaseResult<List<AddressResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<AddressResponse>> result) {
                mView.showList(result.getResultData());
            }
        });
    }

    public void sendOrder(List<Shop> shopList,String addressId,int payType,boolean useBalance) {
        // All four order choices travel in one MallApplyRequest, and the response goes to
        // showPayDialog rather than straight to payment.
        MallApplyRequest mallApplyRequest = new MallApplyRequest(shopList,addressId,payType,useBalance);
        dataCompose(mRepository.mallApply(mallApplyRequest), new BaseSubscriber<BaseResult<MallApplyResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<MallApplyResponse> result) {
                mView.showPayDialog(result.getResultData());
            }
        });
    }

    public void sendPay(String orderNo,String payChannel) {
        dataCompose(mRepository.mallPrepay(orderNo,payChannel), new BaseSubscriber<BaseResult<PrepayResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<PrepayResponse> result) {
                mView.showPay(result.getResultData());
            }

            // Only the prepay call overrides onFail. It keeps the base handling through super,
            // then calls showOnError so the view can react to a failed payment setup.
            @Override
            protected void onFail(String code, String msg) {
                super.onFail(code, msg);
                mView.showOnError();
            }
        });
    }
}
