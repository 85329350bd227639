/*
 * Fetches pages of collected videos and toggles one video's collected state, handing each
 * successful result to CollectionVideoFragment.
 */
package com.veldavio.beautiful.ui.my.collection;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CollectResponse;

import java.util.List;

class CollectionVideoPresenter extends BasePresenter<CollectionVideoFragment> {

    //获取视频收藏列表
    public void sendCollectsVideo(int pageNo) {
        // Same collects call as the commodity list, filtered by the VIDEO type, with the page
        // number supplied by the fragment.
        dataCompose(mRepository.mineCollects("VIDEO", pageNo), new BaseSubscriber<BaseResult<List<CollectResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CollectResponse>> result) {
                mView.showCollectsVideo(result.getResultData());
            }
        });
    }

    //视频收藏/取消收藏
    public void sendCollect(int videoId) {
        // Uses a separate video collect call keyed by an int id, and passes false as an extra
        // BaseSubscriber argument, which the commodity toggle does not.
        dataCompose(mRepository.stageVideosVideoIdCollect(videoId), new BaseSubscriber<BaseResult<Object>>(mView, false) {
            @Override
            protected void onSuccess(BaseResult<Object> result) {
                mView.showCollect();
            }
        });
    }
}
