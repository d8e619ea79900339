/*
 * Wraps a vaulted PaymentCard with a response code and message; only cardDetail is publicly
 * readable.
 */
package com.aldedex.speedpassplus.data.ach_with_bim.model

import com.aldedex.speedpassplus.data.remote.model.PaymentCard

data class VaultAchCardResponse(
    val cardDetail: PaymentCard?,
    private val responseCode: String?,
    private val responseMessage: String?
)
