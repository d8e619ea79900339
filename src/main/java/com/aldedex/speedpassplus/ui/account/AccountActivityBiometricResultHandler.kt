/*
 * Adapts an account view model into a one-argument callback, so every biometric status passed in
 * reaches onFingerprintResult unchanged.
 */
package com.aldedex.speedpassplus.ui.account

import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricStatus

/**
 * Passes the biometric result straight to the view model.
 */
internal class AccountActivityBiometricResultHandler(
    private val model: AccountViewModel
) : Function1<BiometricStatus, Unit> {
    override fun invoke(status: BiometricStatus) {
        model.onFingerprintResult(status)
    }
}
