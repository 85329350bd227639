/*
 * Serializable address record; only defaultStatus is var, so the default flag can change in place.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class AddressResponse(
    val addressId: Int,
    val city: String,
    val contactName: String,
    val contactPhone: String,
    var defaultStatus: Boolean,
    val detailAddress: String,
    val district: String,
    val province: String
):Serializable
