/*
 * Adapts the biometric prompt's callbacks to a single onComplete. Success gives true with no
 * error. A terminal error gives false with a BIOMETRIC_AUTHENTICATION_ERROR exception whose code
 * is the prompt's numeric error code as text and whose details are the prompt's error string.
 */
package com.belnevio

import androidx.biometric.BiometricPrompt

/**
 * Receives the outcome of MMEManager.authenticate: true once the user is recognised, or the error
 * the prompt ended with (cancelled, locked out, no hardware...). A single failed attempt is not an
 * outcome: the prompt stays open for the next try.
 */
abstract class DeviceAccessBiometricsCallback : BiometricPrompt.AuthenticationCallback() {

    abstract fun onComplete(result: Boolean?, error: InMobileException?)

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onComplete(true, null)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onComplete(false, InMobileException("BIOMETRIC_AUTHENTICATION_ERROR", errorCode.toString(), errString.toString()))
    }
}
