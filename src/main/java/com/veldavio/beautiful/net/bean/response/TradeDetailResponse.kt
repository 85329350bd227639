/*
 * Describes one trade with a Double amount and string fields; Serializable lets instances go
 * through Java serialization.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class TradeDetailResponse(
    val tradeAmount: Double,
    val tradeDesc: String,
    val tradeType: String,
    val tradeTime :String,//交易时间
    val payType :String//支付方式
) : Serializable//可序列化
