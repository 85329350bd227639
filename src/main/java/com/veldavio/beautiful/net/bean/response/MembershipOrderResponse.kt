/*
 * Carries a membership order's number, total amount and expiry time, all as strings.
 */
package com.veldavio.beautiful.net.bean.response

data class MembershipOrderResponse(
    val expiredTime: String,
    val orderNo: String,
    val totalAmount: String
)
