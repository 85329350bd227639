/*
 * Loads one page of wallet trade details from the repository and, on success, hands the list to
 * the activity's showList.
 */
package com.veldavio.beautiful.ui.my.wallet;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.TradeDetailResponse;

import java.util.List;

class DetailedPresenter extends BasePresenter<DetailedActivity> {

    public void sendTradeDetails(int mPageNo) {
        dataCompose(mRepository.mineWalletTradeDetails(mPageNo),new BaseSubscriber<BaseResult<List<TradeDetailResponse>>>(mView){

            @Override
            protected void onSuccess(BaseResult<List<TradeDetailResponse>> t) {
                // The page number is not returned with the data, so showList relies on the
                // activity's current pageNo.
                DetailedPresenter.this.mView.showList(t.getResultData());
            }
        });
    }
}
