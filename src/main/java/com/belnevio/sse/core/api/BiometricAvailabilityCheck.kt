/*
 * Checks that biometric authentication can run on this device and, if so, shows the given prompt,
 * whose outcome reaches the supplied callback. The checks run in a fixed order: hardware, then a
 * secure lock screen, then enrolment. The first failure comes back as an unsuccessful result
 * carrying its InMobileException.
 */
package com.belnevio.sse.core.api

import android.app.KeyguardManager
import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InMobileException
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope

internal class BiometricAvailabilityCheck(
    private val activity: FragmentActivity,
    private val callback: DeviceAccessBiometricsCallback,
    private val promptInfo: BiometricPrompt.PromptInfo,
) : suspend (CoroutineScope) -> InMobileResult<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): InMobileResult<Boolean> {
        try {
            val executor = Executors.newSingleThreadExecutor()
            // The prompt is built before any check, on a new single-thread executor that runs the
            // callback.
            val biometricPrompt = BiometricPrompt(activity, executor, callback)
            val canAuthenticate = BiometricManager.from(MMECore.instance.appContext).canAuthenticate()
            when (canAuthenticate) {
                // Only these two codes stop here, and NONE_ENROLLED is checked after the lock
                // screen, so a device lacking both reports 1470; any other code falls through to
                // authenticate.
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                    throw InMobileException(
                        "HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE",
                        "1469",
                        "Biometric hardware is not available",
                    )
            }
            // A missing keyguard service counts as an unsecured lock screen
            val keyguardManager =
                MMECore.instance.appContext.getSystemService(Context.KEYGUARD_SERVICE) as
                    KeyguardManager?
            check(keyguardManager != null && keyguardManager.isKeyguardSecure) {
                // Throwing inside check's lazy message lambda raises InMobileException instead of
                // IllegalStateException, so the catch below handles it.
                throw InMobileException(
                    "LOCK_SCREEN_SECURITY_NOT_ENABLED",
                    "1470",
                    "Lock screen is not enabled",
                )
            }
            check(canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                throw InMobileException(
                    "NO_ENROLLED_BIOMETRIC",
                    "1471",
                    "There is no enrolled supported biometrics on the device",
                )
            }
            biometricPrompt.authenticate(promptInfo)
            // True means the prompt was started, not that the user authenticated.
            return InMobileResult(true, true)
        } catch (exception: InMobileException) {
            return InMobileResult(result = false, error = exception)
        }
    }
}
