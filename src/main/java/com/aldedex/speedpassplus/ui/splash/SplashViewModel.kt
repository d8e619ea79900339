/*
 * Decides where the splash screen goes once the app has launched. launchApp runs the launch use
 * case with the stored location, then reads the saved user settings. If the SSO auto-logout
 * setting is set, it resets that setting and emits a logout event instead of navigating. Otherwise
 * it maps the launch result to one of three navigation events, or emits the error message when
 * there is no result. The tracking methods record launch duration and flag the first launch after
 * a version change.
 */
package com.aldedex.speedpassplus.ui.splash

import android.location.Location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.aarp.AARPRepository
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.util.LogUtils

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    var userSpecificPreferences: UserSpecificPreferences,
    var inAuthUseCase: inAuthUseCase,
    var mixPanelAnalytics: MixPanelAnalytics,
    var updateProfileUseCase: UpdateProfileUseCase,
    var userAccountDao: UserAccountDao,
    var tuneEventAnalytics: TuneEventAnalytics,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var launchAppUseCase: LaunchAppUseCase,
    val aarpRepository: AARPRepository
) : ViewModel() {

    /**
     * Passed to the launch use case by launchApp, so it must be set before that call; it stays
     * null if it never is.
     */
    var location: Location? = null

    /**
     * These one-shot events are observed by the view, which performs the actual navigation.
     */
    var navigateRewardsScreen = SingleLiveEvent<Unit>()
    var navigateLoginScreen = SingleLiveEvent<Unit>()
    var navigateLocationScreen = SingleLiveEvent<Unit>()
    var navigatePayForFuelScreen = SingleLiveEvent<Unit>()
    var callLogOut = SingleLiveEvent<Any>()

    var errorResponse = SingleLiveEvent<String>()

    /**
     * Runs the closure in viewModelScope and returns its Job, so the launch is cancelled when the
     * view model is cleared.
     */
    fun checkIfSSOEnabledAndContinue(): Job =
        viewModelScope.launch(block = SplashViewModelCheckIfSSOEnabledAndContinueClosure(this))

    suspend fun launchApp() {

        val startTime = System.currentTimeMillis()
        // The use case returns a pair, and this splits it into a nullable result and a nullable
        // error message.
        val (launchResult, errorMsg) = launchAppUseCase.execute(location)
        LogUtils.logTime(startTime, "SiteCheckin_GetUserInfo_GetPromotion_TotalTime")

        val userSettings = userAccountDao.getUserSettings()
        // A missing setting, or any value other than a case-insensitive "true", gives false, so
        // "TRUE" turns it on while "yes" or null leave it off.
        val ssoAutoLogout = userSettings.find { it.NM == UserSettingsFields.SSO_AUTO_LOGOUT }?.VAL?.toBoolean()
            ?: false

        // When auto-logout is on, no navigation event fires and the launch result is ignored.
        if (!ssoAutoLogout) {
            if (launchResult != null) {
                when (launchResult) {
                    LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN -> navigatePayForFuelScreen.value = Unit
                    LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN -> navigateLocationScreen.value = Unit
                    else -> navigateRewardsScreen.value = Unit
                }
                // Only recorded when launch produced a result.
                tuneEventAnalytics.measureSmartCardEvent()
            } else {
                // errorMsg may be null, and the observer then receives a null string.
                errorResponse.value = errorMsg
            }
        } else {
            val userAccountInfo = userAccountDao.getUserAccountInfo()
            val userAccountId = userAccountInfo?.id
            checkSSOAutoLogout(userAccountId)
            return
        }
    }

    // Clears the SSO auto-logout setting ("-1" when no user id is known) and asks the view to log out
    private fun checkSSOAutoLogout(userId: String?) {

        viewModelScope.launch {
            val ssoLogout = UserSettings(userId ?: "-1", "false", UserSettingsFields.SSO_AUTO_LOGOUT)
            updateProfileUseCase.execute(listOf(ssoLogout))
        }
        // Posted without waiting for the coroutine, so the view may log out before the setting
        // update has finished.
        callLogOut.postValue(true)
    }

    fun trackLaunchStarted() {
        mixPanelAnalytics.startAppLaunchDurationTracking()
    }

    fun trackLaunchFinished(currentVersion: String) {
        val lastUpdatedVersion: String? = deviceSpecificPreferences.getLastUpdatedVerion()
        // A stored version that is null never matches, so a fresh install counts as an update and
        // saves the current version.
        if (lastUpdatedVersion == currentVersion) {
            mixPanelAnalytics.finishAppLaunchDurationTracking(
                MixPanelAnalytics.AppLaunchDuration.Property.CONTEXTUAL_HOME,
                false
            )
        } else {
            deviceSpecificPreferences.saveLastUpdatedVersion(currentVersion)
            mixPanelAnalytics.finishAppLaunchDurationTracking(
                MixPanelAnalytics.AppLaunchDuration.Property.CONTEXTUAL_HOME,
                true
            )
        }
    }

    /**
     * Same version check as trackLaunchFinished, but it reports the WELCOME property for the
     * sign-in or sign-up path.
     */
    fun trackLaunchFinishedSignInOrSignUp(currentVersion: String) {
        val lastUpdatedVersion: String? = deviceSpecificPreferences.getLastUpdatedVerion()
        if (lastUpdatedVersion == currentVersion) {
            mixPanelAnalytics.finishAppLaunchDurationTracking(
                MixPanelAnalytics.AppLaunchDuration.Property.WELCOME,
                false
            )
        } else {
            deviceSpecificPreferences.saveLastUpdatedVersion(currentVersion)
            mixPanelAnalytics.finishAppLaunchDurationTracking(
                MixPanelAnalytics.AppLaunchDuration.Property.WELCOME,
                true
            )
        }
    }
}
