/*
 * Sends the video screen's network requests through dataCompose and reports each success back to
 * WordSelectDeleteActivity. sendVideos fetches one page and passes the list to showVideos.
 * deleteVideos sends the chosen ids and, on success, calls showDelete.
 */
package com.veldavio.beautiful.ui.my;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;

import java.util.List;

class WordSelectDeletePresenter extends BasePresenter<WordSelectDeleteActivity> {

    public void sendVideos(int pageNo) {
        dataCompose(mRepository.mineVideos(pageNo), new BaseSubscriber<BaseResult<List<MineVideoResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<MineVideoResponse>> data) {
                mView.showVideos(data.getResultData());
            }
        });
    }

    public void deleteVideos(List<Integer> videoIds) {
        dataCompose(mRepository.mineVideosVideoIds(videoIds), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            protected void onSuccess(BaseResult<Object> data) {
                // Reports back the same ids that were sent, since the reply's payload is not used;
                // the view removes exactly those rows.
                mView.showDelete(videoIds);
            }
        });
    }
}
