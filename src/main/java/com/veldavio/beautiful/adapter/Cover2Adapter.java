/*
 * Binds Cover2 items into one of two row layouts, picked by item type 1 or 0, and also carries the
 * inline video playback state for the list. Each row shows a title, a description and a cover
 * image. Up to four media slots are filled from a semicolon-separated URL list, with a duration
 * label when the first URL is a video. The player callbacks set and clear the shared fields
 * isPlay, isFull, curPlayer, itemPlayer and a single OrientationUtils. The host screen's
 * onConfigurationChanged, onBackPressed and onDestroy then read those fields. The orientation
 * helper is created when playback is prepared, enabled by onPrepared(), and dropped again by
 * onAutoComplete() or onDestroy().
 */
package com.veldavio.beautiful.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.Cover2;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.VideoUtils;
import com.veldavio.beautiful.widget.video.SampleCoverVideo;

import java.io.IOException;

public class Cover2Adapter extends BaseMultiItemQuickAdapter<Cover2, BaseViewHolder> {

    public static final String TAG = "Cover2Adapter";

    /**
     * True from a prepared callback until playback completes; onConfigurationChanged and onDestroy
     * act only while it is set.
     */
    private boolean isPlay;
    private boolean isFull;

    /**
     * Player instance passed as the second callback argument on prepare, which may be the
     * fullscreen copy; onDestroy releases its current player.
     */
    private StandardGSYVideoPlayer curPlayer;
    /**
     * Row's own inline player that last reached prepared, used to forward configuration changes.
     */
    private StandardGSYVideoPlayer itemPlayer;
    /**
     * One rotation helper shared by all rows, rebuilt on every prepare, so only the most recently
     * prepared video controls orientation.
     */
    private OrientationUtils orientationUtils;


    public Cover2Adapter() {
        addItemType(1, R.layout.item_cover2_singular);
        addItemType(0, R.layout.item_cover2_even_numbers);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cover2 item) {
        // Text is set on every bind because recycled views keep the previous row's values.
        helper.setText(R.id.vSubtitle, item.mProcesse.getTitle())
                .setText(R.id.tvContent, item.mProcesse.getPart2Description());

        GlideUtils.setImageView(getContext(), item.mProcesse.getPart1Url(), (ImageView) helper.getView(R.id.image));

        // No media list hides the whole media block; gone rather than invisible so it takes no
        // space.
        if (item.mProcesse.getPart3Urls() == null || item.mProcesse.getPart3Urls().isEmpty()) {
            helper.setGone(R.id.ll_imag, true);
        } else {
            helper.setVisible(R.id.ll_imag, true);

            // For example "a.mp4;b.jpg" splits to two entries, so videoView and image1 show and
            // image2 and image3 hide; a lone ";" splits to zero entries because trailing empty
            // strings are dropped.
            String[] videos = item.mProcesse.getPart3Urls().split(";");

            // The duration label is hidden first and shown again below only when the first entry
            // is a video.
            helper.setVisible(R.id.videoView, videos.length > 0)
                    .setGone(R.id.tv_time, true)
                    .setVisible(R.id.image1, videos.length > 1)
                    .setVisible(R.id.image2, videos.length > 2)
                    .setVisible(R.id.image3, videos.length > 3);

            if (videos.length > 0) {
                GlideUtils.setImageView(getContext(), videos[0], (ImageView) helper.getView(R.id.videoView));
                // An empty first entry, as in ";b.jpg", cannot be probed for duration, so the
                // label stays hidden.
                if (!videos[0].isEmpty()) {
                    // The duration is read synchronously on every bind, so the row waits for the
                    // media to be prepared.
                    if (VideoUtils.isVideo(videos[0])) {
                        helper.setVisible(R.id.tv_time, true)
                                .setText(R.id.tv_time,
                                        generateTime(getDuration(videos[0])));
                    } else {
                        helper.setGone(R.id.tv_time, true);
                    }

                } else {
                    helper.setGone(R.id.tv_time, true);
                }
            }
            if (videos.length > 1) {
                GlideUtils.setImageView(getContext(), videos[1], (ImageView) helper.getView(R.id.image1));
            }
            if (videos.length > 2) {
                GlideUtils.setImageView(getContext(), videos[2], (ImageView) helper.getView(R.id.image2));
            }
            if (videos.length > 3) {
                GlideUtils.setImageView(getContext(), videos[3], (ImageView) helper.getView(R.id.image3));
            }
        }
    }

    /**
     * Prepares the URL with a MediaPlayer and returns its length in milliseconds. It returns 0
     * when setDataSource or prepare throws IOException. The player is released in finally on both
     * paths, including after the early return.
     */
    private int getDuration(String playUrl) {
        MediaPlayer player = new MediaPlayer();
        Uri url = Uri.parse(playUrl);
        try {
            player.setDataSource(getContext(), url);
            player.prepare();
            return player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return 0;
    }

    /**
     * Formats a millisecond count as mm:ss, adding an hours field only when one hour or more is
     * present. For example 3725000 gives 3725 seconds, which is 1 h 2 min 5 s, so "01:02:05";
     * 65000 gives "01:05". Sub-second remainders are truncated.
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Configures a row's cover video from the first URL of its media list, then wires fullscreen,
     * rotation and callbacks that keep the adapter's shared playback fields in step.
     */
    private void showVideo(BaseViewHolder helper, int position, Cover2 item) {
        SampleCoverVideo video = helper.getView(R.id.videoView);
        if (item.mProcesse.getPart3Urls() != null && !item.mProcesse.getPart3Urls().isEmpty()) {
            String[] videos = item.mProcesse.getPart3Urls().split(";");
            String url = videos[0];

            // Lazy setup defers loading until play; the true flag asks the player to cache the
            // stream.
            video.setUpLazy(url, true, null, null, item.mProcesse.getTitle());

            //设置全屏按键功能
            video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resolveFullBtn(video);
                }
            });

            //音频焦点冲突时是否释放
            video.setReleaseWhenLossAudio(false);

            //全屏动画
            video.setShowFullAnimation(!getListNeedAutoLand());

            //小屏时不触摸滑动
            video.setIsTouchWiget(false);

            //设置播放tag，防止错误，因为普通的item容易乱
            video.setPlayTag(TAG);

            video.setRotateViewAuto(!getListNeedAutoLand());
            video.setLockLand(!getListNeedAutoLand());
            video.setNeedLockFull(true);

            // Position and the shared TAG let the video manager tell which row owns the active
            // player while rows are recycled.
            video.setPlayPosition(position);

            //增加监听
            video.setVideoAllCallBack(new GSYSampleCallBack() {

                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    super.onClickStartIcon(url, objects);
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    Debuger.printfLog("onPrepared");
                    // Fullscreen state is captured before initOrientationUtils so the new helper
                    // starts in landscape when prepare happened in fullscreen.
                    boolean full = video.getCurrentPlayer().isIfCurrentIsFullscreen();
                    if (video.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                        GSYVideoManager.instance().setLastListener(video);
                    }
                    // Relies on the library placing the player instance at index 1 of the callback
                    // arguments.
                    curPlayer = (StandardGSYVideoPlayer) objects[1];
                    itemPlayer = video;
                    isPlay = true;

                    if (getListNeedAutoLand()) {
                        initOrientationUtils(video, full);
                        Cover2Adapter.this.onPrepared();
                    }
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    isFull = false;
                    if (getListNeedAutoLand()) {
                        Cover2Adapter.this.onQuitFullscreen();
                    }
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    isFull = true;
                    //重置标题显示名称
                    video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    curPlayer = null;
                    itemPlayer = null;
                    isPlay = false;
                    isFull = false;
                    if (getListNeedAutoLand()) {
                        Cover2Adapter.this.onAutoComplete();
                    }
                }
            });
        }
    }

    /**
     * Rotates through the orientation helper first, when one exists, then opens the fullscreen
     * window; without a helper it just goes fullscreen.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (getListNeedAutoLand() && orientationUtils != null) {
            resolveFull();
        }
        standardGSYVideoPlayer.startWindowFullscreen(getContext(), false, true);
    }

    private void initOrientationUtils(StandardGSYVideoPlayer video, boolean full) {
        // Casts the adapter context to Activity, so the adapter must be created with an Activity
        // context.
        orientationUtils = new OrientationUtils((Activity) getContext(), video);
        //不可以滑动旋转
        orientationUtils.setEnable(false);
        // Rotation by sensor stays off until onPrepared() enables it; isLand 1 marks the helper as
        // already landscape.
        orientationUtils.setIsLand(full ? 1 : 0);
    }

    private void resolveFull() {
        if (getListNeedAutoLand() && orientationUtils != null) {
            orientationUtils.resolveByClick();
        }
    }

    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Disables the helper and unregisters its listener, then drops the reference so a later
     * prepare builds a fresh one.
     */
    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }

    public void onPrepared() {
        if (orientationUtils == null) {
            return;
        }
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(true);
    }

    /**
     * Forwards a configuration change to the playing row's player only while something is playing
     * and a helper exists; otherwise it does nothing.
     */
    public void onConfigurationChanged(final Context context, final Configuration newConfig) {
        if (isPlay && itemPlayer != null && orientationUtils != null) {
            itemPlayer.onConfigurationChanged((Activity) context, newConfig, orientationUtils, false, true);
        }
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * Returns the orientation helper to portrait when one exists; whether the back press is
     * consumed is left to the caller.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * 页面销毁时调用，释放正在播放的video
     */
    public void onDestroy() {

        // getCurrentPlayer releases whichever instance is active, fullscreen or inline.
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }

    /**
     * Always true here, so every branch guarded by it runs; a subclass can override it to turn off
     * automatic landscape handling.
     */
    public boolean getListNeedAutoLand() {
        return true;
    }
}
