/*
 * Read-only prepay reply in which every field, timestamp included, is a String.
 */
package com.veldavio.beautiful.net.bean.response

/**
 * Backticks let a field be named package, a Kotlin keyword.
 */
data class PrepayResponse(
    val appId: String,
    val nonceStr: String,
    val `package`: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val signStr: String,
    val timestamp: String
)
