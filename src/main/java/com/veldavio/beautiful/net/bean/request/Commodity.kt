/*
 * Holds the same Long id and Int quantity pair as CartsRequest, as its own type.
 */
package com.veldavio.beautiful.net.bean.request

data class Commodity(val commodityId: Long, val commodityQty: Int)
