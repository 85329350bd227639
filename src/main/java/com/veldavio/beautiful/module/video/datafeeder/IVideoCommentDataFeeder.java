/*
 * Contract for a paged video comment source: it queries page one, loads further pages, reports
 * each page with the total count through VideoCommentDataCallback, exposes the commenting user's
 * details and posts new comments.
 */
package com.veldavio.beautiful.module.video.datafeeder;

import com.veldavio.beautiful.net.bean.response.Comment;

import java.util.List;

public interface IVideoCommentDataFeeder{

    interface VideoCommentDataCallback {
        void onLoadedVideoCommentData(List<Comment> comments, int commentCount);
    }

    void queryVideoComments();

    void loadMoreVideoComments();

    boolean hasMoreData();

    int getCurrentPage();

    void setVideoCommentDataCallback(VideoCommentDataCallback videoCommentDataCallback);

    int getVideoId();

    int getVideoCommentCount();

    String getUserNickname();

    String getUserAvatar();

    void commitComment(String s);
}
