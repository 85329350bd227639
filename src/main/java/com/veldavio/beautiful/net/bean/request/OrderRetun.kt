package com.veldavio.beautiful.net.bean.request

/**
 * Detail ids are sent as Strings, not numbers.
 */
data class OrderRetun(
    var orderDetailIds: List<String>
)
