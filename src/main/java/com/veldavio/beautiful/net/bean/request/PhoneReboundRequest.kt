/*
 * Moves the account to a new phone number, needing a code from both the old and the new phone.
 */
package com.veldavio.beautiful.net.bean.request

data class PhoneReboundRequest(
    val validateCode: String,//  旧手机验证码
    val newPhoneNumber: String,//  新手机号
    val newPhoneValidateCode: String//  验证码
)
