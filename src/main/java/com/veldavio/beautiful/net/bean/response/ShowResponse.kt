package com.veldavio.beautiful.net.bean.response

/**
 * One show entry; as a data class, entries are equal only when all six fields match.
 */
data class ShowResponse(
    val avatar: String,//用户头像
    val coverUrl: String,//视频封面
    val description: String,//视频描述
    val nickname: String,//用户昵称
    val videoId: Int,//视频id
    val videoType: String,//视频类型
)
