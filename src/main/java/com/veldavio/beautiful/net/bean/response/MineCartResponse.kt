/*
 * Groups cart commodities under one shop with its status fields; only thankAmount can be
 * reassigned after construction.
 */
package com.veldavio.beautiful.net.bean.response

data class MineCartResponse(
    val commodities: List<Commodity>,
    val shopId: Int,
    val shopName: String,
    val shopStatus: String,
    val enabledStatus: Boolean,
    var thankAmount: Double,
)
