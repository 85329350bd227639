/*
 * Holds a rectangle's left, top, width, height and angle, all as Doubles.
 */
package com.veldavio.beautiful.net.bean.response

data class Rect(
    val angle: Double,
    val height: Double,
    val left: Double,
    val top: Double,
    val width: Double
)
