/*
 * Carries one product review: commodity id, float overall score, text, and all pictures in a
 * single String.
 */
package com.veldavio.beautiful.net.bean.request

data class OrderCommentRequest(
    val commodityId: Long,// 商品id
    val score: Float,// 综合评分
    val commentContent: String,// 评价内容
    val commentPictures: String// 评价图片
)
