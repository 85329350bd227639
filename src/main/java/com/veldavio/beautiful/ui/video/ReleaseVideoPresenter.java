/*
 * Issues the two network calls for ReleaseVideoActivity through the repository and hands each
 * successful result back to that view.
 */
package com.veldavio.beautiful.ui.video;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;

import java.util.List;

/**
 * 发布视频
 */
class ReleaseVideoPresenter extends BasePresenter<ReleaseVideoActivity> {


    /**
     * Posts the finished video's details; only onSuccess calls showVideoSuccess, which closes the
     * publishing flow.
     */
    public void sendVideo(String description, String videoUrl, String coverUrl, String musicName, String musicTitle, List<String> goodList) {
        dataCompose(mRepository.mineVideos(description, videoUrl, coverUrl, musicName, musicTitle, goodList),
                new BaseSubscriber<BaseResult<Object>>(mView, true) {
                    @Override
                    protected void onSuccess(BaseResult<Object> t) {
                        mView.showVideoSuccess();
                    }
                });
    }

    public void sendSignature() {
        // Fetches the upload signature that the activity later passes to TXUGCPublish.
        dataCompose(mRepository.sendSignature(), new BaseSubscriber<BaseResult<String>>(mView) {
            @Override
            protected void onSuccess(BaseResult<String> t) {
                mView.showSignature(t.getResultData());
            }
        });
    }
}
