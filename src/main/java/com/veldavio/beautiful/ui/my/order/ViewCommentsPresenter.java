/*
 * Loads lists of comments through the repository and passes each successful result to the view's
 * showList. Both requests go through dataCompose with a BaseSubscriber built on mView. The view
 * therefore receives the same kind of list whether it came from an order or from a commodity.
 */
package com.veldavio.beautiful.ui.my.order;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.CommentResponse;

import java.util.List;

class ViewCommentsPresenter extends BasePresenter<ViewCommentsActivity> {
    public void sendOrderComments(int orderId) {
        dataCompose(
                mRepository.sendOrderComments(orderId),
                new BaseSubscriber<BaseResult<List<CommentResponse>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<List<CommentResponse>> b) {
                        mView.showList(b.getResultData());
                    }
                }
        );
    }

    /**
     * page is passed unchanged to the commodity comments request.
     */
    public void sendAssess(long commodityId,int page) {
        dataCompose(
                mRepository.mallCategoriesCommodityIdComments(commodityId,page),
                new BaseSubscriber<BaseResult<List<CommentResponse>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<List<CommentResponse>> b) {
                        mView.showList(b.getResultData());
                    }
                }
        );
    }
}
