/*
 * Moshi-mapped request naming a user payment source and which fields to query, by default balance,
 * cardId and tokenBasedDetails.
 */
package com.p97.components.wallets.network.request

import com.squareup.moshi.Json

data class PrePaidCardInfoRequest(
    @Json(
        name = "userPaymentSourceId"
    )
    val userPaymentSourceId: Int,
    @Json(
        name = "query"
    )
    var query: MutableList<String> = mutableListOf("balance", "cardId", "tokenBasedDetails")
)
