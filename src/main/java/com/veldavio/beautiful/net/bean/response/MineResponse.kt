/*
 * Holds two mutable lists of CommonVideo, one for common videos and one for culture videos.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class MineResponse(
    val commonVideos: MutableList<CommonVideo>, val cultureVideos: MutableList<CommonVideo>
) : Serializable
