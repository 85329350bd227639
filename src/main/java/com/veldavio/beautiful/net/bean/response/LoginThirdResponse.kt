package com.veldavio.beautiful.net.bean.response

/**
 * description ：第三方登录
 */
data class LoginThirdResponse(
    val newUser: Boolean,
    val accessToken: String,
    val phoneNumber: String,
    val membershipStatus: Boolean
)
