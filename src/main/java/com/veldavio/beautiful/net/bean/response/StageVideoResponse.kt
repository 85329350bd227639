/*
 * Bundles a VideoDetail with its Comment list; commentNum is stored separately from the list's
 * size.
 */
package com.veldavio.beautiful.net.bean.response

data class StageVideoResponse(
    val commentNum: Int,
    val comments: List<Comment>,
    val videoDetail: VideoDetail
)
