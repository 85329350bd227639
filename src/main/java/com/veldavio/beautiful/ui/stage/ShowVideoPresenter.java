/*
 * Asks the repository for the stage show data through dataCompose. On success it passes the result
 * data to ShowVideoActivity.showList, and failures are left to BaseSubscriber's default handling.
 */
package com.veldavio.beautiful.ui.stage;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MineResponse;

class ShowVideoPresenter extends BasePresenter<ShowVideoActivity> {


    public void stageShowsMine() {
        dataCompose(mRepository.stageShowsMine(), new BaseSubscriber<BaseResult<MineResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<MineResponse> bean) {
                mView.showList(bean.getResultData());
            }
        });
    }
}
