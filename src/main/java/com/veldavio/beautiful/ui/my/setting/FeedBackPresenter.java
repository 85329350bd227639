/*
 * Submits feedback in two steps. uploadFile first uploads the selected images, and only when it
 * reports their URLs does sendCommonFeesBack post the text, the contact field and those URLs
 * through the repository. When that request succeeds, FeedbackActivity is told through
 * showSuccess.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.app.Activity;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.FileBean;

import java.util.List;

class FeedBackPresenter extends BasePresenter<FeedbackActivity> {
    public void sendFeed(String content, String way, List<UpdataFile> list, Activity mActivity) {
        uploadFile(mView, list, new UploadFileCallback() {
            @Override
            public void uploadSuccess(List<FileBean> list) {
            }

            @Override
            public void uploadSuccessUrl(List<String> list) {
                // The list here holds the URLs of the uploaded images. They, not the local files,
                // become the cover argument of the feedback request.
                sendCommonFeesBack(content, way, list);
            }

            @Override
            public void uploadFail(String message) {

            }
        });
    }

    /**
     * Takes already-uploaded image URLs, so it sends only the request and does no uploading
     * itself.
     */
    public void sendCommonFeesBack(String content, String way, List<String> cover) {
        dataCompose(mRepository.commonFeedback(content, way, cover)
            , new BaseSubscriber<BaseResult<Object>>(mView) {
                @Override
                protected void onSuccess(BaseResult<Object> t) {
                    mView.showSuccess();
                }
            });
    }

}
