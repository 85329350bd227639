/*
 * Loads pages of videos for a video id through the app repository and passes each page to a
 * VideoDataCallback, stamping every video with the response's total show number. The page count is
 * not read from the response; it is inferred from whether the last page came back full. Three send
 * methods post a content string through the repository's sendVideos and route the response to
 * onStartVideo, onVideo or onEndVideo. All requests are registered with the presenter via
 * addDisposable and bound to the view lifecycle. The callback comes from the constructor or from
 * setVideoDataCallback.
 */
package com.veldavio.beautiful.module.video.datafeeder;

import com.veldavio.beautiful.BeautifulApplication;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.ShowsVideoResponse;
import com.veldavio.beautiful.net.bean.response.Video;
import com.veldavio.beautiful.util.RxSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoDataFeeder implements IVideoDataFeeder {

    private static final String TAG = "VideoDataFeeder";

    private int pageNo = 1;
    private int pageSize = 5;
    /**
     * Estimated page count: while pages come back full it is one past the last loaded page (see
     * queryVideos).
     */
    private int totalPageNum = 1;
    /**
     * Backs hasMoreData. It is set true after any response with data and false when the result or
     * its data is null.
     */
    private boolean isMore = true;
    private int videoId;

    private VideoDataCallback videoDataCallback;
    private BaseContract.IBaseView mView;
    private BasePresenter mPresenter;

    public VideoDataFeeder(int videoId, VideoDataCallback videoDataCallback, BaseContract.IBaseView view, BasePresenter presenter) {
        mView = view;
        mPresenter = presenter;
        pageNo = 1;
        totalPageNum = 1;
        this.videoId = videoId;
        this.videoDataCallback = videoDataCallback;
    }

    /**
     * Changes the id used by later queries and by sendVideos; paging state is not reset.
     */
    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public void queryVideos() {
        // Reset before the request, so a refresh always restarts paging from page 1.
        pageNo = 1;
        queryVideos(videoId, 1);
    }

    @Override
    public void loadMoreVideos() {
        // pageNo advances before the request is sent, so it moves on even if that request fails.
        // When no page is left, null is passed to onLoadedVideoData to signal the end.
        if (pageNo < totalPageNum) {
            pageNo++;
            queryVideos(videoId, pageNo);
        } else {
            if (videoDataCallback != null) {
                videoDataCallback.onLoadedVideoData(null);
            }
        }
    }

    /**
     * The pageNo parameter shadows the field; this method never writes the field.
     */
    private void queryVideos(int videoId, int pageNo) {
        mPresenter.addDisposable(BeautifulApplication.getInstance().getRepository()
                .stageShowsVideoId(videoId, pageNo)
                .compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())
                .subscribeWith(new BaseSubscriber<BaseResult<ShowsVideoResponse>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<ShowsVideoResponse> result) {
                        if (result != null && result.getResultData() != null) {
                            List<Video> loaded = result.getResultData().getVideos();
                            // With pageSize 5, if page 2 returns 5 videos then totalPageNum
                            // becomes 3 and loadMoreVideos will ask for page 3. If page 2 returns
                            // 3 videos, totalPageNum becomes 2 and the next loadMoreVideos reports
                            // null instead.
                            totalPageNum = loaded != null && loaded.size() >= pageSize ? pageNo + 1 : pageNo;
                            if (videoDataCallback != null) {
                                // Copies the response-wide total show number onto each Video
                                // before the list is delivered.
                                for (Video video : result.getResultData().getVideos()) {
                                    video.setTotalShowNum(result.getResultData().getTotalShowNum());
                                }
                                videoDataCallback.onLoadedVideoData(result.getResultData().getVideos());
                            }
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                    }
                }));
    }

    /**
     * Sends 0 as the first argument, where sendVideos sends this.videoId. It needs a non-null
     * callback, because onEndVideo is called without a check.
     */
    public void sendEndVideos(int videoId, String content) {
        mPresenter.addDisposable(BeautifulApplication.getInstance().getRepository()
                .sendVideos(0, videoId, content)
                .compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())
                .subscribeWith(new BaseSubscriber<BaseResult<ShowsVideoResponse>>(mView, false) {
                    @Override
                    protected void onSuccess(BaseResult<ShowsVideoResponse> result) {
                        if (result.getResultData() != null) {
                            videoDataCallback.onEndVideo(result.getResultData());
                        }
                    }
                }));
    }

    /**
     * The first argument is this feeder's videoId and the second is the given one; the response
     * goes to onVideo.
     */
    public void sendVideos(int videoId, String content) {
        mPresenter.addDisposable(BeautifulApplication.getInstance().getRepository()
                .sendVideos(this.videoId, videoId, content)
                .compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())
                .subscribeWith(new BaseSubscriber<BaseResult<ShowsVideoResponse>>(mView) {
                    @Override
                    protected void onSuccess(BaseResult<ShowsVideoResponse> result) {
                        if (result.getResultData() != null) {
                            videoDataCallback.onVideo(result.getResultData());
                        }
                    }
                }));
    }

    /**
     * Issues the same request as sendEndVideos; only the callback method differs.
     */
    public void sendStartVideos(int videoId, String content) {
        mPresenter.addDisposable(BeautifulApplication.getInstance().getRepository()
                .sendVideos(0, videoId, content)
                .compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())
                .subscribeWith(new BaseSubscriber<BaseResult<ShowsVideoResponse>>(mView, false) {
                    @Override
                    protected void onSuccess(BaseResult<ShowsVideoResponse> result) {
                        if (result.getResultData() != null) {
                            videoDataCallback.onStartVideo(result.getResultData());
                        }
                    }
                }));
    }

    /**
     * Returns isMore rather than comparing pages, so it stays true after a successful final page.
     * loadMoreVideos decides by totalPageNum instead.
     */
    public boolean hasMoreData() {
        return isMore;
    }

    public int getCurrentPage() {
        return pageNo;
    }

    /**
     * onLoadedVideoData receives a page's videos, or null when loadMoreVideos finds no further
     * page.
     */
    public interface VideoDataCallback {
        void onLoadedVideoData(List<Video> videos);

        void onEndVideo(ShowsVideoResponse response);

        void onStartVideo(ShowsVideoResponse response);

        void onVideo(ShowsVideoResponse response);
    }

    /**
     * Replaces the callback given to the constructor.
     */
    public void setVideoDataCallback(VideoDataCallback videoDataCallback) {
        this.videoDataCallback = videoDataCallback;
    }
}
