/*
 * Network side of VideoBrowserFragment. Each method sends a repository call through dataCompose
 * and passes the result back to the view. sendVideos copies the total show count onto each video.
 * It then picks the view method by id: nonzero goes to showVideoInfo, and zero goes to showVideos.
 * sendCollect triggers showCollect, and sendVideoClick ignores its result.
 */
package com.veldavio.beautiful.module.video.view;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ShowsVideoResponse;
import com.veldavio.beautiful.net.bean.response.Video;

class VideoBrowserPresenter extends BasePresenter<VideoBrowserFragment> {

    public void sendCollect(int videoId) {
        dataCompose(mRepository.stageVideosVideoIdCollect(videoId), new BaseSubscriber<BaseResult<Object>>(mView, false) {
            @Override
            protected void onSuccess(BaseResult<Object> o) {
                // The view flips the stored video's status and count only after this success.
                mView.showCollect();
            }
        });
    }

    public void sendVideos(int videoId, int pageNo) {
        dataCompose(mRepository.stageShowsVideoId(videoId, pageNo), new BaseSubscriber<BaseResult<ShowsVideoResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<ShowsVideoResponse> response) {
                // A reply without result data updates nothing, so any refresh indicator stays as
                // it is.
                if (response.getResultData() != null) {
                    for (Video video : response.getResultData().getVideos()) {
                        // Every video carries the response's total show count.
                        video.setTotalShowNum(response.getResultData().getTotalShowNum());
                    }
                    // Routing depends on the argument. showVideoInfo itself sends a follow-up
                    // request with id 0, which ends in showVideos.
                    if (videoId!=0){
                        mView.showVideoInfo(response.getResultData().getVideos());
                    }else{
                        mView.showVideos(response.getResultData().getVideos());
                    }

                }
            }
        });
    }

    public void sendVideoClick(int videoId) {
        // Reports that a video was opened. Success needs no view update.
        dataCompose(mRepository.sendVideoClick(videoId), new BaseSubscriber<BaseResult<Object>>(mView, false) {
            @Override
            protected void onSuccess(BaseResult<Object> response) {
            }
        });
    }
}
