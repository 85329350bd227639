/*
 * Requests the stage home data from the repository through dataCompose. In onSuccess it hands the
 * response's result data to HomeStageFragment.showData.
 */
package com.veldavio.beautiful.ui.main.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.StageHomeResponse;

class HomeStagePresenter extends BasePresenter<HomeStageFragment> {

    public void sendData() {
        dataCompose(mRepository.stageHome(), new BaseSubscriber<BaseResult<StageHomeResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<StageHomeResponse> result) {
                mView.showData(result.getResultData());
            }
        });
    }
}
