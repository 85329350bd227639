/*
 * Wraps the three address requests the list screen needs: loading, setting a default, and
 * deleting. Each is passed through dataCompose with a BaseSubscriber that calls one
 * MyAddressActivity method on success.
 */
package com.veldavio.beautiful.ui.my.info;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.AddressResponse;

import java.util.List;

class MyAddressPresenter extends BasePresenter<MyAddressActivity> {

    public void sendAddress() {
        dataCompose(mRepository.mineAddresses(), new BaseSubscriber<BaseResult<List<AddressResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<AddressResponse>> result) {
                mView.showList(result.getResultData());
            }
        });
    }

    /**
     * The id is the address id; on success the activity updates the row saved in mOldPosition, not
     * a row looked up by id.
     */
    public void sendDefault(int id) {
        dataCompose(mRepository.mineAddressesAddressIdDefault(id), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showDefault();
            }
        });
    }

    /**
     * Uses the one-argument mineAddresses overload with the address id; on success showDelete
     * removes the row at mOldPosition.
     */
    public void deleteAddress(int id) {
        dataCompose(mRepository.mineAddresses(id), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showDelete();
            }
        });
    }
}
