/*
 * Holds one comment's id, text and creation time string, plus the author's avatar and nickname.
 */
package com.veldavio.beautiful.net.bean.response

data class Comment(
    val avatar: String,
    val commentContent: String,
    val commentId: Int,
    val createTime: String,
    val nickname: String
)
