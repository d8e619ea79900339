package com.p97.pelsania.more.ui.setting.discount

/** One fuel discount card on the user's account. */
data class MultiLoyaltyProfile(
    val cardNumber: String,
)

/** What the fuel discount screen shows: the user's fuel discount cards. */
data class FuelDiscountViewState(
    val multiLoyaltyProfiles: List<MultiLoyaltyProfile> = emptyList(),
)

/** What happens on the fuel discount screen, handed on through obtainEvent. */
sealed class FuelDiscountEvent {
    /** Load the cards again: on a pull to refresh and each time the screen resumes. */
    object Refresh : FuelDiscountEvent()
}
