/*
 * Read-only detail of one question: its Int id, title and content text.
 */
package com.veldavio.beautiful.net.bean.response

data class QuestionsDetailResponse(
    val content: String,
    val questionId: Int,
    val title: String
)
