/*
 * Wraps a reassignable, mutable list of CommodityResponse entries and is marked Serializable.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class AddGoodsBean(
    var list: MutableList<CommodityResponse>
):Serializable
