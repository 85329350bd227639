/*
 * Immutable order result whose expiry time, order number and total amount are all kept as strings.
 */
package com.veldavio.beautiful.net.bean.response

data class DepositOrderResponse(
    val expiredTime: String,
    val orderNo: String,
    val totalAmount: String
)
