package com.veldavio.beautiful.net.bean.response

/**
 * app 版本更新
 */
data class AppVersionBean(
    val latestAppVersion: LatestAppVersion,
    val userClientForceStatus: Boolean
)
