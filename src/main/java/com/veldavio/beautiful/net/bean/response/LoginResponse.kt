/*
 * Login result carrying the issued access token and a membership status flag.
 */
package com.veldavio.beautiful.net.bean.response

data class LoginResponse(
    val accessToken: String,
    val membershipStatus: Boolean
)
