/*
 * Immutable pairing of an integer express id with its name.
 */
package com.veldavio.beautiful.net.bean.response

data class ExpressesResponse(
    val expressId: Int,
    val expressName: String
)
