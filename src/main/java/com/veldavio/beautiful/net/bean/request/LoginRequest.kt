/*
 * Holds a phone number with a login method and its parameter, all strings.
 */
package com.veldavio.beautiful.net.bean.request

data class LoginRequest(val phoneNumber: String, val loginMethod: String, val loginParam: String)
