/*
 * Describes one video by cover, URL, id and type, plus two mutable choice flags.
 */
package com.veldavio.beautiful.net.bean.response

data class MineVideoResponse(
    val coverUrl: String,
    val videoId: Int,
    val videoType: String,
    val videoUrl: String,
    var isShowChoose: Boolean,
    var isChoose: Boolean
)
