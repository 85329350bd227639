/*
 * Callback that receives the current selection as UpdataFile beans.
 */
package com.veldavio.beautiful.widget.image

import com.veldavio.beautiful.bean.UpdataFile

/**
 * @des 选择图片
 */
interface onClickImageListenter {
    fun onImage(list:List<UpdataFile>)
}
