/*
 * Pairs a video id with its cover image URL, and is Serializable.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class CommonVideo(
    val coverUrl: String,
    val videoId: Int
): Serializable
