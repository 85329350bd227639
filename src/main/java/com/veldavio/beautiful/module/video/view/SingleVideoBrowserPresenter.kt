/*
 * Sends the two network requests for the single video screen and reports results to the activity.
 * A favourite toggle ends in showCollect, and a detail fetch ends in showVideoInfo. Both go
 * through dataCompose, with a subscriber bound to the view.
 */
package com.veldavio.beautiful.module.video.view

import com.veldavio.beautiful.base.mvp.BasePresenter
import com.veldavio.beautiful.net.BaseSubscriber
import com.veldavio.beautiful.net.bean.BaseResult
import com.veldavio.beautiful.net.bean.response.ShowsVideoResponse

class SingleVideoBrowserPresenter : BasePresenter<SingleVideoBrowserActivity>() {

    fun sendCollect(videoId: Int) {
        dataCompose(mRepository.stageVideosVideoIdCollect(videoId), object :
            BaseSubscriber<BaseResult<Any>>(mView, false) {
            override fun onSuccess(data: BaseResult<Any>) {
                mView.showCollect()
            }
        })

    }

    fun sendVideoDetail(mVideoId: Int) {
        // The 1 is passed to the repository unchanged. A null result or resultData is dropped
        // without a callback, so the screen stays empty.
        dataCompose(mRepository.stageShowsVideoId(mVideoId, 1), object :
            BaseSubscriber<BaseResult<ShowsVideoResponse>>(mView) {
            override fun onSuccess(data: BaseResult<ShowsVideoResponse>?) {
                data?.apply {
                    resultData?.let { mView.showVideoInfo(it) }
                }
            }
        })

    }

}
