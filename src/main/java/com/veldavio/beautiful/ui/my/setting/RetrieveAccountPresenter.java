/*
 * Fetches one question's detail by id through the repository and, on success, passes its result
 * data to the activity's showView.
 */
package com.veldavio.beautiful.ui.my.setting;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.QuestionsDetailResponse;

class RetrieveAccountPresenter extends BasePresenter<RetrieveAccountActivity> {

    /**
     * 发送数据
     */
    public void sendRetrieve(int questionId) {
        // Only the success callback is overridden, so every other outcome of the request is left
        // to BaseSubscriber bound to mView.
        dataCompose(mRepository.commonQuestionsQuestionId(questionId), new BaseSubscriber<BaseResult<QuestionsDetailResponse>>(mView) {

            @Override
            protected void onSuccess(BaseResult<QuestionsDetailResponse> uploadVideoResponseBaseResult) {
                mView.showView(uploadVideoResponseBaseResult.getResultData());
            }
        });
    }
}
