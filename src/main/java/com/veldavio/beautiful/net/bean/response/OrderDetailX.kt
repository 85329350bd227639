/*
 * Response bean for one order's detail: its goods, amounts, shop, status, tracking number and
 * delivery packages.
 */
package com.veldavio.beautiful.net.bean.response

/**
 * Only expiredTime and packages are var, and packages is also a mutable list, so these two can
 * change after construction.
 */
data class OrderDetailX(
    val commodities: List<Commodity>,//订单内商品信息
    val commodityAmount: Double,//商品总金额
    val expressName: String,//物流
    val orderId: Int,
    val orderNo: String,//订单编号
    val createTime: String,
    val orderStatus: String,
    val shopId: Int,//店铺编号
    val shopName: String,//店铺名称
    val thankAmount: Double,
    val totalAmount: Double,//总金额
    val trackingNo: String,
    var expiredTime:String,
    var packages: MutableList<DeliveryInfoResponse>
)
