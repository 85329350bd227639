/*
 * Pairs an order number with a payment type, both plain strings.
 */
package com.veldavio.beautiful.net.bean.request

data class DepositPrepayRequest(val orderNo: String, val payType: String)
