/*
 * Defines the offers screen's state, whose defaults describe a signed-out user with no offers, and
 * the events that update it.
 */
package com.p97.pelsania.offers.ui

import com.p97.components.offers.data.Offers

/** What the offers screen shows; its view model updates it. */
data class OffersViewState(
    val isAuthorized: Boolean = false,
    val isLoading: Boolean = false,
    val offers: List<Offers> = emptyList(),
    val clickedOffer: Offers? = null,
    val isInstantSavings: Boolean = false,
    val isBaseOffer: Boolean = false,
    val isStationIdEmpty: Boolean = true,
    val error: String? = null,
)

/** What happens on the offers screen, handed to its view model. */
sealed class OffersEvent {
    /**
     * clickedOffer is nullable, so the event can carry no offer.
     */
    data class OfferItemClicked(val clickedOffer: Offers?) : OffersEvent()
    data class PreferredPayment(val isInstantSavings: Boolean) : OffersEvent()
    /**
     * Carries a newly loaded offer list, while Error below carries only a message string.
     */
    data class Success(val offerList: List<Offers>) : OffersEvent()
    /**
     * A singleton, so every pull-to-refresh is the same event instance.
     */
    object PullToRefresh : OffersEvent()
    data class Error(val error: String) : OffersEvent()
}
