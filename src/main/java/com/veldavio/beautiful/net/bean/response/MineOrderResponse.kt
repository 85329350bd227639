/*
 * Describes one placed order with its shop, commodities, amounts, status and times, and implements
 * Serializable so the whole object can go through Java serialization.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * downTime and orderAddress are vars that can change after construction, and orderAddress may be
 * null.
 */
data class MineOrderResponse(
    val commodities: List<Commodity>,
    val commodityAmount: Double,
    val createTime: String,
    val expiredTime: String,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: String,
    val shopId: Int,
    val shopName: String,
    val thankAmount: Double,
    val totalAmount: Double,
    var downTime: Long,
    var orderAddress: OrderAddressBean?
) : Serializable
