/*
 * Changes the password by giving the old one, unlike PasswordForgotRequest, which uses a phone
 * code.
 */
package com.veldavio.beautiful.net.bean.request

data class PasswordRequest(
    val oldPassword: String,//  原密码
    val newPassword: String//  新密码
)
