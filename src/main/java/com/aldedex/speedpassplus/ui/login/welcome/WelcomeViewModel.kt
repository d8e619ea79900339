/*
 * Runs biometric sign-in on the welcome screen. init fires triggerFingerprint when an encrypted
 * bio token is stored for the last connected email, and the screen then reports the biometric
 * outcome to onFingerprintResult. That method signs in with the token as the password. On success
 * it stores the session data and lets LaunchAppUseCase pick the next screen, emitting one
 * navigation event. On failure it hides loading and may clear the stored token.
 */
package com.aldedex.speedpassplus.ui.login.welcome

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.requests.SignInRequest
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricStatus
import com.aldedex.speedpassplus.util.WLUtilities
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor(
    private var deviceSpecificPreferences: DeviceSpecificPreferences,
    private val userSpecificPreferences: UserSpecificPreferences,
    private var signInUseCase: SignInUseCase,
    var tuneEventAnalytics: TuneEventAnalytics,
    private val mixpanelRegistrationAnalytics: RegistrationAnalytics,
    var launchAppUseCase: LaunchAppUseCase
) : ViewModel() {

    /**
     * Read once when the view model is built, so a later change to the saved email is not seen
     * here.
     */
    private val email = deviceSpecificPreferences.getLastConnectedEmail()
    /**
     * Holds the current sign-in coroutine so a new attempt or cancelSignInJob can cancel it.
     */
    private var runningJob: Job? = null

    var triggerFingerprint = SingleLiveEvent<Unit>()
    var showLoading = SingleLiveEvent<Boolean>()
    var navigateRewardsScreen = SingleLiveEvent<Unit>()
    var navigatePayForFuelScreen = SingleLiveEvent<Unit>()
    var navigateLocationScreen = SingleLiveEvent<Unit>()

    /**
     * Passed unchanged, including null, to launchAppUseCase after a successful sign-in.
     */
    var location: Location? = null

    fun init() {
        val bioToken = deviceSpecificPreferences.getEncryptedBioToken(email)
        // A null or empty token leaves the fingerprint prompt untriggered.
        if (bioToken?.isNotEmpty() == true) {
            triggerFingerprint.value = Unit
        }
    }

    fun onFingerprintResult(fingerprintStatus: BiometricStatus) {
        val bioToken = BiometricHelper.getBioToken(deviceSpecificPreferences)
        // Any status other than SUCCESS, or a missing email or token, does nothing.
        if (fingerprintStatus == BiometricStatus.SUCCESS &&
            isReadyForFingerprintSignIn(email, bioToken)
        ) {
            // The readiness check already proved email non-empty, so this throw cannot be reached.
            signInWithBioToken(email ?: throw NullPointerException(), bioToken)
        }
    }

    private fun isReadyForFingerprintSignIn(email: String?, bioToken: String): Boolean {
        return (email?.isNotEmpty() == true && bioToken.isNotEmpty())
    }

    private fun signInWithBioToken(email: String, bioToken: String) {
        runningJob?.cancel()
        runningJob = viewModelScope.launch {
            showLoading.value = true
            val result =
                signInUseCase.execute(
                    SignInRequest(
                        email = email,
                        password = bioToken,
                        useBioToken = true
                    )
                )
            // The success side of the pair wins. If both sides are null, nothing runs and loading
            // stays shown.
            when {
                (result.first != null) -> {
                    onSignInSuccess(result.first?.data ?: throw NullPointerException())
                }
                (result.second != null) -> onSignInFailed(result.second)
            }
        }
    }

    private suspend fun onSignInSuccess(account: Account) {
        userSpecificPreferences.sessionToken = account.sessionToken
        // Throws if the account has no data center, after the session token is already saved.
        userSpecificPreferences.setDataCenter(account.dataCenter!!)
        val launchAppResult = launchAppUseCase.execute(location)
        // A null launch result skips both navigation and the login event, but loading is still
        // hidden below.
        when {
            (launchAppResult.first != null) -> {
                when (launchAppResult.first) {
                    LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN -> {
                        navigatePayForFuelScreen.value = Unit
                    }
                    LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN -> {
                        navigateLocationScreen.value = Unit
                    }
                    else -> navigateRewardsScreen.value = Unit
                }
                // Counted only when a navigation target was chosen.
                tuneEventAnalytics.measureLoginEvent()
            }
        }
        showLoading.value = false
    }

    private fun onSignInFailed(error: String?) {
        showLoading.value = false
        // A null error becomes UNKNOW_RESPONSECODE, so only a parsed BIOMETRICS_ERROR reaches the
        // branch below.
        val errorCode: ResponseCode? = error?.let { WLUtilities.getIBMResponseCode(it) } ?: ResponseCode.UNKNOW_RESPONSECODE

        if (errorCode == ResponseCode.BIOMETRICS_ERROR) {
            // An empty token fails the isNotEmpty check in init, so the fingerprint prompt stops
            // appearing.
            deviceSpecificPreferences.setEncryptedBioToken("", email)
        }
    }

    fun trackWelcomeScreen(source: String) {
        mixpanelRegistrationAnalytics.trackWelcomeScreen(source)
    }

    fun cancelSignInJob() {
        // Does not reset showLoading, so a cancelled attempt can leave loading shown.
        runningJob?.cancel()
    }
}
