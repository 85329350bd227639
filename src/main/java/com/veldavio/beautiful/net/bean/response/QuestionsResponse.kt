/*
 * Immutable value pairing an integer question id with its title string.
 */
package com.veldavio.beautiful.net.bean.response

data class QuestionsResponse (
    val questionId: Int,
    val title: String
)
