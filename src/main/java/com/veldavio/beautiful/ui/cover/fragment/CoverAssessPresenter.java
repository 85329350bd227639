/*
 * Requests one page of comments for a commodity from the repository and, on success, passes the
 * returned comment list to the bound CoverFragment5 through showList; only success is handled
 * here, and other outcomes are left to BaseSubscriber, which also receives the view.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CommentResponse;

import java.util.List;

class CoverAssessPresenter extends BasePresenter<CoverFragment5> {
    public void sendAssess(long commodityid,int pageNum){
        dataCompose(mRepository.mallCategoriesCommodityIdComments(commodityid,pageNum), new BaseSubscriber<BaseResult<List<CommentResponse>>>(mView) {
            @Override
            protected void onSuccess(BaseResult<List<CommentResponse>> listBaseResult) {
                mView.showList(listBaseResult.getResultData());
            }
        });
    }
}
