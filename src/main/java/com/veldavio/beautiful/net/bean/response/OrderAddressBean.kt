/*
 * Mutable class with the same six address fields as OrderAddress, marked Serializable so Java
 * serialization can carry it.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class OrderAddressBean(
    var contactName: String,
    var contactPhone: String,
    var province: String,
    var district: String,
    var city: String,
    var detailAddress: String
) : Serializable
