/*
 * Passes the address form to the repository through dataCompose and tells the view to close when
 * the request succeeds. Only onSuccess is overridden, so any other outcome is left to
 * BaseSubscriber.
 */
package com.veldavio.beautiful.ui.my.info;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class AddAddressPresenter extends BasePresenter<AddAddressActivity> {

    /**
     * Creates (id 0) or updates an address. This is the mineAddresses overload that takes every
     * field.
     */
    public void sendSave(int id, String province, String city, String district, String detail,
                         String name, String phone, boolean isDefault) {
        dataCompose(mRepository.mineAddresses(id, province, city, district, detail, name, phone, isDefault),
                new BaseSubscriber<BaseResult<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) {
                        mView.showSuccess();
                    }
                });
    }
}
