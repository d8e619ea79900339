/*
 * Input for card updates, where screenType decides whether the billing address is included.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields

data class UpdateCardParams(
    val cardMuid: String,
    val creditCardsFields: CreditCardFields,
    val screenType: String
)
