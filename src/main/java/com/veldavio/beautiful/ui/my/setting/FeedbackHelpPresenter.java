/*
 * Requests the common-question list from the repository and, on success, passes the result data
 * straight to FeedbackHelpActivity.showList, which replaces the adapter's rows with it.
 */
package com.veldavio.beautiful.ui.my.setting;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.QuestionsResponse;

import java.util.List;

class FeedbackHelpPresenter extends BasePresenter<FeedbackHelpActivity> {

    public void sendHelp() {
        dataCompose(mRepository.commonQuestions()
            , new BaseSubscriber<BaseResult<List<QuestionsResponse>>>(mView) {
                @Override
                protected void onSuccess(BaseResult<List<QuestionsResponse>> t) {
                    mView.showList(t.getResultData());
                }
            });
    }
}
