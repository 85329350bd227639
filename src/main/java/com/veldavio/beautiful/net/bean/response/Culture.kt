/*
 * Immutable culture record with four text fields, Serializable for Java object serialization.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class Culture(
    val cultureName: String,
    val culturePeriod: String,
    val description: String,
    val pictures: String
) :Serializable
