/*
 * Groups a user profile, a store, supported funding entries, offers, loyalty cards and an optional
 * coordinate pair into one immutable-by-default data object.
 */
package com.p97.pelsania.home.model

import com.p97.components.offers.data.Offers
import com.p97.components.stores.data.store.Store
import com.p97.components.wallets.network.response.SupportedFunding

/**
 * loyaltyCards has no default, so every constructor call must pass it; stationDetails, latitude
 * and longitude are var and may be replaced after construction.
 */
data class HomeInfoResponse(
    val userProfile: UserProfile? = null,
    var stationDetails: Store? = null,
    val wallets: List<SupportedFunding> = emptyList(),
    val offers: List<Offers> = emptyList(),
    val loyaltyCards: List<LoyaltyCard>,
    var latitude: Double? = null,
    var longitude: Double? = null
) {

    /**
     * All fields default to null, and only firstName can be reassigned.
     */
    data class UserProfile(
        val emailAddress: String? = null,
        var firstName: String? = null,
        val lastName: String? = null,
        val userId: String? = null,
        val barCodeImageUrl: String? = null,
        val barcodeNumbers: String? = null
    )

    /**
     * isActive starts false when omitted; it and mainDisplayText are the only mutable fields.
     */
    data class LoyaltyCard(
        val loyaltyCardId: String? = null,
        var mainDisplayText: String? = null,
        val secondaryDisplayText: String? = null,
        var isActive: Boolean = false,
        val loyaltyProgramId: String? = null,
        val barCode: String? = null,
        val loyaltyProgramName: String? = null,
        val loyaltyProgramType: String? = null
    )
}
