/*
 * Sealed set of events for adding a gift card; three data classes carry values, while the other
 * five are stateless singleton objects.
 */
package com.p97.pelsania.more.ui.setting.wallets.addgiftcard

sealed class AddGiftCardEvent {
    /**
     * The payment id is nullable, so a receiver must handle an AddedWallet with no id.
     */
    data class AddedWallet(val userPaymentId:Int?):AddGiftCardEvent()
    object AddGiftCard : AddGiftCardEvent()
    data class CardNumberChanged(val cardNumber: String) : AddGiftCardEvent()
    data class PinChanged(val pin: String) : AddGiftCardEvent()
    object FocusChanged : AddGiftCardEvent()
    object ContinuePressed : AddGiftCardEvent()
    object AddGiftCardApi : AddGiftCardEvent()
    object GetSupportedCoFCardTypes : AddGiftCardEvent()
}
