/*
 * Defines a closed set of events, where singleton objects signal plain actions and data classes
 * carry the entered text or error string.
 */
package com.p97.pelsania.more.ui.setting.discount.addcard

/**
 * Being sealed, a when expression over these events can be exhaustive without an else branch.
 */
sealed class AddFuelDiscountEvent {
    object AddCardClicked : AddFuelDiscountEvent()
    object ContinuePressed : AddFuelDiscountEvent()
    object AddedWallet : AddFuelDiscountEvent()
    data class ErrorOccurred(val error: String) : AddFuelDiscountEvent()
    object ErrorContinuePressed : AddFuelDiscountEvent()
    data class PinChanged(val pin: String) : AddFuelDiscountEvent()
    data class CardNumberChanged(val cardNumber: String) : AddFuelDiscountEvent()
}
