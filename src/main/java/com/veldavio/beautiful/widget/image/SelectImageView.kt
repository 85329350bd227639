/*
 * Hosts a three-column grid of picked images or videos that keeps a trailing null-path placeholder
 * as the add button while under the limit. Tapping a cell checks storage permission, then opens
 * the picker with the selection minus the placeholder, or previews the tapped item. Picker results
 * replace the adapter data and go to mListenter as UpdataFile beans. Deletions restore the
 * placeholder and report through mDetleListener. mActivity must be set first, since every picker
 * and preview call is skipped while it is null.
 */
package com.veldavio.beautiful.widget.image

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.veldavio.beautiful.R
import com.veldavio.beautiful.bean.UpdataFile
import com.veldavio.beautiful.util.GlideEngine
import com.veldavio.beautiful.util.OnUploadListener
import com.veldavio.beautiful.util.PictureSelectorUtils

/**
 * @des 选择图片 视频控件
 */
class SelectImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var mActivity: Activity? = null

    /**
     * Passed to the picker and used to decide on the add tile: a result of 9 items out of 9 shows
     * no placeholder.
     */
    var maxSelectNum = 9
    var openType = PictureMimeType.ofAll()
    /**
     * Backs the adapter only at start-up, because a picker result swaps in a new list with
     * setNewInstance.
     */
    var images: MutableList<LocalMedia> = ArrayList()

    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Both listeners are checked with isInitialized before use, so leaving either one unset is
     * allowed.
     */
    lateinit var mListenter: onClickImageListenter
    lateinit var mDetleListener: onClickImageListenter
    var imageAdapter: ImageAdapter

    init {
        // 初始化View
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_select_image, this, true)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_img);
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // Seeds the grid with one null-path entry so the add tile shows before anything is picked.
        images.add(LocalMedia())
        imageAdapter = ImageAdapter(images)
        recyclerView.adapter = imageAdapter
        initListener()
    }

    fun setOnClickImageListenter(l: onClickImageListenter) {
        mListenter = l
    }

    fun setOnDeleteImageListener(l: onClickImageListenter){
        mDetleListener=l
    }

    private fun initListener() {
        // If storage permission is missing it is requested first, and openFile runs only once it
        // is granted; a denial leaves the tap without effect.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (!PermissionUtils.isGranted(*PERMISSIONS_STORAGE)) {
                PermissionUtils.permission(*PERMISSIONS_STORAGE)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: MutableList<String>) {
                            openFile(adapter, position)
                        }

                        override fun onDenied(
                            deniedForever: MutableList<String>,
                            denied: MutableList<String>
                        ) {

                        }

                    })
                    .request()
            } else {
                openFile(adapter, position)
            }

        }

        imageAdapter.addChildClickViewIds(R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // After removal, a placeholder is appended when under the limit and none is
                    // last: an empty list gets one, and a full 9 dropping to 8 gets one because
                    // its last item has a path.
                    adapter.removeAt(position)
                    if (imageAdapter.data.size < maxSelectNum) {
                        if (imageAdapter.data.size <= 0) {
                            imageAdapter.addData(LocalMedia())
                        } else if (imageAdapter.data[imageAdapter.data.size - 1].path != null) {
                            imageAdapter.addData(LocalMedia())
                        }
                    }
                    if (this::mDetleListener.isInitialized){
                        mDetleListener.onImage(getSelList())
                    }
                }
            }
        }
    }

    /**
     * Builds the selection without the trailing placeholder, then opens the picker for the add
     * tile or a preview chosen by the item's mime type; position is the preview's start index.
     */
    fun openFile(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.getItem(position) as LocalMedia
        var selImageList = imageAdapter.data
        val list = mutableListOf<LocalMedia>()
        // 判断如果 data 中最后一条是选择按钮 那么移除该数据
        if (selImageList.size <= maxSelectNum) {
            if (selImageList[selImageList.size - 1].path == null) {
                list.addAll(selImageList.subList(0, selImageList.size - 1))
                selImageList = list
            }
        }
        if (item.path == null) {
            showPhoto(selImageList)
        } else {
            when (PictureMimeType.getMimeType(item.mimeType)) {
                PictureConfig.TYPE_IMAGE -> {
                    // 打开图片预览
                    mActivity?.let {
                        PictureSelector.create(it)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.INSTANCE)
                            .openExternalPreview(position, selImageList)
                    }
                }
                PictureConfig.TYPE_VIDEO -> {
                    // 打开视频预览
                    mActivity?.let {
                        PictureSelector.create(it)
                            .externalPictureVideo(item.path)
                    }

                }
            }
        }
    }

    private fun showPhoto(list: List<LocalMedia>) {
        val minkb = 1024
        mActivity?.let {
            PictureSelectorUtils.showPhone(
                it,
                openType,
                maxSelectNum,
                true,
                minkb,
                list,
                object : OnUploadListener {
                    // Rebuilds the shown list from the result, appending a placeholder if under
                    // the limit (4 picked of 9 gives 5 entries); files are reported before the
                    // adapter data is replaced.
                    override fun onResult(files: List<UpdataFile>, result: List<LocalMedia>) {
                        var showList = mutableListOf<LocalMedia>()
                        showList.addAll(result)
                        if (result.size < maxSelectNum) {
                            showList.add(LocalMedia())
                        }
                        if (this@SelectImageView::mListenter.isInitialized) {
                            files?.let {
                                mListenter.onImage(it)
                            }
                        }
                        imageAdapter.setNewInstance(showList)

                    }
                })
        }

    }

    /**
     * 获取选中的 图片 列表
     */
    fun getSelList(): List<UpdataFile> {
        var selList: MutableList<LocalMedia>
        // At any size but one, a trailing null-path entry is dropped before conversion; a
        // one-entry list returns empty without checking the entry.
        if (imageAdapter.data.size == maxSelectNum) {
            if (imageAdapter.data[imageAdapter.data.size - 1].path == null) {
                selList = imageAdapter.data.subList(0, imageAdapter.data.size - 1)
            } else {
                selList = imageAdapter.data
            }
        } else {
            if (imageAdapter.data.size != 1) {
                if (imageAdapter.data[imageAdapter.data.size - 1].path == null) {
                    selList = imageAdapter.data.subList(0, imageAdapter.data.size - 1)
                } else {
                    selList = imageAdapter.data
                }
            } else {
                return mutableListOf()
            }
        }

        // Converts the remaining media into UpdataFile beans, the type both listeners receive.
        return PictureSelectorUtils.setList(selList)
    }
}
