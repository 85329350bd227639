/*
 * Defaults let a Shop be built with no arguments, and commodities may then be null.
 */
package com.veldavio.beautiful.net.bean.request

data class Shop(
    var shopId: Int = 0,
    var thankAmount: Double = 0.0,
    var commodities: MutableList<Commodity>? = null
)
