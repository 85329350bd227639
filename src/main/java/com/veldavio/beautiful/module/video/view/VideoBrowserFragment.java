/*
 * Vertical, page-by-page video feed backed by VideoBrowserPresenter. fetchData asks for the launch
 * video id. Because that id is nonzero, the reply goes to showVideoInfo, which stores those videos
 * and requests page 1 of the general list with id 0. showVideos then puts the stored videos first.
 * Later pages are requested from onPageSelected near the end of the list. Playback is started by
 * playVideo once the layout is ready, and the scroll listener releases the player when its item
 * leaves the screen. Operator-view callbacks act on the item at mItemPosition.
 */
package com.veldavio.beautiful.module.video.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.Constant;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.module.video.adapter.VideoAdapter;
import com.veldavio.beautiful.module.video.datafeeder.VideoCommentDataFeeder;
import com.veldavio.beautiful.module.video.inter.OnVideoOperatorViewClickListener;
import com.veldavio.beautiful.module.video.widget.BaseCommentDialog;
import com.veldavio.beautiful.module.video.widget.InputCommentDialog;
import com.veldavio.beautiful.module.video.widget.OnViewPagerListener;
import com.veldavio.beautiful.module.video.widget.VideoOperatorView;
import com.veldavio.beautiful.module.video.widget.ViewPagerLayoutManager;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.net.bean.response.Video;
import com.veldavio.beautiful.ui.stage.ProgramGuidesActivity;
import com.veldavio.beautiful.ui.stage.RelatedCommoditiesActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoBrowserFragment extends BaseFragment<VideoBrowserPresenter> {
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Videos from the id-specific request, placed ahead of every page-1 load.
     */
    private List<Video> mVideos;
    private int videoId;
    private VideoAdapter adapter;
    private VideoCommentDataFeeder videoCommentDataFeeder;
    private BaseCommentDialog commentDialog;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Adapter index of the item playVideo last started. Favorite, commodity and double-tap
     * callbacks read from it.
     */
    private int mItemPosition;
    private Video mCollectVideo; // 最近一次点击收藏的视频

    private VideoOperatorView mControllerView;
    /**
     * Page 1 replaces the adapter data, and higher pages append to it.
     */
    private int pageNo = 1;
    /**
     * Cleared by showVideos when a page has fewer than 5 items, which stops further page requests.
     */
    private boolean mIsMore = true;
    /**
     * Last page reported by onPageSelected. It starts at 0, so a first selection of page 0 is
     * ignored.
     */
    private int currentPosition;

    @Override
    public VideoBrowserPresenter createPresenter() {
        return new VideoBrowserPresenter();
    }

    @Override
    protected void setListener() {
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int firstVisibleItem;
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Releasing only happens for a player tagged "VideoOperatorView" that is outside
                // the visible range, and not in fullscreen. For example, playing 3 while only 5 is
                // visible releases the player.
                firstVisibleItem = viewPagerLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = viewPagerLayoutManager.findLastVisibleItemPosition();
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("VideoOperatorView")) {
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            if (GSYVideoManager.isFullState(getActivity())) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every item so that the released player's view is reset.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page 1 with id 0. showVideos then puts the videos kept from
                // the first request in front again.
                pageNo = 1;
                mPresenter.sendVideos(0, pageNo);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Pull-up loading is off, so paging comes only from onPageSelected.
        mRefreshLayout.setEnableLoadMore(false);
        videoId = getArguments().getInt(Constant.VIDEO_ID);
        adapter = new VideoAdapter(getActivity(), new ArrayList<>());
        rvVideo.setAdapter(adapter);
        setViewPagerLayoutManager();
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        // Built with the signed-in user's nickname and avatar, and the launch video id. playVideo
        // later points it at the playing video.
        videoCommentDataFeeder = new VideoCommentDataFeeder(user.getNickname(), user.getAvatar(), videoId, this, mPresenter);
        commentDialog = new BaseCommentDialog(getActivity(), videoCommentDataFeeder);
    }

    @Override
    public void fetchData() {
        // Sends the real id, so the presenter routes the reply to showVideoInfo rather than
        // showVideos.
        videoId = getArguments().getInt(Constant.VIDEO_ID);
        mPresenter.sendVideos(videoId, pageNo);
    }

    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity());
        rvVideo.setLayoutManager(viewPagerLayoutManager);
        rvVideo.scrollToPosition(0);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Starts playback once the layout manager has laid out its first page.
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                LogUtils.e("onPageRelease" + isNext + "---------" + position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                // Requests the next page when the last or second-to-last item is selected. For
                // example, with 10 items, selecting 8 or 9 moves pageNo to 2 and sends
                // sendVideos(0, 2).
                if (position == adapter.getData().size() - 2 || position == adapter.getData().size() - 1) {
                    if (mIsMore) {
                        pageNo++;
                        mPresenter.sendVideos(0, pageNo);
                    }
                }
            }
        });
    }

    private void playVideo(int firstVisibleItem) {
        mItemPosition = viewPagerLayoutManager.findFirstVisibleItemPosition();
        // A result of -1 means no item is visible yet, so position 0 is used instead.
        if (mItemPosition == -1) {
            mItemPosition = 0;
        }
        View viewByPosition = viewPagerLayoutManager.findViewByPosition(mItemPosition);
        if (viewByPosition == null) {
            // The item view isn't laid out yet, so nothing plays and the listeners are not wired.
            return;
        }
        ViewGroup viewById = viewByPosition.findViewById(R.id.rl_container);
        this.mControllerView = viewById.findViewById(R.id.controller);
        mControllerView.getCoverVideo().startPlayLogic();
        // Comments written from now on go to the playing video.
        videoCommentDataFeeder.setVideoId(adapter.getData().get(mItemPosition).getVideoId());
        setOperatorViewListener(mControllerView);
        // Reports the view of the video just started.
        mPresenter.sendVideoClick(adapter.getData().get(mItemPosition).getVideoId());
    }

    private void setOperatorViewListener(VideoOperatorView controllerView) {
        controllerView.setClickListener(new OnVideoOperatorViewClickListener() {
            @Override
            public void onClickFavorite(boolean isFavorite) {
                // Stored so that showCollect can update the same item when the server replies.
                Video video = adapter.getData().get(mItemPosition);
                mCollectVideo = video;
                mPresenter.sendCollect(video.getVideoId());
            }

            @Override
            public void onClickComment() {
                // Shows the comment list, reusing the dialog built in processLogic.
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .autoOpenSoftInput(true)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(commentDialog)
                        .show();
            }

            @Override
            public void onClickProgram() {
                ProgramGuidesActivity.start(getContext());
            }

            @Override
            public void onClickCommodity() {
                RelatedCommoditiesActivity.newInstance(getContext(), adapter.getData().get(mItemPosition).getVideoId());
            }

            @Override
            public void onClickWriteComment() {
                // Each tap builds a new input dialog, and submitted text goes to the feeder's
                // commitComment.
                InputCommentDialog inputCommentDialog = new InputCommentDialog(getActivity());
                inputCommentDialog.setListener(new InputCommentDialog.CommentListener() {
                    @Override
                    public void onComment(String value) {
                        videoCommentDataFeeder.commitComment(value);
                    }
                });
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(true)
                        .autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(inputCommentDialog).show();
            }

            @Override
            public void onDoubleClick() {
                // A double tap triggers the same collect request as a favorite tap.
                onClickFavorite(adapter.getData().get(mItemPosition).getCollectStatus());

            }

            @Override
            public void onSingleClick() {
            }
        });
        // Replaces the feeder's listener, so a successful comment raises the count on this
        // controller view.
        videoCommentDataFeeder.setListener(new VideoCommentDataFeeder.onCommitListener() {
            @Override
            public void onSuccess() {
                controllerView.addCommentNum();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback and shows the play button on the current cover video.
        GSYVideoManager.onPause();
        if (mControllerView != null && mControllerView.getCoverVideo() != null)
            mControllerView.getCoverVideo().isShowPlay(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players and the adapter's resources when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Does the same cleanup when the view is torn down, before onDestroy.
        GSYVideoManager.releaseAllVideos();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.video_fragment_video_browser;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Updates the item whose favorite was last tapped once the server accepts a collect toggle.
     * The count moves by one each way, for example 12 to 13 and back.
     */
    public void showCollect() {
        // Set in onClickFavorite before sendCollect runs, so it refers to the tapped item.
        Video video = mCollectVideo;
        video.setCollectStatus(!video.getCollectStatus());
        if (video.getCollectStatus()) {
            video.setCollectNum(video.getCollectNum() + 1);
        } else {
            video.setCollectNum(video.getCollectNum() - 1);
        }
        // The lookup uses equals. A refresh may have dropped the item, giving -1, and then no
        // notify is sent.
        int position = adapter.getData().indexOf(video);
        if (position >= 0) {
            adapter.notifyItemChanged(position, video);
        }
    }

    public void showVideos(List<Video> list) {
        // Page 1 replaces the whole list, with the stored videos placed before it. Note that the
        // list passed in is modified.
        if (pageNo == 1) {
            if (mVideos != null) {
                list.addAll(0, mVideos);
            }
            // Replaces all adapter data with the merged list.
            adapter.setNewInstance(list);
            mRefreshLayout.finishRefresh();
        } else {
            // Appends the page. For example, a page of 3 videos sets mIsMore to false, so
            // onPageSelected stops requesting.
            adapter.addData(list);
            mRefreshLayout.finishLoadMore();
        }
        // Fewer than 5 items counts as the last page. On page 1, the added stored videos count
        // toward the size.
        mIsMore = list.size() < 5 ? false : true;
    }

    public void showVideoInfo(List<Video> videos) {

        // Kept so that every page-1 load, including refreshes, puts these videos first.
        mVideos = videos;
        // Id 0 sends the reply to showVideos, with pageNo still 1, so it becomes the replacing
        // load.
        mPresenter.sendVideos(0, 1);
    }

    public void showIsMore(boolean isMore) {
        // Overrides the flag that showVideos derives from page size.
        this.mIsMore = isMore;
    }
}
