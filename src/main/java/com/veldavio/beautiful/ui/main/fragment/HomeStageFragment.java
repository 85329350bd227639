/*
 * Shows a stage home screen: a row of audience images, an online count, and one show video player
 * that is only set up between 9:00 and 21:59 local time. fetchData and re-showing the fragment ask
 * HomeStagePresenter for data, which comes back through showData. showData fills the list and
 * calls initVideo the first time a non-null show detail arrives. Rotation and fullscreen only work
 * after the player has reported onPrepared. Closing the host activity from back needs two presses
 * within two seconds.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.module.video.view.VideoBrowserActivity;
import com.veldavio.beautiful.net.bean.response.ShowDetail;
import com.veldavio.beautiful.net.bean.response.StageHomeResponse;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.video.OpenCoverVideo;

import java.util.Calendar;
import java.util.Date;

public class HomeStageFragment extends BaseFragment<HomeStagePresenter> {

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    @BindView(R.id.stage_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.sp_video)
    OpenCoverVideo mVideoPlayer;
    private boolean isPause;
    /**
     * Set true once initVideo has configured the player, so later refreshes do not rebuild it; it
     * stays false when the detail was null, so a later response can try again.
     */
    private boolean isShowVideo = false;
    private OrientationUtils mUtils;
    /**
     * Only becomes true in onPrepared; until then fullscreen taps and configuration changes are
     * ignored.
     */
    private boolean isPlay = false;//是否播放了
    /**
     * Time in ms of the last back press that showed the exit toast; it is 0 until then, so the
     * first press always only shows the toast.
     */
    private long firstBackTime;
    private ShowDetail mDetail;
    private GSYVideoOptionBuilder mGsyVideoOption;
    @BindView(R.id.tv_num)
    TextView mTvNum;


    public static HomeStageFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeStageFragment fragment = new HomeStageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeStagePresenter createPresenter() {
        return new HomeStagePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_stage;
    }

    @Override
    protected void setListener() {
        // Tapping the open control on the cover starts VideoBrowserActivity with fixed arguments,
        // whatever show is current.
        mVideoPlayer.setOpenClick(v -> {
            XLog.e("去视频页");
            if (mDetail != null) {
                mDetail.getVideoId();
            }
            VideoBrowserActivity.start(getContext(), 0, false, 0, "");
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Adapter starts with no data; each item is an image URL loaded into the item's head view.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_stage, null) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.setImageView(getContext(), item, helper.getView(R.id.riv_head));
            }
        };

        recyclerView.setAdapter(mAdapter);

        mVideoPlayer.showOpen();


    }

    @Override
    public void fetchData() {
        // The response comes back through HomeStagePresenter, which calls showData.
        mPresenter.sendData();
    }

    public void showData(StageHomeResponse resultData) {
        mAdapter.setNewInstance(resultData.getAudiences());
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // HOUR_OF_DAY runs 0 to 23, so 9..21 covers 9:00 through 21:59; e.g. at 21:40 the hour is
        // 21 and the video may be set up, while at 22:05 it is 22 and the start button is hidden.
        int i = instance.get(Calendar.HOUR_OF_DAY);
        LogUtils.e(i);
        if (i >= 9 && i <= 21) {
            // Only the first response with a show detail builds the player; later refreshes from
            // onHiddenChanged keep the existing one.
            if (!isShowVideo)
                initVideo(resultData.getShowDetail());
        } else {
            mVideoPlayer.getStartButton().setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the number into text; passing a bare int to
        // setText would be read as a string resource id.
        mTvNum.setText("" + resultData.getOnlineNum());
    }

    private void initVideo(ShowDetail showDetail) {
        // The detail is stored even when null, then the method returns early so isShowVideo stays
        // false.
        mDetail = showDetail;
        if (mDetail == null) return;
        isShowVideo = true;
        //外部辅助的旋转，帮助全屏
        mUtils = new OrientationUtils(getActivity(), mVideoPlayer);
        // The rotation helper starts disabled; onPrepared enables it.
        mUtils.setEnable(false);
        mVideoPlayer.loadCoverImage(showDetail.getCoverUrl(), R.mipmap.ic_launcher);
        mVideoPlayer.setRotateViewAuto(false);
        mGsyVideoOption = new GSYVideoOptionBuilder();
        // build applies these options to mVideoPlayer; automatic rotation and landscape lock are
        // off, so OrientationUtils and the fullscreen button drive orientation, and caching while
        // playing is disabled.
        mGsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(mDetail.getVideoUrl())
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放后才允许旋转和全屏
                        isPlay = true;
                        mUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns the screen to portrait when the player leaves fullscreen.
                        if (mUtils != null) {
                            mUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (mUtils != null) {
                            //配合下方的onConfigurationChanged
                            mUtils.setEnable(!lock);
                        }
                    }
                }).build(mVideoPlayer);

        // Replaces the player's own fullscreen handling; before onPrepared a tap does nothing.
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlay) {
                    //直接横屏
                    mUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    mVideoPlayer.startWindowFullscreen(getContext(), true, true);
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses playback; showing again re-requests data, which updates the list and count
        // but reuses a player that is already built.
        if (hidden)
            GSYVideoManager.onPause();
        else
            mPresenter.sendData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases all player instances before dropping the listener and the view reference;
        // because the view reference becomes null here, onConfigurationChanged checks it.
        GSYVideoManager.releaseAllVideos();
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.setVideoAllCallBack(null);
            mVideoPlayer = null;
        }
    }


    /**
     * When the player has been set up and the screen is landscape, back goes through the
     * fullscreen button's click handler instead of leaving; otherwise it falls through to the
     * double-press exit.
     */
    public void onBackPressed() {
        if (mUtils != null) {
            if (ScreenUtils.isLandscape()) {
                mVideoPlayer.getFullscreenButton().performClick();
            } else {
                // Player callbacks are detached before a possible exit, so they no longer reach
                // this fragment.
                mVideoPlayer.setVideoAllCallBack(null);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Double-press exit: a press at 10,000 ms shows the toast and records that time; a press at
     * 11,500 ms is 1,500 ms later, not above 2,000, so the activity finishes; a press at 13,000 ms
     * would instead show the toast again and become the new reference.
     */
    public void finish() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstBackTime > 2000) {
            ToastUtils.showShort("再次点击退出");
            firstBackTime = secondTime;
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards rotation to the player only after playback has started and while the view still
        // exists.
        if (isPlay && mVideoPlayer != null) {
            mVideoPlayer.onConfigurationChanged(getActivity(), newConfig, mUtils, true, true);
        }
    }
}
