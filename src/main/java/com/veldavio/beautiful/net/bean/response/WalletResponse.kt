/*
 * Holds the wallet balance, a deposit rule and lists of deposit and membership options.
 */
package com.veldavio.beautiful.net.bean.response

import java.io.Serializable

/**
 * Java serialization works only if DepositRule and Deposit are serializable too.
 */
data class WalletResponse(
    val balance: Double,
    val depositRuleVO: DepositRule,
    val deposits: MutableList<Deposit>,
    val membershipSettings: MutableList<Deposit>
) : Serializable
