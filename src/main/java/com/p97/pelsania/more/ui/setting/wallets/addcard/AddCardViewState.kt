/*
 * Holds the add-card form's state as one immutable value: card rules (type, pattern, format,
 * accepted lengths, Luhn and expiry flags, CVV length), the entered fields, per-field empty and
 * error flags, and loading, success, focus and wallet context. Equality is written by hand because
 * the data-class default would compare the cardLength array by reference, not by contents.
 */
package com.p97.pelsania.more.ui.setting.wallets.addcard

import com.p97.components.wallets.network.response.CoFPaymentCard

/**
 * With the defaults, a new state has empty text fields, accepts 16-digit numbers, expects a
 * 4-digit CVV, has both luhn and expire set, and is not loading.
 */
data class AddCardViewState(
    val cardType: String = "",
    val pattern: String = "",
    val format: String = "/(\\d{1,4})/g",
    val cardLength: Array<Int> = arrayOf(16),
    val cardImageUrl: String = "",
    val luhn: Boolean = true,
    val expire: Boolean = true,
    val cvvLength: Int = 4,
    val cardNumber: String = "",
    val formattedCardNumber: String = "",
    val expDate: String = "",
    val cvv: String = "",
    val zipCode: String = "",
    val city: String = "",
    val state: String = "",
    val error: String? = null,
    val isLoading: Boolean = false,
    val isCardNumberFieldEmpty: Boolean = false,
    val cardNumberError: Boolean = false,
    val isExpDateFieldEmpty: Boolean = false,
    val expDateError: Boolean = false,
    val isCvvFieldEmpty: Boolean = false,
    val cvvError: Boolean = false,
    val isZipCodeFieldEmpty: Boolean = false,
    val zipCodeError: Boolean = false,
    val showSuccessAlert: Boolean = false,
    val userPaymentId: Int = 0,
    val cofCardList: List<CoFPaymentCard> = listOf(),
    val walletType: String = "",
    val isFromWalletFlow: Boolean = true,
    val moveNextFocus: Boolean = false,
    val doneFocus: Boolean = false,
) {
    /**
     * Compares all 32 properties. Strings use contentEquals, so two null errors count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AddCardViewState
        if (!cardNumber.contentEquals(other.cardNumber)) return false
        if (!formattedCardNumber.contentEquals(other.formattedCardNumber)) return false
        if (!cardType.contentEquals(other.cardType)) return false
        if (!pattern.contentEquals(other.pattern)) return false
        if (!format.contentEquals(other.format)) return false
        if (!expDate.contentEquals(other.expDate)) return false
        if (!cardImageUrl.contentEquals(other.cardImageUrl)) return false
        if (!city.contentEquals(other.city)) return false
        if (!state.contentEquals(other.state)) return false
        if (!error.contentEquals(other.error)) return false
        if (isLoading != other.isLoading) return false
        if (luhn != other.luhn) return false
        if (expire != other.expire) return false
        if (cvvLength != other.cvvLength) return false
        if (isCardNumberFieldEmpty != other.isCardNumberFieldEmpty) return false
        if (cardNumberError != other.cardNumberError) return false
        if (isExpDateFieldEmpty != other.isExpDateFieldEmpty) return false
        if (expDateError != other.expDateError) return false
        if (isCvvFieldEmpty != other.isCvvFieldEmpty) return false
        if (cvvError != other.cvvError) return false
        if (isZipCodeFieldEmpty != other.isZipCodeFieldEmpty) return false
        if (zipCodeError != other.zipCodeError) return false
        if (!cvv.contentEquals(other.cvv)) return false
        if (!zipCode.contentEquals(other.zipCode)) return false
        // Compares array contents. For example, two separate arrayOf(16) instances match here,
        // though == on the arrays themselves would not.
        if (!cardLength.contentEquals(other.cardLength)) return false
        if (showSuccessAlert != other.showSuccessAlert) return false
        if (userPaymentId != other.userPaymentId) return false
        // List equality checks the cards element by element, so the result depends on
        // CoFPaymentCard's own equals.
        if (cofCardList != other.cofCardList) return false
        if (isFromWalletFlow != other.isFromWalletFlow) return false
        if (!walletType.contentEquals(other.walletType)) return false
        if (moveNextFocus != other.moveNextFocus) return false
        if (doneFocus != other.doneFocus) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built only from cardLength's contents. States that are equal always have
        // equal cardLength contents, so they get equal hashes. States that differ only in other
        // fields share a hash.
        return cardLength.contentHashCode()
    }
}
