/*
 * Turns fingerprint scans into an observable status for the login screen. A FingerprintHelper
 * created at construction receives the callback object, and each success or failed match it
 * reports sets authenticationStatus, which starts at PENDING. The screen starts and stops scanning
 * through authenticateFingerprint and cancelFingerprintAuthentication, which only forward to the
 * helper.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

import android.app.Application
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.injection.ApplicationContext
import javax.inject.Inject

class FingerprintViewModel @Inject constructor(
        @ApplicationContext context: Application,
        var deviceSpecificPreferences: DeviceSpecificPreferences
) : AndroidViewModel(context) {

    /**
     * Written with setValue in the callback, so the helper must deliver results on the main thread
     * or LiveData throws.
     */
    var authenticationStatus: MutableLiveData<FingerprintStatus> = MutableLiveData(FingerprintStatus.PENDING)

    private val fingerprintHelper: FingerprintHelper

    private val authenticationCallback = object : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            authenticationStatus.value = FingerprintStatus.SUCCESS
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // A scan that does not match is reported as ERROR, not as a return to PENDING.
            authenticationStatus.value = FingerprintStatus.ERROR
        }
    }

    /**
     * Runs after the property initializers above, so authenticationCallback is already set when it
     * is handed to the helper.
     */
    init {
        fingerprintHelper = FingerprintHelper(context, authenticationCallback)
    }

    fun authenticateFingerprint() {
        fingerprintHelper.authenticate()
    }

    fun cancelFingerprintAuthentication() {
        fingerprintHelper.cancel()
    }
}
