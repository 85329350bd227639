/*
 * Pairs a commodity's Long id with an Int quantity.
 */
package com.veldavio.beautiful.net.bean.request

data class CartsRequest(val commodityId: Long, val commodityQty: Int)
