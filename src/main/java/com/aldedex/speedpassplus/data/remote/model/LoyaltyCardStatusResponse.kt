/*
 * Carries a success flag, a response ID and an optional list of loyalty cards.
 */
package com.aldedex.speedpassplus.data.remote.model

data class LoyaltyCardStatusResponse(

    var isSuccessful: Boolean = false,

    var responseID: String? = null,

    var data: ArrayList<LoyaltyCard>? = null
)
