/*
 * Sends the cart's three network calls through the shared repository and reports each success back
 * to the activity. A load calls showCart with the result data, a delete calls showDelete, which
 * reloads the cart, and a quantity change calls showNum to recompute the totals.
 */
package com.veldavio.beautiful.ui.my;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MineCartResponse;

import java.util.List;

class ShoppingCartPresenter extends BasePresenter<ShoppingCartActivity> {

    public void sendCart() {
        dataCompose(mRepository.mineCarts(), new BaseSubscriber<BaseResult<List<MineCartResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<MineCartResponse>> t) {
                mView.showCart(t.getResultData());
            }
        });
    }

    public void sendDeleteShop(List<String> cartIds) {
        // Takes all ids in one request, so both a single-row delete and the group close go through
        // here.
        dataCompose(mRepository.mineCartsCartIds(cartIds), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> t) {
                mView.showDelete();
            }
        });
    }

    public void sendCaetNum(int cartId, int cartQty) {
        dataCompose(mRepository.sendCaetNum(cartId, cartQty), new BaseSubscriber<BaseResult<Object>>(mView, false) {
            @Override
            protected void onSuccess(BaseResult<Object> t) {
                mView.showNum();
            }
        });
    }
}
