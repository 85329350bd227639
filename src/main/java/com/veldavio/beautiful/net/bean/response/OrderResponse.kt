/*
 * Response bean carrying a new order's number, total amount and expiry time.
 */
package com.veldavio.beautiful.net.bean.response

data class OrderResponse(
    val expiredTime: String,
    val orderNo: String,
    val totalAmount: Double
)
