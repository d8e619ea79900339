/*
 * Moshi JSON body for changing a payment source's wallet field. walletField defaults to
 * "nickname", so callers normally set only the id and value.
 */
package com.p97.components.wallets.network.request

import com.squareup.moshi.Json

data class UpdateCardNameRequest(
    @Json(name = "userPaymentSourceId")
    var userPaymentSourceId: String? = null,
    @Json(name = "walletValue")
    var walletValue: String? = null,
    @Json(name = "walletField")
    var walletField: String = "nickname"
)
