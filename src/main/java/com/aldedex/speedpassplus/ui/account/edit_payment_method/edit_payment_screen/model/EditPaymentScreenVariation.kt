/*
 * Screen variants that decide which groups and delete action the binding adapters show.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model

enum class EditPaymentScreenVariation {
    WALLET,
    MASTERPASS,
    DEBIT_CREDIT,
    CHECKING,
    PELSANIA
}
