/*
 * Immutable holder of a request id, a list of Ret entries and a success flag.
 */
package com.veldavio.beautiful.net.bean.response

data class OcrapiBean(
    val request_id: String,
    val ret: List<Ret>,
    val success: Boolean
)
