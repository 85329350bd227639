/*
 * Submits comments for an order in two stages. First, for each CommentsBean, it uploads the bean's
 * files through uploadFile. Each URL-success callback then turns that bean into an
 * OrderCommentRequest in a list shared by all callbacks. Once the list holds one request per bean,
 * the whole list is posted with the order id and the view is told through showSuccess.
 */
package com.veldavio.beautiful.ui.my.order;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.CommentsBean;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.request.OrderCommentRequest;
import com.veldavio.beautiful.net.bean.response.FileBean;

import java.util.ArrayList;
import java.util.List;

class PublishCommentsPresenter extends BasePresenter<PublishCommentsActivity> {
    public void sendComments(int orderNo, List<CommentsBean> data) {
        // Shared by every upload callback; requests are appended in the order the callbacks
        // arrive.
        List<OrderCommentRequest> requests = new ArrayList<>();
        for (CommentsBean bean : data) {

            uploadFile(mView, bean.mFiles, new UploadFileCallback() {

                @Override
                public void uploadSuccess(List<FileBean> list) {

                }

                @Override
                public void uploadFail(String msg) {
                }


                @Override
                public void uploadSuccessUrl(List<String> imgList) {
                    StringBuilder sb = new StringBuilder();
                    for (String s : imgList) {
                        // Image URLs are joined with semicolons and the trailing one is dropped,
                        // e.g. [a, b] becomes "a;b;" and then "a;b".
                        sb.append(s+";");
                    }
                    OrderCommentRequest request = new OrderCommentRequest(bean.mCommodity.getCommodityId(), bean.score, bean.commentContent, sb.substring(0, sb.length()-1));
                    requests.add(request);
                    // submit once every commodity's images have been uploaded
                    if (requests.size() == data.size()) {
                        dataCompose(mRepository.mineOrdersOrderIdComment(orderNo, requests), new BaseSubscriber<BaseResult<Object>>(mView) {
                            @Override
                            protected void onSuccess(BaseResult<Object> response) {
                                mView.showSuccess();
                            }


                        });
                    }
                }


            });

        }

    }

}
