/*
 * Holds the minimal data needed to play one video with its music.
 */
package com.veldavio.beautiful.net.bean.response

data class VideoDetail(
    val bgMusicUrl: String,
    val videoId: Int,
    val videoUrl: String
)
