/*
 * Holds a show's music, cover and video URLs with its integer video id.
 */
package com.veldavio.beautiful.net.bean.response

data class ShowDetail(
    val bgMusicUrl: String,
    val coverUrl: String,
    val videoId: Int,
    val videoUrl: String
)
