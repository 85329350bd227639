/*
 * Sends the add-to-cart request for CoverFragment6. When BaseSubscriber reports success, it tells
 * the fragment to show its confirmation dialog.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class CoverPayPresenter extends BasePresenter<CoverFragment6> {
    public void sendAddCarts(long id, int num) {
        dataCompose(mRepository.mineCarts(id, num), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                mView.showAdd();
            }
        });
    }
}
