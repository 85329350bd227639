/*
 * Requests one page of stage shows for a type string, and on success passes the result list to the
 * fragment's showList.
 */
package com.veldavio.beautiful.ui.stage;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ShowResponse;

import java.util.List;

class ProgramGuidesPresenter extends BasePresenter<ProgramGuidesFragment> {
    public void sendStages(String type, int pageNo) {
        // Only the success path is handled here; showList is called only for a successful result.
        dataCompose(mRepository.stageShows(type, pageNo), new BaseSubscriber<BaseResult<List<ShowResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<ShowResponse>> data) {
                mView.showList(data.getResultData());
            }
        });
    }
}
