/*
 * Carries the payment source id, field name (default nickname) and new value.
 */
package com.p97.components.wallets.network.request

data class V5UpdateNicknameRequest(
    val userPaymentSourceId: Int,
    val walletField: String = "nickname",
    val walletValue: String
)
