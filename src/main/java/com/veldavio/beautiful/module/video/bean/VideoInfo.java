/*
 * Plain holder for one video's display texts, media addresses, like state and counts. It only
 * offers setters, so this class lets values be written but not read back.
 */
package com.veldavio.beautiful.module.video.bean;

/**
 * A sample video of DataCreate: texts as shown, counts and the like state.
 */
public class VideoInfo {

    private String description;
    private String nickname;
    private String publishTime;
    private String videoUrl;
    private String coverUrl;
    /**
     * Nothing here keeps likeStatus and likeNum consistent; each is set on its own.
     */
    private boolean likeStatus;
    private int likeNum;
    private int commentNum;
    private int totalShowNum;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setTotalShowNum(int totalShowNum) {
        this.totalShowNum = totalShowNum;
    }
}
