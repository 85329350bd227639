/*
 * Loads a video's comments page by page through the app repository and hands each page, with the
 * total comment count, to the registered VideoCommentDataCallback. It also posts new comments and
 * reports success to an onCommitListener. Each request is registered with the presenter through
 * addDisposable and bound to the view's lifecycle. pageNo and totalPageNum are shared by the query
 * methods and hasMoreData. pageNo is reset at once by queryVideoComments; apart from that, both
 * values are rewritten only when a response with data arrives.
 */
package com.veldavio.beautiful.module.video.datafeeder;

import android.util.Log;

import com.veldavio.beautiful.BeautifulApplication;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.StageVideoResponse;
import com.veldavio.beautiful.util.RxSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoCommentDataFeeder implements IVideoCommentDataFeeder {

    private static final String TAG = "VideoDataFeeder";

    /**
     * Last page whose response was accepted; starts at 1.
     */
    private int pageNo = 1;
    /**
     * Only used to derive totalPageNum from the comment count; it is not sent with the request.
     */
    private int pageSize = 5;
    private int totalPageNum = 1;
    private int videoId;// 视频ID
    private int totalCommentCount = 0;// 视频评论总数

    private BaseContract.IBaseView mView;
    private BasePresenter mPresenter;

    private String userNickname;
    private String userAvatar;

    public VideoCommentDataFeeder(String userNickname, String userAvatar, int videoId, BaseContract.IBaseView view, BasePresenter presenter) {
        mView = view;
        mPresenter = presenter;
        pageNo = 1;
        totalPageNum = 1;
        this.videoId = videoId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * Affects later requests only; pageNo and totalPageNum keep their values until
     * queryVideoComments resets the page to 1.
     */
    public void setVideoId(int videoId) {
        Log.e(TAG, "setVideoId:" + videoId);
        this.videoId = videoId;
    }

    @Override
    public void queryVideoComments() {
        // Reset before the request, so until the reply lands hasMoreData compares page 1 against
        // the totalPageNum left over from the previous query.
        pageNo = 1;
        queryVideoComments(videoId,1);
    }

    @Override
    public void loadMoreVideoComments() {
        // Requests the next page without checking hasMoreData(), so callers check first; pageNo
        // advances only when the request succeeds.
        queryVideoComments(videoId,pageNo + 1);
    }

    /**
     * The pageNo parameter shadows the field; the field takes this value only inside a successful
     * response.
     */
    private void queryVideoComments(int videoId,final int pageNo) {
        mPresenter.addDisposable(BeautifulApplication.getInstance().getRepository()
                .stageVideosVideoId(videoId,pageNo)
                .compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())
                .subscribeWith(new BaseSubscriber<BaseResult<StageVideoResponse>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<StageVideoResponse> result) {
                        // A null result or null data leaves page, count and total untouched and
                        // fires no callback.
                        if (result!=null&&result.getResultData()!=null) {
                            VideoCommentDataFeeder.this.pageNo = pageNo;
                            totalCommentCount = result.getResultData().getCommentNum();
                            Log.e(TAG, "Query video comment size:" + totalCommentCount);

                            if (totalCommentCount != 0) {
                                // Ceiling division. 12 comments at 5 per page gives 12 / 5 = 2,
                                // plus 1 for the remainder of 2, so 3 pages; 10 comments gives
                                // exactly 2.
                                totalPageNum = (totalCommentCount % pageSize == 0 ? (totalCommentCount / pageSize) : (1 + totalCommentCount / pageSize));
                            } else {
                                // With no comments, one empty page still counts, so hasMoreData is
                                // false after page 1.
                                totalPageNum = 1;
                            }
                            // Without a callback the counters still update, but the comment list
                            // is discarded.
                            if (videoCommentDataCallback != null) {
                                videoCommentDataCallback.onLoadedVideoCommentData(result.getResultData().getComments(), totalCommentCount);
                            }
                        }
                    }
                }));
    }

    @Override
    public boolean hasMoreData() {
        return pageNo < totalPageNum;
    }

    public int getVideoCommentCount(){
        return totalCommentCount;
    }

    @Override
    public int getCurrentPage() {
        return pageNo;
    }

    // VideoCommentDataCallback
    private VideoCommentDataCallback videoCommentDataCallback;

    @Override
    public void setVideoCommentDataCallback(VideoCommentDataCallback videoCommentDataCallback) {
        this.videoCommentDataCallback = videoCommentDataCallback;
    }

    @Override
    public String getUserNickname() {
        return userNickname;
    }

    @Override
    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * Notified once per successful commitComment; the interface has no failure method.
     */
    public interface onCommitListener {
        void onSuccess();
    }

    private onCommitListener mListener;

    public void setListener(onCommitListener listener) {
        mListener = listener;
    }

    @Override
    public void commitComment(String content) {

        Map<String,Object> map=new HashMap<>();
        map.put("commentContent",content);
        // Posts the text for the current videoId. The result body is ignored and no paging state
        // changes.
        mPresenter.addDisposable(BeautifulApplication.getInstance().getRepository()
                .stageVideosVideoIdComment(videoId,content)
                .compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())
                .subscribeWith(new BaseSubscriber<BaseResult<Object>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<Object> result) {
                        if (mListener != null) {
                            mListener.onSuccess();
                        }
                    }
                }));

    }

}
