/*
 * Wraps the controller's biometric authenticate call as a suspend function that ignores its
 * argument. Success with a non-null value returns that value cast to Boolean; any other outcome
 * surfaces as a thrown error instead of a false return.
 */
package com.belnevio

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class AuthenticateCoroutine(private val application: Application, private val activity: FragmentActivity, private val promptInfo: BiometricPrompt.PromptInfo, private val callback: DeviceAccessBiometricsCallback) : suspend (Any?) -> Boolean {

    override suspend fun invoke(scope: Any?): Boolean {
        ApiStats.store("a_apiStatsMMEControllerauthenticate", "MMEController:authenticate:")
        val result = MMECore.getInstance().mmeController.authenticate(application, activity, promptInfo, callback)
        if (result.isSuccess && result.result != null) {
            Bio.trace()
            return result.result as Boolean
        }
        Bio.trace()
        val error = result.error
        // The error gets code 7018 prepended before it is thrown to the caller.
        error?.prependCode("7018")
        throw error!!
    }

}
