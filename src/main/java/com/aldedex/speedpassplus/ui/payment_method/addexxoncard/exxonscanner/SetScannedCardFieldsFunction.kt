/*
 * Turns a scanned card into form fields. The function object is bound to an
 * ExxonCardScannerFragment, and when it is invoked with ScannedCardDetails it pushes a new
 * EmCreditCardFields holding the number, holder name and expiry into the fragment's direct-debit
 * view model.
 */
package com.aldedex.speedpassplus.ui.payment_method.addexxoncard.exxonscanner

import com.aldedex.speedpassplus.ui.payment_method.addexxoncard.model.EmCreditCardFields
import kotlin.jvm.internal.FunctionReferenceImpl
import scanner.ScannedCardDetails

class SetScannedCardFieldsFunction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ExxonCardScannerFragment::class.java,
        "setScannedCardFields",
        "setScannedCardFields(Lcom/aldedex/speedpassplus/util/scanner/EMCreditCardDetails;)V",
        0
    ), Function1<ScannedCardDetails, Unit> {
    override fun invoke(card: ScannedCardDetails) {
        // The receiver given to the constructor must be an ExxonCardScannerFragment or this cast
        // throws.
        val fragment = receiver as ExxonCardScannerFragment
        val _mode = ExxonCardScannerFragment.MODE_DEFAULT
        fragment.run {
            getDirectDebitViewModel().scannedCardFields.l(
                EmCreditCardFields().apply {
                    cardNumber = card.cardNumber
                    nameOnCard = card.holderName
                    expiryDate = card.expiryDate
                }
            )
        }
    }

}
