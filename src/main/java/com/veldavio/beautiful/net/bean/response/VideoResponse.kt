/*
 * Holds a lightweight video entry with a cover image, id and type.
 */
package com.veldavio.beautiful.net.bean.response

data class VideoResponse(
    val coverUrl: String,
    val videoId: Int,
    val videoType: String
)
