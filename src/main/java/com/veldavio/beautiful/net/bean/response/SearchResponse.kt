/*
 * Describes one commodity entry by category, id, name, picture and a score.
 */
package com.veldavio.beautiful.net.bean.response

data class SearchResponse (
    val categoryName: String,
    val commodityId: Long,
    val commodityName: String,
    val commodityPicture: String,
    val commodityPrice: String,
    val score: Double
)
