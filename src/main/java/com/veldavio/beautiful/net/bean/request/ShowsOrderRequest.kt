/*
 * Several video ids travel together in one String rather than a list.
 */
package com.veldavio.beautiful.net.bean.request

data class ShowsOrderRequest(
    val videoIds: String
)
