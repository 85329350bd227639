/*
 * Groups a Shop list, order type, address id and cart flag immutably.
 */
package com.veldavio.beautiful.net.bean.request

data class MallApplyRequest(
    val shops:List<Shop>,
    val orderType:String,
    val addressId: Int,
    val fromCart:Boolean,
)
