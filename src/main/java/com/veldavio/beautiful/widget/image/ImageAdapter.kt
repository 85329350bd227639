/*
 * Shows each selected media entry as a grid cell: an entry with a null path becomes the add tile,
 * and any other entry becomes a thumbnail with a delete icon. For real entries, the adapter picks
 * which stored file to show and hands it to GlideEngine to load.
 */
package com.veldavio.beautiful.widget.image

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.veldavio.beautiful.R
import com.veldavio.beautiful.util.GlideEngine

class ImageAdapter(data: MutableList<LocalMedia>? = null) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_image_add, data) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {

        if (item.path == null) {
            holder.setGone(R.id.iv_delete, true)
                .setGone(R.id.riv_image, true)
                .setVisible(R.id.ll_add, true)
        } else {

            // Cut path is used only when cut and not compressed, the compressed path whenever
            // compressed (with or without cutting), and otherwise the original path.
            val path = if (item.isCut && !item.isCompressed) {
                // 裁剪过
                item.cutPath
            } else if (item.isCompressed || item.isCut && item.isCompressed) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                item.compressPath
            } else {
                // 原图
                item.path
            }

            holder.setVisible(R.id.iv_delete, true)
                .setVisible(R.id.riv_image, true)
                .setGone(R.id.ll_add, true)

            var uri = path
            if (PictureMimeType.isContent(uri) && !item.isCut && !item.isCompressed) {
                uri = Uri.parse(uri).toString()
            }

            GlideEngine.INSTANCE.loadImage(context, uri, holder.getView(R.id.riv_image))
        }
    }

}
