/*
 * Loads the goods linked to a video id and passes the result list to the activity's showList on
 * success.
 */
package com.veldavio.beautiful.ui.stage;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.VideoCommodityResponse;

import java.util.List;

class RelatedCommoditiesPresenter extends BasePresenter<RelatedCommoditiesActivity> {
    public void sendVideo(int videoId) {
        // dataCompose runs the repository call with a BaseSubscriber tied to mView. showList runs
        // only on a successful result, replacing the activity's list each time.
        dataCompose(mRepository.stageVideosVideoIdCommodities(videoId), new BaseSubscriber<BaseResult<List<VideoCommodityResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<VideoCommodityResponse>> data) {
                mView.showList(data.getResultData());
            }
        });
    }
}
