/*
 * Holds a deposit's Int id and its amount as a Double.
 */
package com.veldavio.beautiful.net.bean.request

data class DepositOrderRequest (val depositId: Int, val depositAmount: Double)
