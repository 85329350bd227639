/*
 * Shows a vertical feed of videos that moves one page at a time and plays the item that settles on
 * screen. Pulling down loads earlier items and pulling up loads later ones. processLogic builds
 * the adapter, the layout manager and the two data feeders, and fetchData must run after it
 * because it uses the video feeder to seed placeholder slots and ask for the first batch. Feeder
 * callbacks replace, prepend or append adapter data, while layout-manager callbacks call
 * playVideo, which wires the tap actions for the playing item through mItemPosition. Favorite taps
 * go to the presenter, which calls showCollect on success, and mCollectVideo is shared between the
 * two.
 */
package com.veldavio.beautiful.module.video.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.Constant;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.module.video.adapter.VideoAdapter;
import com.veldavio.beautiful.module.video.datafeeder.VideoCommentDataFeeder;
import com.veldavio.beautiful.module.video.datafeeder.VideoDataFeeder;
import com.veldavio.beautiful.module.video.inter.OnVideoOperatorViewClickListener;
import com.veldavio.beautiful.module.video.widget.BaseCommentDialog;
import com.veldavio.beautiful.module.video.widget.InputCommentDialog;
import com.veldavio.beautiful.module.video.widget.OnViewPagerListener;
import com.veldavio.beautiful.module.video.widget.VideoOperatorView;
import com.veldavio.beautiful.module.video.widget.ViewPagerLayoutManager;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.net.bean.response.ShowsVideoResponse;
import com.veldavio.beautiful.net.bean.response.Video;
import com.veldavio.beautiful.ui.stage.ProgramGuidesActivity;
import com.veldavio.beautiful.ui.stage.RelatedCommoditiesActivity;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends BaseFragment<VideosFragmentPresenter> {
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private int videoId; // 默认开始推荐视频id
    /**
     * Starts with mIndex + 1 null placeholders from fetchData and grows only by the batches
     * appended in onEndVideo; here only its size is read, to pick the next load-more index.
     */
    private List<Video> mVideoList = new ArrayList<>();

    private VideoAdapter adapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Last page reported by onPageSelected. It starts at 0, so a selection of page 0 is ignored
     * and the first play comes from onInitComplete instead.
     */
    private int currentPosition;
    private VideoOperatorView mControllerView; // 控制器View
    private VideoCommentDataFeeder videoCommentDataFeeder;
    private VideoDataFeeder videoDataFeeder;
    private BaseCommentDialog commentDialog;

    /**
     * 当前播放视频位置
     */
    private int mItemPosition;
    private int mIndex; // 开始的视频数
    private int mOnIndex; // 结束时的视频 刷新时-1
    private String mVideoType;
    private Video mCollectVideo; // 最近一次点击收藏的视频

    @Override
    public VideosFragmentPresenter createPresenter() {
        return new VideosFragmentPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_videos;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The arguments must carry the starting video id; the same id seeds both data feeders
        // below.
        videoId = getArguments().getInt(Constant.VIDEO_ID);

        // With auto load-more off, later videos are requested only by an explicit pull-up, which
        // fires onLoadMore.
        mRefreshLayout.setEnableAutoLoadMore(false);
        adapter = new VideoAdapter(getActivity(), new ArrayList<>());
        rvVideo.setAdapter(adapter);

        setViewPagerLayoutManager();

        // A logged-in user is required here; its nickname and avatar go to the comment feeder.
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        videoCommentDataFeeder = new VideoCommentDataFeeder(user.getNickname(), user.getAvatar(), videoId, this, mPresenter);

        // One comment dialog is built here and handed to every comment popup opened in
        // onClickComment.
        commentDialog = new BaseCommentDialog(getActivity(), videoCommentDataFeeder);
        videoDataFeeder = new VideoDataFeeder(videoId, new VideoDataFeeder.VideoDataCallback() {

            @Override
            public void onVideo(ShowsVideoResponse videos) {
                List<Video> list = new ArrayList<>();
                if (!videos.getVideos().isEmpty()) {
                    for (Video video : videos.getVideos()) {
                        video.setTotalShowNum(videos.getTotalShowNum());
                        list.add(video);
                    }
                }
                adapter.setNewInstance(list);
            }

            @Override
            public void onStartVideo(ShowsVideoResponse videos) {
                List<Video> list = new ArrayList<>();
                if (!videos.getVideos().isEmpty()) {
                    for (Video video : videos.getVideos()) {
                        video.setTotalShowNum(videos.getTotalShowNum());
                        list.add(video);
                    }
                }

                adapter.addData(0, list);
                mRefreshLayout.finishRefresh();
                rvVideo.scrollToPosition(0);
            }

            @Override
            public void onEndVideo(ShowsVideoResponse videos) {
                List<Video> list = new ArrayList<>();
                if (!videos.getVideos().isEmpty()) {
                    for (Video video : videos.getVideos()) {
                        video.setTotalShowNum(videos.getTotalShowNum());
                        list.add(video);
                    }
                }
                // The whole batch enters the adapter, and mVideoList grows by the same batch. Its
                // size sets the next load-more index.
                if (!list.isEmpty()) {
                    mVideoList.addAll(list);
                    // Taken before addData so it points at the first appended item; for example, 5
                    // items plus a batch of 3 scrolls to index 5.
                    int firstNew = adapter.getData().size();
                    adapter.addData(list);
                    rvVideo.scrollToPosition(firstNew);
                    adapter.notifyDataSetChanged();
                }
                mRefreshLayout.finishLoadMore();
                // An empty batch turns pull-up off; a non-empty one keeps it on.
                mRefreshLayout.setEnableLoadMore(!videos.getVideos().isEmpty());
            }

            @Override
            public void onLoadedVideoData(List<Video> list) {

            }
        }, this, mPresenter);
    }

    @Override
    protected void setListener() {
        ivHome.setOnClickListener(v -> getActivity().finish());
        // 对RecyclerView进行滑动事件监听
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both are recomputed on every scroll event and bound the range in which the playing
            // item may keep playing.
            private int lastVisibleItem;
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = viewPagerLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = viewPagerLayoutManager.findLastVisibleItemPosition();

                // A negative play position means nothing is playing, so there is nothing to
                // release.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("VideoOperatorView")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //是否全屏
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            // Reached only when the playing item has scrolled fully out of the
                            // visible range and the player is not full screen; after the players
                            // are released, every row is rebound.
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Walks the start index down one step per pull. With mIndex 3, mOnIndex starts at
                // 4, and pulls request 3, then 2, then 1; the pull that requests 1 also turns
                // refresh off, and a value of 0 or less sends nothing.
                mOnIndex--;
                if (mOnIndex > 0) {
                    videoDataFeeder.sendStartVideos(mOnIndex, mVideoType);
                }
                if (mOnIndex <= 1) {
                    mRefreshLayout.setEnableRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the index just past everything counted in mVideoList: with mIndex 3
                // there are 4 placeholders, so the first pull asks for 5, and after a batch of 10
                // it asks for 15.
                videoDataFeeder.sendEndVideos(mVideoList.size() + 1, mVideoType);
            }
        });
    }

    @Override
    public void fetchData() {
        // mIndex defaults to 0, and the loop adds mIndex + 1 placeholders (3 gives 4 nulls), so
        // the first load-more index is mIndex + 2.
        mIndex = getArguments().getInt(Constant.VIDEO_SIZE, 0);
        mVideoType = getArguments().getString(Constant.VIDEO_TYPE);
        for (int i = 0; i <= mIndex; i++) {
            mVideoList.add(null);
        }
        // The first batch is asked for at mIndex + 1, and mOnIndex starts at that same value so
        // the first pull-down asks for the index one below it.
        mOnIndex = mIndex + 1;
        videoDataFeeder.sendVideos(mIndex + 1, mVideoType);

        // With mIndex 0 there is nothing above the first batch, so pull-down starts disabled.
        if (mIndex <= 0) {
            mRefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * 设置自动播放的布局管理器
     */
    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity());
        // Items stack from the end of the layout, and position 0 is then scrolled to so the feed
        // opens on the first item.
        viewPagerLayoutManager.setStackFromEnd(true);
        rvVideo.setLayoutManager(viewPagerLayoutManager);
        rvVideo.scrollToPosition(0);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // 初始化完成 播放第一个视频
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // 滑动到新的视频后 播放该视频
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                playVideo(position);

                if (position == adapter.getData().size() - 2) {

                }
            }
        });
    }

    /**
     * 播放视频
     *
     * @param position 位置
     */
    private void playVideo(int position) {
        // The item to play is read back from the layout as the first visible position; -1, meaning
        // none, falls back to 0.
        mItemPosition = viewPagerLayoutManager.findFirstVisibleItemPosition();
        if (mItemPosition == -1) {
            mItemPosition = 0;
        }
        View itemView = viewPagerLayoutManager.findViewByPosition(mItemPosition);
        // If that row has no view yet, nothing plays and no listeners are rebound.
        if (itemView == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) itemView.findViewById(R.id.rl_container);
        mControllerView = (VideoOperatorView) viewGroup.findViewById(R.id.controller);
        mControllerView.getCoverVideo().startPlayLogic();
        // Comments and the listeners wired below follow the item now playing, so each play moves
        // them to that video.
        videoCommentDataFeeder.setVideoId(adapter.getData().get(mItemPosition).getVideoId());
        setOperatorViewListener(mControllerView);
    }

    /**
     * 视频添加交互事件
     */
    private void setOperatorViewListener(VideoOperatorView controllerView) {
        // Every callback reads mItemPosition when it fires, so a tap acts on the video played
        // last.
        controllerView.setClickListener(new OnVideoOperatorViewClickListener() {
            @Override
            public void onDoubleClick() {
                // A double tap takes the same collect request path as the favorite button.
                onClickFavorite(adapter.getData().get(mItemPosition).getCollectStatus());
            }

            @Override
            public void onSingleClick() {
            }

            @Override
            public void onClickFavorite(boolean isFavorite) {
                // 向服务器发送是否关注该视频
                Video video = adapter.getData().get(mItemPosition);
                // Remembered so that showCollect, called later by the presenter, knows which video
                // to flip even if the user has scrolled on.
                mCollectVideo = video;
                mPresenter.sendCollect(video.getVideoId());
            }

            @Override
            public void onClickComment() {
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                        .autoOpenSoftInput(true)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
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
                // A new input dialog is built for each tap, and the text it returns is handed to
                // the comment feeder's commitComment.
                InputCommentDialog inputCommentDialog = new InputCommentDialog(getActivity());
                inputCommentDialog.setListener(new InputCommentDialog.CommentListener() {
                    @Override
                    public void onComment(String comment) {
                        videoCommentDataFeeder.commitComment(comment);
                    }
                });
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(true)
                        .autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asCustom(inputCommentDialog)
                        .show();
            }
        });

        // This listener is replaced on each playVideo, so a successful commit bumps the count on
        // the controller of the video played last.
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
        // Playback pauses with the fragment, and if a controller has been bound, its cover is
        // switched to its show-play state.
        GSYVideoManager.onPause();
        if (mControllerView != null && mControllerView.getCoverVideo() != null) {
            mControllerView.getCoverVideo().isShowPlay(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player release and adapter teardown also run in onDestroyView; the null check covers
        // a fragment destroyed before processLogic built the adapter.
        GSYVideoManager.releaseAllVideos();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    /**
     * Runs on a successful collect toggle. It flips the item whose favorite was last tapped and
     * moves its count by ±1. The payload lets the adapter rebind only the changed parts.
     */
    public void showCollect() {
        // mCollectVideo must have been set by onClickFavorite before the request. For example,
        // status false with count 10 becomes true with count 11.
        Video video = mCollectVideo;
        video.setCollectStatus(!video.getCollectStatus());
        if (video.getCollectStatus()) {
            video.setCollectNum(video.getCollectNum() + 1);
        } else {
            video.setCollectNum(video.getCollectNum() - 1);
        }
        // Looked up with indexOf in the current data; if the video is no longer there, the model
        // still changes but no row is refreshed.
        int position = adapter.getData().indexOf(video);
        if (position >= 0) {
            adapter.notifyItemChanged(position, video);
        }
    }


}
