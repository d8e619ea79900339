/*
 * Shared Google Pay settings: the production environment, US dollar currency, four accepted card
 * networks and two allowed payment methods, read by GooglePayClient and GooglePayPayment.
 */
package com.aldedex.speedpassplus.payment_config.googlepay

import com.google.android.gms.wallet.WalletConstants

object GooglePayConstants {
    const val GATEWAY_TOKENIZATION_NAME = "firstdata"
    const val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION
    const val CURRENCY_CODE = "USD"
    val SUPPORTED_NETWORKS = listOf(
            WalletConstants.CARD_NETWORK_AMEX,
            WalletConstants.CARD_NETWORK_DISCOVER,
            WalletConstants.CARD_NETWORK_VISA,
            WalletConstants.CARD_NETWORK_MASTERCARD
    )

    val SUPPORTED_METHODS = listOf(
            WalletConstants.PAYMENT_METHOD_CARD,
            WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
    )
}
