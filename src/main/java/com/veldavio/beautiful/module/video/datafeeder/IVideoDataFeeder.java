/*
 * Contract for a paged video source: first page, further pages, paging state.
 */
package com.veldavio.beautiful.module.video.datafeeder;

public interface IVideoDataFeeder {

    void queryVideos();

    void loadMoreVideos();

    boolean hasMoreData();

    int getCurrentPage();
}
