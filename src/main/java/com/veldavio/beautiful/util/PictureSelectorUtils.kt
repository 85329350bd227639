/*
 * Opens the PictureSelector gallery or camera and converts the picked media into UpdataFile
 * entries. Both show methods configure the selector, and in onResult they pass the selection
 * through setList. They then hand the converted list and the raw media to the OnUploadListener.
 * With a null listener, both results and cancels are ignored.
 */
package com.veldavio.beautiful.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.veldavio.beautiful.bean.UpdataFile

object PictureSelectorUtils {

    /**
     * Opens a multi-select gallery. openType chooses the media kind, maxSelectNum caps both images
     * and videos, minKb is the compression floor, and list preselects earlier picks.
     */
    fun showPhone(
        activity: Activity,
        openType: Int,
        maxSelectNum: Int,
        isCompress: Boolean,
        minKb: Int,
        list: List<LocalMedia>? = null,
        listener: OnUploadListener?
    ) {
        // The style colours only the status bar, the title bar and the original-image text; its
        // other fields are left unset.
        val selectorStyle = PictureParameterStyle()
        selectorStyle.pictureOriginalFontColor =  Color.WHITE
        selectorStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        selectorStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        PictureSelector
            .create(activity)
            .openGallery(openType)
            .setPictureStyle(selectorStyle)//外部传入PictureParameterStyle状态栏和导航栏颜色
            .imageEngine(GlideEngine.INSTANCE)//外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.MULTIPLE).isWeChatStyle(true)//是否开启微信图片选择风格
            .isCamera(true).isOriginalImageControl(true)//是否开启原图功能
            .isZoomAnim(true)
            .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
            .selectionData(list)
            .maxVideoSelectNum(maxSelectNum) // 视频最大选择数量
            .imageSpanCount(4) // 每行显示个数 int
            .isCompress(isCompress).minimumCompressSize(minKb) // 小于多少kb的图片不压缩
            .isPreviewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .isPreviewImage(true) // 是否可预览图片 true or false
            .isPreviewVideo(true) // 是否可预览视频 true or false
            .isCompress(isCompress) // 是否压缩
            .videoQuality(0) // 视频录制质量 0 or 1 int
            .synOrAsy(true) //同步true或异步false 压缩
            .isAndroidQTransform(true)
            .isWithVideoImage(true) // 图片和视频是否可以同选 true or false
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(selectList: MutableList<LocalMedia>) {
                    if (listener == null) {
                        return
                    }
                    // The converted list keeps the selection's order, with one entry per selected
                    // item.
                    val list = setList(selectList)
                    listener.onResult(list, selectList)
                }

                // Cancelling is not reported to the listener; the null check has no effect.
                override fun onCancel() {
                    if (listener == null) {
                        return
                    }
                }
            })
    }

    /**
     * Captures straight from the camera with compression forced on and a fixed 1024 KB floor. It
     * sets no style, selection limit or preselection.
     */
    fun showShoot(activity: Activity, openType: Int, listener: OnUploadListener?) {
        PictureSelector
            .create(activity)
            .openCamera(openType)
            .imageEngine(GlideEngine.INSTANCE)//外部传入图片加载引擎，必传项
            .isCompress(true).minimumCompressSize(1024) // 小于多少kb的图片不压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(selectList: MutableList<LocalMedia>) {
                    if (listener == null) {
                        return
                    }
                    val list = setList(selectList)
                    listener.onResult(list, selectList)
                }

                override fun onCancel() {
                    if (listener == null) {
                        return
                    }
                }
            })
    }

    /**
     * Maps each LocalMedia to an UpdataFile made of its file name and chosen path; an empty input
     * gives an empty list.
     */
    fun setList(result: List<LocalMedia>): List<UpdataFile> {
        val list: MutableList<UpdataFile> = mutableListOf()
        for (media in result) {
            // A compressed path wins even on Android 10 and above, and the realPath-null check
            // runs only below Android 10.
            val filePath: String =
                if (media.isCompressed) {
                    //1、判断是否是压缩过的,是则使用压缩路径
                    media.compressPath
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //3、判断是否Android10以上，是则使用AndroidQToPath路径
                    media.androidQToPath
                } else if (null == media.realPath) {
                    media.path
                } else {
                    //4、Android 10以下使用绝对路径
                    media.realPath
                }

            // For /a/b/img.jpg, lastIndexOf gives 4, so index is 5 and the name is img.jpg. With
            // no slash, index is 0 and the whole path becomes the name.
            val index = filePath.lastIndexOf("/") + 1
            val end = filePath.length
            val name = filePath.substring(index, end)
            val updataFile = UpdataFile(name, filePath)
            list.add(updataFile)
        }
        return list
    }
}
