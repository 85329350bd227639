/*
 * Combines one ShopInfo with the list of Commodity entries shown alongside it.
 */
package com.veldavio.beautiful.net.bean.response

data class ShopInfoBean (
    val commodities: List<Commodity>,
    val shopInfo: ShopInfo
)
