/*
 * Sends the four profile-screen requests through dataCompose, each with a BaseSubscriber bound to
 * the view. In onSuccess, each passes its result data to the matching MyFragment show method. The
 * methods share no state, so the fragment can call them in any order and repeat them, as onResume
 * and onHiddenChanged do.
 */
package com.veldavio.beautiful.ui.main.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CollectResponse;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;

import java.util.List;

class MyFragmentPresenter extends BasePresenter<MyFragment> {

    public void sendInfo() {
        dataCompose(mRepository.mineProfile(), new BaseSubscriber<BaseResult<ProfileResponse>>(mView) {
            @Override
            protected void onSuccess(BaseResult<ProfileResponse> result) {
                mView.showInfo(result.getResultData());
            }
        });
    }

    /**
     * pageNo goes straight to the repository; the fragment passes its stored page number.
     */
    public void sendMyVideo(int pageNo) {
        dataCompose(mRepository.mineVideos(pageNo), new BaseSubscriber<BaseResult<List<MineVideoResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<MineVideoResponse>> result) {
                mView.showVideos(result.getResultData());
            }
        });
    }

    public void sendCollects(int pageNo) {
        // One mineCollects endpoint serves both collection lists; the type string COMMODITY
        // selects goods, and the result goes to showCollects.
        dataCompose(mRepository.mineCollects("COMMODITY", pageNo), new BaseSubscriber<BaseResult<List<CollectResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CollectResponse>> result) {
                mView.showCollects(result.getResultData());
            }
        });
    }

    public void sendCollectsVideo(int pageNo) {
        // Type VIDEO selects collected videos, and the result goes to showCollectsVideo instead.
        dataCompose(mRepository.mineCollects("VIDEO", pageNo), new BaseSubscriber<BaseResult<List<CollectResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CollectResponse>> result) {
                mView.showCollectsVideo(result.getResultData());
            }
        });
    }
}
