/*
 * Immutable bundle of the description, video, cover and music URLs, music name and commodity ids.
 */
package com.veldavio.beautiful.net.bean.request

data class VideoRequest(
    val description: String,
    val videoUrl: String,
    val coverUrl: String,
    val bgMusicUrl: String,
    val bgMusicName:String,
    val commodityIds: List<String>
)
