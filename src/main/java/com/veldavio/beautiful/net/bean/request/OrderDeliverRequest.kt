/*
 * Describes one shipment: courier id, courier name and tracking number, all mutable.
 */
package com.veldavio.beautiful.net.bean.request

data class OrderDeliverRequest(
    var expressId: Int,
    var expressName: String,
    var trackingNo: String
)
