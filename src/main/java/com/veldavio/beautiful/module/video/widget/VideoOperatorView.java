/*
 * Overlay for one video page that shows the video's author, description, time, music and counts,
 * hosts the player, and turns taps into calls on an OnVideoOperatorViewClickListener. setVideoInfo
 * fills the labels and configures the player for a list position, while updateInfo refreshes only
 * the labels. Single and double taps come either from a GestureDetector on this view or from the
 * player's own callback, and both end at the listener. The favorite icon and its Lottie animation
 * change locally in like(), and the Video object's collect status is never changed by this class.
 */
package com.veldavio.beautiful.module.video.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.TimeUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.video.inter.OnVideoOperatorViewClickListener;
import com.veldavio.beautiful.net.bean.response.Video;
import com.veldavio.beautiful.util.StringUtil;
import com.veldavio.beautiful.widget.video.ShortCoverVideo;

/**
 * 这个类，主要展示视频的主要信息（作者、描述、发布时间、背景音乐），收藏、节目、评论、商品等功能按钮，以及满屏的播放器面板
 */
public class VideoOperatorView extends RelativeLayout implements View.OnClickListener {
    public final static String TAG = "VideoOperatorView";

    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvVideoDesc)
    TextView tvVideoDesc;
    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;
    @BindView(R.id.tvMusic)
    TextView tvVideoMusic;

    @BindView(R.id.ivVideoFav)
    ImageView ivVideoFav;
    @BindView(R.id.tvVideoFavCount)
    TextView tvVideoFavCount;

    @BindView(R.id.ivVideoProgram)
    ImageView ivVideoProgram;
    @BindView(R.id.tvVideoProgramCount)
    TextView tvVideoProgramCount;

    @BindView(R.id.ivVideoComment)
    ImageView ivVideoComment;
    @BindView(R.id.tvVideoCommentCount)
    TextView tvVideoCommentCount;
    @BindView(R.id.ivCommodity)
    ImageView ivCommodity;
    @BindView(R.id.tvCommodityCount)
    TextView tvCommodityCount;
    @BindView(R.id.video)
    ShortCoverVideo mCoverVideo;
    @BindView(R.id.lottie_anim)
    LottieAnimationView animationView;
    @BindView(R.id.tvVideoWriteComment)
    TextView tvVideoWriteComment;

    //视频信息对象
    private Video videoInfo;
    //点击事件
    private OnVideoOperatorViewClickListener listener;

    //是否正在播放
    private boolean isPlay;

    public VideoOperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs after the field initializers, so gestureDetector already exists when the touch
        // listener is installed.
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout directly, so the bound views are
        // children of this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.video_layout_operator_view, this);
        ButterKnife.bind(this, rootView);

        // Only the five ids handled in onClick reach the listener; any other view registered here
        // falls to the default branch.
        tvAuthor.setOnClickListener(this);
        ivVideoFav.setOnClickListener(this);
        ivVideoProgram.setOnClickListener(this);
        ivVideoComment.setOnClickListener(this);
        ivCommodity.setOnClickListener(this);
        tvVideoWriteComment.setOnClickListener(this);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
               // Every touch goes to the detector, and its result decides whether this view keeps
               // receiving the gesture.
               return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void setCommodityCount(int count) {
        // Below 99 the number is shown at size 10; from 99 up the label is capped, e.g. 98 shows
        // "98", while 99 or 250 show "99+" at size 8.
        if (count < 99) {
            tvCommodityCount.setTextSize(10);
            tvCommodityCount.setText(String.valueOf(count));
        } else {
            tvCommodityCount.setTextSize(8);
            tvCommodityCount.setText("99+");
        }
    }

    public void setVideoInfo(Video videoInfo, int position) {
        this.videoInfo = videoInfo;
        tvAuthor.setText(videoInfo.getNickname());
        tvVideoDesc.setText(videoInfo.getDescription());
        // The time string is parsed with this exact pattern before StringUtil formats it;
        // updateInfo instead shows the string as received.
        tvPublishTime.setText(StringUtil.getTimeFormatText(TimeUtils.string2Date(videoInfo.getPublishTime(), "yyyy-MM-dd HH:mm:ss")));
        tvVideoMusic.setText(videoInfo.getBgMusicName());
        tvVideoFavCount.setText("" + videoInfo.getCollectNum());
        tvVideoProgramCount.setText("" + videoInfo.getTotalShowNum());
        tvVideoCommentCount.setText("" + videoInfo.getCommentNum());
        // The like animation is loaded here so like() can play it without setting it again.
        animationView.setAnimation("like.json");
        ivVideoFav.setImageResource(videoInfo.getCollectStatus()?R.mipmap.video_fav_checked:R.mipmap.video_fav);
        setCommodityCount(videoInfo.getCommodityNum());

        // The player is set up again for each new video, with position passed on as its play
        // position.
        setVideo(position);
    }

    /**
     * Built as a field initializer, which runs after super(context, attrs), so getContext()
     * already returns the view's context.
     */
    private GestureDetector gestureDetector  = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
        //单击事件
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(listener != null) {
                listener.onSingleClick();
            }
            return super.onSingleTapConfirmed(e);
        }

        //双击事件
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if(listener != null) {
                listener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the rest of the gesture flowing to the detector;
            // returning false would stop taps and double taps from being recognized.
            return true;
        }

    });

    private void setVideo(int position) {
        // Loads the URL lazily with caching on, and with no cache path, headers or title.
        mCoverVideo.setUpLazy(videoInfo.getVideoUrl(), true, null, null, "");
        mCoverVideo.setRotateViewAuto(false);
        mCoverVideo.setPlayTag(TAG);
        mCoverVideo.setReleaseWhenLossAudio(false);
        // The player's own touch gestures and its enabled state are switched off, so taps come
        // back through the listener set below.
        mCoverVideo.setIsTouchWiget(false);
        mCoverVideo.setNeedLockFull(true);
        mCoverVideo.setLooping(true);
        mCoverVideo.setPlayPosition(position);
        mCoverVideo.isShowPlay(false);
        mCoverVideo.setEnabled(false);
        mCoverVideo.setListener(new ShortCoverVideo.onVideoOnclick() {
            @Override
            public void touchDoubleUp() {
                if(listener != null) {
                    listener.onDoubleClick();
                }
            }

            //点击播放，暂停
            @Override
            public void onClickUiToggle() {
                // isPlay starts false and changes only in this toggle, so the first tap calls
                // onResume; each tap flips it, and the play icon shows while it is false after the
                // flip.
                if (isPlay) {
                    GSYVideoManager.onPause();
                } else {
                    GSYVideoManager.onResume(false);
                }
                isPlay = !isPlay;
                mCoverVideo.isShowPlay(!isPlay);
                if(listener != null) {
                    listener.onSingleClick();
                }
            }
        });
    }


    public void setClickListener(OnVideoOperatorViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(listener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.ivVideoFav:
                // like() shows the change at once; the status itself flips in the caller's
                // showCollect once the server confirms, so the listener gets the wished state.
                like();
                // like() leaves videoInfo untouched, so the negation here still reads the status
                // from before the tap, e.g. an uncollected video sends true.
                listener.onClickFavorite(!videoInfo.getCollectStatus());
                break;
            case R.id.ivVideoProgram:
                listener.onClickProgram();
                break;
            case R.id.tvVideoWriteComment:
                listener.onClickWriteComment();
                break;
            case R.id.ivVideoComment:
                listener.onClickComment();
                break;
            case R.id.ivCommodity:
                listener.onClickCommodity();
                break;
            default:
                break;
        }
    }

    //切换收藏状态
    public void like() {
        // Chooses by the stored status, not by the icon: an uncollected video plays the animation
        // and gets the checked icon, while a collected one hides the animation and gets the plain
        // icon.
        if(!videoInfo.getCollectStatus()) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
            ivVideoFav.setImageResource(R.mipmap.video_fav_checked);
            // Old listeners are removed first so repeated likes leave exactly one end listener,
            // which hides the animation view when playback finishes.
            animationView.removeAllAnimatorListeners();
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationView.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            animationView.setVisibility(INVISIBLE);
            ivVideoFav.setImageResource(R.mipmap.video_fav);
        }
    }

    public ShortCoverVideo getCoverVideo() {
        return mCoverVideo;
    }

    public void onDestroy() {
        // Release happens only while isPlay is true, and isPlay tracks only this view's own play
        // and pause toggles.
        if (isPlay) {
            if(mCoverVideo != null) {
                mCoverVideo.getCurrentPlayer().release();
            }
        }
    }

    public void updateInfo(Video video) {
        videoInfo = video;
        tvAuthor.setText(videoInfo.getNickname());
        tvVideoDesc.setText(videoInfo.getDescription());
        // Unlike setVideoInfo, the publish time is shown unparsed, and the player and animation
        // are left as they are.
        tvPublishTime.setText(videoInfo.getPublishTime());
        tvVideoMusic.setText(videoInfo.getBgMusicName());
        tvVideoFavCount.setText("" + videoInfo.getCollectNum());
        tvVideoProgramCount.setText("" + videoInfo.getTotalShowNum());
        tvVideoCommentCount.setText("" + videoInfo.getCommentNum());
        ivVideoFav.setImageResource(videoInfo.getCollectStatus()?R.mipmap.video_fav_checked:R.mipmap.video_fav);
        setCommodityCount(videoInfo.getCommodityNum());
    }

    public void addCommentNum() {
        // The label and the model both move up by one, e.g. 7 becomes 8; videoInfo must already be
        // set by setVideoInfo or updateInfo.
        tvVideoCommentCount.setText(String.valueOf(videoInfo.getCommentNum() + 1));
        videoInfo.setCommentNum(videoInfo.getCommentNum() + 1);
    }

    public void showPlayIcon(boolean show) {
    }
}
