/*
 * Holds the text of one comment as a single immutable string.
 */
package com.veldavio.beautiful.net.bean.request

data class VideoCommentRequest(
    val commentContent: String
)
