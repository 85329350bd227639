/*
 * Groups several OrderDeliverRequest packages, each with its own courier and tracking number.
 */
package com.veldavio.beautiful.net.bean.request

data class OrderLogistics(
    var packages: List<OrderDeliverRequest>
)
