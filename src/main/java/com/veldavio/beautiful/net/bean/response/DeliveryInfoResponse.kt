/*
 * Mutable pair of an express name and a tracking number, with data-class equality.
 */
package com.veldavio.beautiful.net.bean.response

data class DeliveryInfoResponse(
    var expressName: String,
    var trackingNo: String
)
