/*
 * Holds an integer countdown with a pictures string; data-class equality compares both.
 */
package com.veldavio.beautiful.net.bean.response

data class ScreenResponse(
    val countdown: Int,
    val pictures: String
)
