/*
 * Pairs a list of Video items with an integer total show count.
 */
package com.veldavio.beautiful.net.bean.response

data class ShowsVideoResponse(
    val totalShowNum: Int,
    val videos: List<Video>,
)
