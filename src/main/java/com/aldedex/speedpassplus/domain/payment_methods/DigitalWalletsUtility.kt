/*
 * Turns the callback-based readiness checks for Google Pay and Samsung Pay into suspend functions
 * that use the application context. Each check creates the wallet client and passes a one-shot
 * listener. It then suspends until that listener resumes the coroutine with a status value.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import android.app.Application

import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayClient
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayImplementation
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatusResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class DigitalWalletsUtility @Inject constructor(
        @ApplicationContext var context: Application) {

    suspend fun checkGooglePay(): GooglePayStatus = suspendCancellableCoroutine {
        GooglePayClient().isGooglePayReadyToPayWith(context, object : GooglePayClient.IsGooglePayReadyResult {
            override fun onResult(isReady: Boolean) {
                // A true result maps to READY and a false result to NOT_READY.
                val googlePayStatus = if (isReady) GooglePayStatus.READY else GooglePayStatus.NOT_READY
                it.resume(googlePayStatus)
            }
        })
    }

    suspend fun checkSamsungPayStatus(): SamsungPayStatus = suspendCancellableCoroutine {
        SamsungPayImplementation().getSamsungPayStatus(context, object : SamsungPayStatusResponse {
            override fun onSuccess() {
                it.resume(SamsungPayStatus.Ready)
            }

            override fun onFailure(samsungPayStatus: SamsungPayStatus) {
                // A failure passes on the specific status from the Samsung Pay library unchanged,
                // rather than a single generic value.
                it.resume(samsungPayStatus)
            }
        })
    }

}
