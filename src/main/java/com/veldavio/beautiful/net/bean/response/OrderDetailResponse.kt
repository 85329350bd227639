/*
 * Immutable pairing of an OrderAddress with an OrderDetailX value.
 */
package com.veldavio.beautiful.net.bean.response

data class OrderDetailResponse(
    val orderAddress: OrderAddress,
    val orderDetail: OrderDetailX
)
