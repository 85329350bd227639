/*
 * Bundles audiences, comments and a ShowDetail; only onlineNum is var, so it can be reassigned.
 */
package com.veldavio.beautiful.net.bean.response

data class StageHomeResponse(
    val audiences: List<String>,
    val comments: List<String>,
    val showDetail: ShowDetail,
    var onlineNum: Int
)
