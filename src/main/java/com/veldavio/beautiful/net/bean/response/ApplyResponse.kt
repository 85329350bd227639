/*
 * Immutable shop application details: contact, address, licence picture, shop name and status, all
 * strings.
 */
package com.veldavio.beautiful.net.bean.response

data class ApplyResponse(
    val contactName: String,
    val contactPhone: String,
    val detailAddress: String,
    val licencePicture: String,
    val shopName: String,
    val shopStatus: String
)
