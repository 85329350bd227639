/*
 * Requests one page of a shop's goods for ShopInfoActivity. sendShopGoods passes the shop id,
 * commodity id and page number to the repository call and runs it through dataCompose with a
 * subscriber bound to the view. On success it gives the result data to showView. Only the success
 * path is handled here.
 */
package com.veldavio.beautiful.ui.cover;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ShopInfoBean;

class ShopInfoPresenter extends BasePresenter<ShopInfoActivity> {
    public void sendShopGoods(int shopId, long CommodityId, int pageNo) {

        dataCompose(mRepository.sendShopGoods(shopId, CommodityId, pageNo),
                new BaseSubscriber<BaseResult<ShopInfoBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<ShopInfoBean> result) {
                        mView.showView(result.getResultData());

                    }
                });
    }
}
