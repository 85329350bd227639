package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * 商品
 */
data class Commodity(
    val categoryName: String,//分类名字
    val commodityId: Long,
    val orderDetailId:Int,//订单详情id（提交订单发送此id）
    val commodityName: String,
    val commodityPicture: String,
    val commodityDescription: String,
    val commodityPrice: Double,
    val score: Double,
    val cartId:Int,//购物车id（删除提交单后的商品）
    var commodityQty:Int,//购买商品数n量
    var collectStatus:Boolean,//收藏状态
    var saleStatus:Boolean,//上下架状态
    val accountId:String,//用户id
    val nickname: String,
    val avatar: String,
    val comments: List<CommentResponse>,
    var isCheck: Boolean = false
):Serializable
