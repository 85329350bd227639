/*
 * Sets a new password using the phone number and its validation code, without the old password.
 */
package com.veldavio.beautiful.net.bean.request

data class PasswordForgotRequest(
    val phoneNumber: String,//  手机号
    val validateCode: String,//  验证码
    val newPassword: String//  新密码
)
