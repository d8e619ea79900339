/*
 * Wraps a BiometricPrompt tied to an activity or fragment and reports each outcome as a
 * BiometricStatus to one callback. Either constructor builds the prompt once, so authenticate()
 * can show it again with new texts.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executors

class BiometricAuthenticator {
    private var biometricPrompt: BiometricPrompt

    constructor(fragmentActivity: FragmentActivity, callback: (BiometricStatus) -> Unit) {
        biometricPrompt =
            BiometricPrompt(
                fragmentActivity,
                Executors.newSingleThreadExecutor(),
                getAuthenticationCallbackObject(callback)
            )
    }

    constructor(fragment: Fragment, callback: (BiometricStatus) -> Unit) {
        biometricPrompt =
            BiometricPrompt(
                fragment,
                Executors.newSingleThreadExecutor(),
                getAuthenticationCallbackObject(callback)
            )
    }

    private fun getAuthenticationCallbackObject(callback: (BiometricStatus) -> Unit) =
        object : BiometricPrompt.AuthenticationCallback() {
            // Every error, including a cancel through the negative button, becomes ERROR; the
            // error code and text are dropped.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                callback(BiometricStatus.ERROR)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                callback(BiometricStatus.SUCCESS)
            }
        }

    fun authenticate(title: String, description: String, negativeText: String) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setNegativeButtonText(negativeText)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
}
