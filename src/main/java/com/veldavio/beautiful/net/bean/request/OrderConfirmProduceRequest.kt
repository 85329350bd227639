/*
 * Holds a single operation type as a free-form String rather than an enum.
 */
package com.veldavio.beautiful.net.bean.request

data class OrderConfirmProduceRequest(
    val operationType: String// 操作类型
)
