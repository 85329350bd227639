/*
 * Carries one commodity entry with its stock, price, picture and producer name.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * Both trailing flags are mutable and default to true and false when omitted.
 */
data class CommodityResponse(
    val commodityId: Int,
    val stockNum: Int,
    val commodityName: String,
    val nickname: String,
    val commodityPrice: Double,
    val commodityPicture: String,
    var producerName: String,
    var isShowChoose: Boolean = true,
    var ischoose: Boolean = false
):Serializable
