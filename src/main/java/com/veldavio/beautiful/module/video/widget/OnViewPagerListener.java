package com.veldavio.beautiful.module.video.widget;

/**
 * 页面切换事件的回调接口
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成事件
     */
    void onInitComplete();

    /**
     * 释放事件，滑动到下一页的时候，调用方法将上一页的视频参数传过来，包括滑动方向是上滑还是下滑
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中的事件，滑动到下一页选中时，会调用这个方法
     */
    void onPageSelected(int position, boolean isBottom);

}
