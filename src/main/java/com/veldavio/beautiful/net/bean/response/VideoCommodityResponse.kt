/*
 * Holds one commodity linked to a video, with its category, price and seller name and avatar.
 */
package com.veldavio.beautiful.net.bean.response

data class VideoCommodityResponse(
    val categoryName: String,
    val commodityId: Int,
    val commodityName: String,
    val commodityPicture: String,
    val commodityPrice: Double,
    val nickname: String,
    val avatar: String
)
