/*
 * Mutable account profile reply: every field is a non-null var, the default address nests an
 * AddressResponse, and expirationDate stays a String.
 */
package com.veldavio.beautiful.net.bean.response

data class ProfileResponse(
    var accountType: String,
    var age: Int,
    var avatar: String,
    var nickname: String,
    var phoneNumber: String,
    var signature: String,
    var defaultAddress: AddressResponse,
    var wxBindStatus: Boolean,
    var wxNickname: String,
    var wxAvatar: String,
    var membershipStatus: Boolean,
    var expirationDate: String,
    var memberLevel: Int
)
