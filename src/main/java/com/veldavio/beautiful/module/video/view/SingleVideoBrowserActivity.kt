/*
 * Plays one video, chosen by id, on a single screen and wires the video operator view to
 * favourite, comment, program guide and commodity actions. The id arrives as an intent extra.
 * initView builds the shared comment feeder and dialog, and initData asks the presenter for the
 * video details. The presenter then calls back showVideoInfo to start playback, and calls
 * showCollect after a favourite request succeeds. mVideoInfo stays unset until the details arrive.
 */
package com.veldavio.beautiful.module.video.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.veldavio.beautiful.R
import com.veldavio.beautiful.base.DataManager
import com.veldavio.beautiful.base.mvp.BaseActivity
import com.veldavio.beautiful.module.video.datafeeder.VideoCommentDataFeeder
import com.veldavio.beautiful.module.video.inter.OnVideoOperatorViewClickListener
import com.veldavio.beautiful.module.video.widget.BaseCommentDialog
import com.veldavio.beautiful.module.video.widget.InputCommentDialog
import com.veldavio.beautiful.module.video.widget.VideoOperatorView
import com.veldavio.beautiful.net.bean.response.ShowsVideoResponse
import com.veldavio.beautiful.net.bean.response.Video
import com.veldavio.beautiful.ui.stage.ProgramGuidesActivity
import com.veldavio.beautiful.ui.stage.RelatedCommoditiesActivity

class SingleVideoBrowserActivity : BaseActivity<SingleVideoBrowserPresenter>() {

    /**
     * 视频id
     */
    private var mVideoId = -1
    private lateinit var mIvBack: ImageView
    private lateinit var mVideo: VideoOperatorView

    private lateinit var videoCommentDataFeeder: VideoCommentDataFeeder
    private lateinit var commentDialog: BaseCommentDialog
    /**
     * Set only by showVideoInfo when the response holds at least one video, so any read before
     * that throws unless guarded by isInitialized.
     */
    private lateinit var mVideoInfo: Video

    companion object {

        @JvmStatic
        fun start(context: Context, videoId: Int) {
            // The extra key must match the one initView reads, or the screen falls back to id -1.
            val intent =
                Intent(context, SingleVideoBrowserActivity::class.java).putExtra(
                    "videoId",
                    videoId
                )
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): SingleVideoBrowserPresenter {
        return SingleVideoBrowserPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_single_video_browser
    }

    override fun initView() {
        // A missing extra leaves the id at -1, and every later request then carries -1.
        mVideoId = intent.getIntExtra("videoId", -1)
        mIvBack = findViewById(R.id.ic_back)
        val layoutParams = mIvBack.layoutParams as RelativeLayout.LayoutParams
        // Moves the back button below the status bar. The cast throws ClassCastException if the
        // button's parent is not a RelativeLayout.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        mIvBack.layoutParams = layoutParams


        // This needs a stored user.
        val user = DataManager.instance.getUser()!!
        val nickname = user.nickname
        val avatar = user.avatar

        // The comment list dialog reads from this feeder and the write-comment dialog commits
        // through it. initListener also sets its listener, so initView must run first or the
        // lateinit access throws.
        videoCommentDataFeeder =
            VideoCommentDataFeeder(nickname, avatar, mVideoId, this, presenter)
        commentDialog = BaseCommentDialog(this, videoCommentDataFeeder)
        mVideo = findViewById(R.id.operator_view)
    }

    override fun initListener() {
        mIvBack.setOnClickListener {
            finish()
        }

        mVideo.setClickListener(object : OnVideoOperatorViewClickListener {
            override fun onSingleClick() {

            }

            override fun onDoubleClick() {
                // A double tap does nothing until the details have loaded. onClickFavorite does
                // not use the status passed to it.
                if (this@SingleVideoBrowserActivity::mVideoInfo.isInitialized) {
                    onClickFavorite(mVideoInfo.collectStatus)
                }
            }

            override fun onClickFavorite(isFav: Boolean) {
                // Local state flips only in showCollect, after the server confirms, so a failed
                // request leaves the count and status unchanged.
                presenter?.sendCollect(mVideoId)

            }

            override fun onClickComment() {
                // Opens the comment list built in initView. The soft keyboard opens automatically,
                // but the popup is not moved above it.
                XPopup.Builder(this@SingleVideoBrowserActivity)
                    .moveUpToKeyboard(false)
                    .autoOpenSoftInput(true)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(commentDialog).show()
            }

            override fun onClickProgram() {
                ProgramGuidesActivity.start(this@SingleVideoBrowserActivity)
            }

            override fun onClickCommodity() {
                RelatedCommoditiesActivity.newInstance(this@SingleVideoBrowserActivity, mVideoId)
            }

            override fun onClickWriteComment() {
                // A new input dialog is built on each tap. Its text goes to the feeder, whose
                // success callback, set below, raises the visible count.
                InputCommentDialog(this@SingleVideoBrowserActivity).apply {
                    setListener(object : InputCommentDialog.CommentListener {
                        override fun onComment(comment: String) {
                            videoCommentDataFeeder.commitComment(comment)
                        }
                    })
                }.let {
                    XPopup.Builder(this@SingleVideoBrowserActivity)
                        .moveUpToKeyboard(true).autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(it)
                        .show()
                }
            }

        })
        videoCommentDataFeeder.setListener(object :
            VideoCommentDataFeeder.onCommitListener {
            override fun onSuccess() {
                // Raises only the count shown in the view; mVideoInfo's own fields are not touched
                // here.
                mVideo.addCommentNum()
            }
        })

    }


    override fun processLogic() {

    }

    override fun initData() {
        // The reply arrives asynchronously through the presenter's call to showVideoInfo.
        presenter?.sendVideoDetail(mVideoId)
    }


    /**
     * Toggles the status and moves the count by one. For example, collectNum 5 with status false
     * becomes 6 with status true. It throws if the details never loaded.
     */
    fun showCollect() {
        val videoInfo = mVideoInfo
        videoInfo.collectStatus = !videoInfo.collectStatus
        if (videoInfo.collectStatus) {
            videoInfo.collectNum = videoInfo.collectNum + 1
        } else {
            videoInfo.collectNum = videoInfo.collectNum - 1
        }
        mVideo.updateInfo(videoInfo)
    }

    fun showVideoInfo(resultData: ShowsVideoResponse) {
        // An empty list leaves mVideoInfo unset and nothing plays. Otherwise only the first video
        // is used, and playback starts at once.
        if (resultData.videos.isNotEmpty()) {
            mVideoInfo = resultData.videos[0]
            mVideo.setVideoInfo(resultData.videos[0], 0)
            mVideo.coverVideo.startPlayLogic()
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the shared player and shows the play button, so the user can resume on return.
        GSYVideoManager.onPause()
        if (mVideo.coverVideo != null) {
            mVideo.coverVideo.isShowPlay(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the shared manager, then detaches callbacks from the cover
        // video.
        GSYVideoManager.releaseAllVideos()
        mVideo.coverVideo.setVideoAllCallBack(null)
    }

}
