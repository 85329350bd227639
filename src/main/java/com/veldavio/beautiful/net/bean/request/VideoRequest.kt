package com.veldavio.beautiful.net.bean.request

/**
 * commodityIds is mutable, so changing it later changes equals and hashCode.
 */
data class VideoRequest(
    val description: String,
    val videoUrl: String,
    val coverUrl: String,
    val bgMusicUrl: String,
    val bgMusicName:String,
    val commodityIds: MutableList<String>
)
