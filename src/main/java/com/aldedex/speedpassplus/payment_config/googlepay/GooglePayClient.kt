/*
 * Asks Google Pay whether the device can pay with the configured payment methods and reports a yes
 * or no to a callback. isGooglePayReadyToPayWith builds a payments client for the constant
 * environment and sends the request from buildIsReadyToPayRequest. The answer arrives
 * asynchronously when the task completes.
 */
package com.aldedex.speedpassplus.payment_config.googlepay

import android.content.Context
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayConstants.PAYMENTS_ENVIRONMENT
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayConstants.SUPPORTED_METHODS
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

class GooglePayClient {

    interface IsGooglePayReadyResult {
        fun onResult(isReady: Boolean)
    }

    /**
     * Returns at once; the listener fires later, on task completion, and gets false when the check
     * fails with an ApiException.
     */
    fun isGooglePayReadyToPayWith(context: Context, responseListener: IsGooglePayReadyResult) {
        val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(PAYMENTS_ENVIRONMENT)
                .build()
        val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(context, walletOptions)
        val request = buildIsReadyToPayRequest()

        paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
            try {
                val result = task.getResult(ApiException::class.java)

                responseListener.onResult(result!!)
            } catch (e: ApiException) {
                responseListener.onResult(false)
            }
        }
    }

    /**
     * Lists only the methods in SUPPORTED_METHODS; no card networks are added here, unlike the
     * request built in GooglePayPayment.
     */
    private fun buildIsReadyToPayRequest(): IsReadyToPayRequest {
        return IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethods(SUPPORTED_METHODS)
                .build()
    }
}
