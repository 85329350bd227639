/*
 * Pairs a word string with a prob score and the Rect for it.
 */
package com.veldavio.beautiful.net.bean.response

data class Ret(
    val prob: Double,
    val rect: Rect,
    val word: String
)
