package com.veldavio.beautiful.net.bean.response

/**
 * description ：预下单
 */
data class MallApplyResponse(
    val expiredTime: String,
    val orderNo: String,
    val totalAmount: Int
)
