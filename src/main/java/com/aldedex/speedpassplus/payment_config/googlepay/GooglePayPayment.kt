/*
 * Builds the PaymentDataRequest that starts a Google Pay checkout for a given gateway merchant id.
 * It asks for an email but no phone or shipping address, leaves the total unknown in the shared
 * currency, and limits cards to the constant networks and methods. Gateway tokenization is set so
 * the returned token is addressed to the payment gateway.
 */
package com.aldedex.speedpassplus.payment_config.googlepay

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayConstants.CURRENCY_CODE
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayConstants.SUPPORTED_METHODS
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayConstants.SUPPORTED_NETWORKS
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants

object GooglePayPayment {
    /**
     * The price status is not currently known, so no total price is set and the sheet shows no
     * fixed amount.
     */
    private fun getTransactionInfo(): TransactionInfo {
        return TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN)
                .setCurrencyCode(CURRENCY_CODE)
                .build()
    }

    fun createPaymentDataRequest(merchantId: String): PaymentDataRequest {
        val builder = PaymentDataRequest.newBuilder()
                .setPhoneNumberRequired(false)
                .setEmailRequired(true)
                .setShippingAddressRequired(false)
                .setTransactionInfo(getTransactionInfo())
                .addAllowedPaymentMethods(SUPPORTED_METHODS)
                .setCardRequirements(CardRequirements.newBuilder()
                        .addAllowedCardNetworks(SUPPORTED_NETWORKS)
                        .build())

        // Gateway tokenization carries the gateway name and the caller's merchantId as parameters;
        // an empty merchantId is passed through without a check.
        builder.setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(
                        WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "firstdata")
                .addParameter("gatewayMerchantId", merchantId)
                .build())
        return builder.build()
    }
}
