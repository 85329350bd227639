/*
 * Immutable, Serializable set of three Double rates, compared field by field as a data class.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class DepositRule(
    val firstRate: Double,
    val secondRate: Double,
    val thirdRate: Double
) :Serializable
