/*
 * Sends the collect toggle for a video id through the repository and, on success, calls the
 * fragment's showCollect, which flips the video tapped last.
 */
package com.veldavio.beautiful.module.video.view;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

class VideosFragmentPresenter extends BasePresenter<VideosFragment> {

    public void sendCollect(int videoId) {
        dataCompose(mRepository.stageVideosVideoIdCollect(videoId), new BaseSubscriber<BaseResult<Object>>(mView, false) {
            @Override
            protected void onSuccess(BaseResult<Object> msg) {
                mView.showCollect();
            }
        });
    }
}
