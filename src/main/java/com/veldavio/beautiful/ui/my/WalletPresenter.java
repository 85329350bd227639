/*
 * Loads the wallet for WalletActivity: sendWallet asks the repository for mineWallet through
 * dataCompose and, on success, hands the result payload to showWallet.
 */
package com.veldavio.beautiful.ui.my;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.WalletResponse;

class WalletPresenter extends BasePresenter<WalletActivity> {

    public void sendWallet() {
        dataCompose(mRepository.mineWallet(), new BaseSubscriber<BaseResult<WalletResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<WalletResponse> data) {
                mView.showWallet(data.getResultData());
            }
        });
    }
}
