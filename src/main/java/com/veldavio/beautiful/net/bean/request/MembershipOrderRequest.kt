/*
 * Wraps a single non-null settingId string in an immutable data class.
 */
package com.veldavio.beautiful.net.bean.request

data class MembershipOrderRequest(
    val settingId:String,
)
