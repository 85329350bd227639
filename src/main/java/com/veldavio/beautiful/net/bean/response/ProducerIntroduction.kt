/*
 * Serializable, read-only pair of a description and a picture string.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class ProducerIntroduction(
    val description: String,
    val picture: String
) : Serializable
