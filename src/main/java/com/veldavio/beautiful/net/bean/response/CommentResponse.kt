package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * 商品评论信息
 */
data class CommentResponse(
    var commentId: Int,//评论id
    val avatar: String,//用户头像
    val commentContent: String,//评论信息
    val commentPictures: String,//评论图片
    val createTime: String,//评论时间
    val nickname: String,//用户昵称
    val score: Float,//评分

    ):Serializable
