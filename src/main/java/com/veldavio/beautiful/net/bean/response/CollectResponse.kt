/*
 * Immutable record that joins one commodity, its shop, a video and a person's avatar and nickname.
 */
package com.veldavio.beautiful.net.bean.response

/**
 * Equality and copy cover all fifteen properties, and none is nullable, so every value must be
 * supplied.
 */
data class CollectResponse(
    val avatar: String,
    val categoryName: String,
    val commodityId: Int,
    val commodityName: String,
    val commodityPicture: String,
    val commodityPrice: Double,
    val coverUrl: String,
    val description: String,
    val nickname: String,
    val score: Double,
    val shopIcon: String,
    val shopId: String,
    val shopName: String,
    val videoId: Int,
    val videoType: String
)
