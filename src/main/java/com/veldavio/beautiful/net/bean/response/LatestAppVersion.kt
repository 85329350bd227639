package com.veldavio.beautiful.net.bean.response

/**
 * description ：最新的App版本对象
 */
data class LatestAppVersion(
    val createTime: String,
    val description: String,
    val downloadUrl: String,
    val enabledStatus: Boolean,
    val maintainStatus: Boolean,
    val osType: String,
    val packageName: String,
    val updateTime: String,
    val versionCode: String,
    val versionId: Int
)
