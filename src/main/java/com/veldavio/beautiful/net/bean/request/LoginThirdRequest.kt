/*
 * Holds seven non-null string fields as one immutable data class, compared by content.
 */
package com.veldavio.beautiful.net.bean.request

data class LoginThirdRequest(
    val thirdId:String,
    val unionId:String,
    val nickname:String,
    val avatar:String,
    val phoneNumber:String,
    val validateCode:String,
    val accountType:String)
