/*
 * Immutable address record with contact name and phone plus province, city, district and detail
 * address.
 */
package com.veldavio.beautiful.net.bean.response

data class OrderAddress(
    val city: String,
    val contactName: String,
    val contactPhone: String,
    val detailAddress: String,
    val district: String,
    val province: String
)
