/*
 * Binds a list of Video items to rows built from video_rv_item and hands each item to the row's
 * VideoOperatorView. A full bind goes through convert(). A bind with a payload only refreshes that
 * view's info through updateInfo(). onDestroy() releases the current player when one is marked as
 * playing.
 */
package com.veldavio.beautiful.module.video.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.video.widget.VideoOperatorView;
import com.veldavio.beautiful.net.bean.response.Video;
import com.veldavio.beautiful.widget.video.ShortCoverVideo;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private static final String TAG = "VideoAdapter";
    private Context context;
    private boolean isPlay;//当前Item是否在播放
    private ShortCoverVideo itemPlayer;
    /**
     * onDestroy() releases this player only while isPlay is also true.
     */
    private StandardGSYVideoPlayer curPlayer;

    public VideoAdapter(Context context, List<Video> list) {
        super(R.layout.video_rv_item, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video video) {
        // 增加判断，避免数据为空时调VideoOperatorView的方法
        if(video != null){
            // The holder's layout position is read at bind time and passed along with the item.
            VideoOperatorView operatorView = (VideoOperatorView) helper.getView(R.id.controller);
            operatorView.setVideoInfo(video, helper.getLayoutPosition());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind, which BaseQuickAdapter routes to convert().
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 携带payload时只更新操作栏信息，不重新绑定整个条目
            Video video = getData().get(position);
            VideoOperatorView operatorView = (VideoOperatorView) holder.getView(R.id.controller);
            operatorView.updateInfo(video);
        }
    }

    /**
     * 当前的item的播放器销毁
     */
    public void onDestroy() {
        // Both conditions must hold; if isPlay is false or curPlayer is null, nothing is released.
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
    }


}
