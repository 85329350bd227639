/*
 * Immutable, Serializable deposit record pairing Double amounts with integer identifiers and a
 * year.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

data class Deposit(
    val depositAmount: Double,
    val depositId: Int,
    val rewardAmount: Double,
    val payAmount: Double,
    val settingId: Int,
    val year: Int
) :Serializable
