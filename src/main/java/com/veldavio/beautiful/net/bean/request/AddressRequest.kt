/*
 * Holds one address as province, city, district, detail and contact name and phone, all strings,
 * plus a flag marking it as the default.
 */
package com.veldavio.beautiful.net.bean.request

data class AddressRequest(val province: String,
                          val city: String,
                          val district: String,
                          val detailAddress: String,
                          val contactName: String,
                          val contactPhone: String,
                          val defaultStatus: Boolean)
