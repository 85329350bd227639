/*
 * Immutable holder for one commodity entry with its shop, price text, score and like flag.
 */
package com.veldavio.beautiful.net.bean.response

/**
 * As a data class, equality, hashCode and copy cover all ten properties.
 */
data class CategoryResponse(
    val categoryName: String,
    val commodityId: Long,
    val commodityName: String,
    val commodityPicture: String,
    val commodityPrice: String,
    val likeStatus: Boolean,
    val score: Double,
    val shopIcon: String,
    val shopId: Int,
    val shopName: String
)
