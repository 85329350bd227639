/*
 * Callback that receives upload entries together with the media they came from.
 */
package com.veldavio.beautiful.util

import com.luck.picture.lib.entity.LocalMedia
import com.veldavio.beautiful.bean.UpdataFile

interface OnUploadListener {
    fun  onResult(files:List<UpdataFile>,media:List<LocalMedia>);
}
