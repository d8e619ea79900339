/*
 * Data class where responseMessage must be given and is non-null, while responseCode and
 * cardDetail default to null.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

import com.aldedex.speedpassplus.data.remote.model.PaymentCard

data class VaultData(
    var responseMessage: String,
    var responseCode: String? = null,
    var cardDetail: PaymentCard? = null
)
