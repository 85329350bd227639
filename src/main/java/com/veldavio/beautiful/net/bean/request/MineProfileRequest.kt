/*
 * Carries four non-null profile strings; birthDate stays a plain, unparsed string.
 */
package com.veldavio.beautiful.net.bean.request

data class MineProfileRequest(
    val nickname:String,
    val avatar:String,
    val signature:String,
    val birthDate:String
)
