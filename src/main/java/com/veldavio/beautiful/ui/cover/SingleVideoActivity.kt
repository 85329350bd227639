/*
 * Plays one video from a URL passed in the launch Intent, with a cover image and title, in a
 * GSYVideoPlayer view. The companion start puts three extras, and initView reads them back under
 * the same keys, moves the back button below the status bar and configures the player with an
 * option builder before starting playback. OrientationUtils starts disabled and is enabled only
 * once the player reports it is prepared, which also sets isPlay so configuration changes are
 * forwarded to the player. Back, pause and destroy hand control to GSYVideoManager to leave full
 * screen, pause or release playback.
 */
package com.veldavio.beautiful.ui.cover

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.veldavio.beautiful.R
import com.veldavio.beautiful.base.mvp.BaseActivity
import com.veldavio.beautiful.widget.video.SinleVideo

class SingleVideoActivity : BaseActivity<SingleVideoPresenter>() {
    companion object{
        @JvmStatic
        fun start(context: Context, thume: String, title: String, videoUrl: String) {
            // These extra keys must match the getStringExtra calls in initView, or the cover,
            // title and URL arrive as null.
            val intent = Intent(context, SingleVideoActivity::class.java).putExtra("thume", thume)
                .putExtra("title", title)
                .putExtra("videoUrl", videoUrl)
            context.startActivity(intent)
        }
    }


    override fun createPresenter(): SingleVideoPresenter {
        return SingleVideoPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_single_video
    }

    override fun initData() {
    }

    //视频播放
    private lateinit var videoPay: SinleVideo
    private lateinit var mIvBack: ImageView

    private lateinit var mUtils: OrientationUtils
    private lateinit var mGsyVideoOption: GSYVideoOptionBuilder

    /**
     * Set in onPrepared; until then onConfigurationChanged does not forward orientation changes to
     * the player.
     */
    private var isPlay = false

    override fun initView() {
        videoPay = findViewById(R.id.video_pay)
        mIvBack = findViewById(R.id.iv_back)

        //沉浸式状态栏
        val layoutParams = mIvBack.layoutParams as FrameLayout.LayoutParams
        // A top margin equal to the status bar height keeps the back button clear of the status
        // bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        mIvBack.layoutParams = layoutParams

        // Bound to videoPay and disabled right after, so the screen cannot rotate before the video
        // is prepared.
        mUtils = OrientationUtils(this, videoPay)

        //设置旋转
        mUtils.isEnable = false
        val thume = intent.getStringExtra("thume")
        val title = intent.getStringExtra("title")
        val videoUrl = intent.getStringExtra("videoUrl")

        videoPay.loadCoverImage(thume, R.mipmap.ic_launcher)

        mGsyVideoOption = GSYVideoOptionBuilder()
        mGsyVideoOption
            .setRotateViewAuto(false)
            .setLockLand(false)//设置锁定横屏播放
            .setPlayTag(title)
            .setPlayPosition(0)
            .setSeekOnStart(0)
            .setShowFullAnimation(false)//全屏动画
            .setIsTouchWiget(true)
            .setNeedLockFull(true)//全屏是否锁定
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .setStartAfterPrepared(true)
            .setThumbPlay(true)
            .setSeekRatio(1f)
            .setVideoTitle(title)//设置标题
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    mUtils.setEnable(true)
                    isPlay = true
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    if (mUtils != null) {
                        mUtils.backToProtVideo()
                    }
                }
            }).setLockClickListener { view, lock ->
                if (mUtils != null) {
                    //配合下方的onConfigurationChanged
                    mUtils.setEnable(!lock)
                }
            }
            .build(videoPay)


        // Begins playback using the options that build(videoPay) just applied to the view.
        videoPay.startPlayLogic()
    }

    override fun initListener() {
        mIvBack.setOnClickListener { finish() }
    }

    override fun processLogic() {
    }

    override fun onBackPressed() {
        //先返回正常状态
        if (mUtils != null) {
            mUtils.backToProtVideo()
        }
        // Returns true when the player was in window full screen and has left it, so the back
        // press is consumed instead of finishing the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current video whenever the activity leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases player resources, then the orientation listener and the callback object that
        // refers back to this activity.
        GSYVideoManager.releaseAllVideos()
        if (mUtils != null) {
            mUtils.releaseListener()
        }
        videoPay.setVideoAllCallBack(null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPlay) {
            // Passes the new configuration and mUtils to the player so it can enter or leave full
            // screen with the device orientation.
            videoPay.onConfigurationChanged(this, newConfig, mUtils, true, true)
        }
    }
}
