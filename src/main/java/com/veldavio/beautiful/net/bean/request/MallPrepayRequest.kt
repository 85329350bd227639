/*
 * Pairs an order number with a pay type as two immutable strings.
 */
package com.veldavio.beautiful.net.bean.request

data class MallPrepayRequest(
    val orderNo:String,
    val payType:String,
)
