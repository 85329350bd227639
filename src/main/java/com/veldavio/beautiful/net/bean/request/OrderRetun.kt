package com.veldavio.beautiful.net.bean.request

/**
 * Detail ids are sent as Strings, not numbers, and the list is mutable.
 */
data class OrderRetun(
    var orderDetailIds: MutableList<String>
)
