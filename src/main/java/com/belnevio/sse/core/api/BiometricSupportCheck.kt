/*
 * Reports whether the device can authenticate with biometrics, based on BiometricManager for the
 * core's app context, wrapped in an InMobileResult; the scope argument is ignored.
 */
package com.belnevio.sse.core.api

import android.os.Build
import androidx.biometric.BiometricManager
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore

internal class BiometricSupportCheck : suspend (Any?) -> InMobileResult<Boolean> {

    /**
     * Check if biometrics are supported
     */
    override suspend fun invoke(scope: Any?): InMobileResult<Boolean> {

        var success : Boolean = false
        // Below API 23 (M) the check is skipped, and the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricManager: BiometricManager =
                BiometricManager.from(MMECore.instance.appContext)

            // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
            // counts as unsupported.
            success = when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                else -> false

            }
        }

        // The first argument is true even when support is false.
        val result = InMobileResult(true, success)
        return result
    }
}
