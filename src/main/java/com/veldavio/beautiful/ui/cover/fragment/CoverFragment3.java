/*
 * Shows the producer introduction for a commodity: a list of introductions under a header with the
 * producer's name and introduction text, plus one introduction video. processLogic builds the list
 * and stores the CommodityDetail that showVideo later reads, so it has to run before fetchData.
 * showVideo configures the player and an OrientationUtils helper whose rotation stays off until
 * the video is prepared. isPlay and isPrepared carry that state across pause and resume, and
 * onConfigurationChanged and the back-key handler act on it.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.Cover3Adapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.model.Cover3;
import com.veldavio.beautiful.net.bean.response.CommodityDetail;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.net.bean.response.ProducerIntroduction;
import com.veldavio.beautiful.widget.video.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:匠人介绍
 */
public class CoverFragment3 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.videoView)
    SampleCoverVideo mVideo;


    private GSYVideoOptionBuilder mGsyVideoOption;
    private OrientationUtils mUtils;
    /**
     * Set in onPrepared, cleared in onPause and restored from isPrepared in onResume; it is the
     * only check onConfigurationChanged makes.
     */
    private boolean isPlay;
    /**
     * Becomes true at the first onPrepared and is never cleared.
     */
    private boolean isPrepared;
    /**
     * Filled by processLogic and read by showVideo; it is null until processLogic runs.
     */
    private CommodityDetail mCommodityDetail;

    public static CoverFragment3 newInstance(MallCommodityResponse mallCommodityResponse){
        Bundle bundle = new Bundle();
        CoverFragment3 fragment = new CoverFragment3();
        bundle.putSerializable("data",mallCommodityResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cover_3;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Cover3Adapter adapter =new Cover3Adapter();
        recyclerView.setAdapter(adapter);
        MallCommodityResponse response = (MallCommodityResponse) getArguments().getSerializable("data");
        List<Cover3> list = new ArrayList<>();
        // Even positions get type 0 and odd ones get type 1, so four introductions become 0, 1, 0,
        // 1.
        int tag =0;
        for(ProducerIntroduction introduction: response.getProducerIntroductions()){
            Cover3 cover3;
            if(tag %2==0){
                cover3 = new Cover3(0);
            }else{
                cover3 = new Cover3(1);
            }
            cover3.mIntroduction=introduction;
            list.add(cover3);
            tag++;
        }
        adapter.setNewInstance(list);
        // Kept in a field because showVideo, called from fetchData, reads the video URL, cover and
        // short name from it.
        mCommodityDetail =response.getCommodityDetail();

        // Inflated with a null parent, so the header gets no layout params from the list at
        // inflate time; its author and introduction texts come from the commodity detail.
        View view = getLayoutInflater().inflate(R.layout.recycle_item_cover_head,null,false);
        TextView mTvAuthor=view.findViewById(R.id.tvAuthor);
        TextView mTvSubBrief=view.findViewById(R.id.tvSubBrief);
        TextView mTvBriefIntroduction=view.findViewById(R.id.tvBriefIntroduction);
        mTvAuthor.setText(mCommodityDetail.getShortProcuerName());
        mTvBriefIntroduction.setText(mCommodityDetail.getProducerIntroduction());
        adapter.setHeaderView(view);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void fetchData() {
        showVideo();

    }

    @Override
    protected void setListener() {

    }
    private void showVideo() {
        //外部辅助的旋转，帮助全屏
        mUtils = new OrientationUtils(getActivity(), mVideo);
        //初始化不打开外部的旋转
        mUtils.setEnable(false);
        mVideo.loadCoverImage(mCommodityDetail.getIntroductionVideoCoverUrl(), R.mipmap.ic_launcher);
        mGsyVideoOption = new GSYVideoOptionBuilder();
        // Rotation is not automatic, the tag is the producer's short name at position 0, and the
        // URL plays from its start, is cached while it plays and starts once prepared.
        mGsyVideoOption.setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(mCommodityDetail.getShortProcuerName())
                .setPlayPosition(0)
                .setSeekOnStart(0)
                .setShowFullAnimation(false)
                .setIsTouchWiget(true)
                .setNeedLockFull(true)//加上才有全屏锁定
                .setUrl(mCommodityDetail.getIntroductionVideoUrl())
                .setCacheWithPlay(true)
                .setStartAfterPrepared(true)
                .setThumbPlay(true)
                .setSeekRatio(1)
                .setVideoTitle(mCommodityDetail.getShortProcuerName())
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mUtils.setEnable(true);
                        isPlay = true;
                        isPrepared = true;

                    }

                    // Leaving fullscreen returns the orientation helper to portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (mUtils != null) {
                            mUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // While the screen is locked, sensor rotation is switched off, and it is switched back
            // on when the screen is unlocked.
            @Override
            public void onClick(View view, boolean lock) {
                if (mUtils != null) {
                    mUtils.setEnable(!lock);
                }
            }
        }).build(mVideo);
        //设置全屏按键功能
        mVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper rotates first, and then the player switches itself to
                // fullscreen.
                mUtils.resolveByClick();
                mVideo.startWindowFullscreen(getContext(), true, true);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // After a resume, playback counts as active again only if the video was prepared at some
        // point.
        isPlay = isPrepared;
        // The root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                    if( keyCode == KeyEvent.KEYCODE_BACK ) {
                        // When getScreenType() returns 0, the back key clicks the fullscreen
                        // button; any other value clears the player callbacks and finishes the
                        // activity. Both branches consume the key, while other keys and key-up
                        // events return false.
                        if (mUtils.getScreenType() == 0) {
                            mVideo.getFullscreenButton().performClick();
                            return true;
                        } else {
                            mVideo.setVideoAllCallBack(null);
                            getActivity().finish();
                            return true;
                        }
                    }
                }
                return false;
            }
        } );
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the global player and marks playback inactive, so a rotation while paused is
        // ignored.
        GSYVideoManager.onPause();
        isPlay = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        if (mVideo != null) {
            mVideo.setVideoAllCallBack(null);
            mVideo = null;
        }
    }

    /**
     * Same teardown as onDestroy. Because mVideo is set to null, whichever of the two runs second
     * skips the callback clearing, while mUtils.releaseListener runs in both.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        if (mVideo != null) {
            mVideo.setVideoAllCallBack(null);
            mVideo = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only after onPrepared and while resumed, with mVideo still bound.
        if (isPlay ) {
            // The player applies the new configuration itself, using the orientation helper.
            mVideo.onConfigurationChanged(getActivity(), newConfig, mUtils, true, true);
        }
    }

}
