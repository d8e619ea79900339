/*
 * Picks the screen the app opens to at launch and holds the startup work done around that choice.
 * execute hands this object and the optional location to LaunchAppUseCaseParallelLaunchSteps
 * inside a coroutineScope, and the internal helpers here cover user info, push token registration,
 * default wallet setup, wallet analytics, promotions and site check-in, all reachable from that
 * step object in the same module. Most helpers suspend until their work is done.
 * handleDigitalWallet instead starts its own coroutine on this class's scope and returns at once.
 */
package com.aldedex.speedpassplus.domain.launch_app

import android.location.Location

import com.aldedex.speedpassplus.data.aarp.AARPRepository
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics.PaymentMethod
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.model.SiteCheckInRequest
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.domain.payment_methods.EditDigitalWalletParams
import com.aldedex.speedpassplus.domain.payment_methods.WalletEventTrackerUtility
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.LogUtils
import com.google.firebase.iid.FirebaseInstanceId

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Scoped as a singleton for injection, so one instance and its injected dependencies serve every
 * launch.
 */
@Singleton
class LaunchAppUseCase @Inject constructor(
    var getUserInfoUseCase: UserInfoUseCase,
    var inAuthUseCase: inAuthUseCase,
    var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
    var digitalWalletsUtility: DigitalWalletsUtility,
    var mixPanelAnalytics: MixPanelAnalytics,
    var updateProfileUseCase: UpdateProfileUseCase,
    var getPromotionsUseCase: GetPromotionsUseCase,
    var premiumStatusRepository: PremiumStatusRepository,
    var callSiteCheckInUseCase: CallSiteCheckInUseCase,
    internal var accountWalletUseCase: AccountWalletUseCase,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var userSpecificPreferences: UserSpecificPreferences,
    val aarpRepository: AARPRepository
) : UseCase<Location?, Pair<LaunchAppUseCase.LaunchAppResult, String>>(), CoroutineScope {

    /**
     * The getter builds a new Job on each read, so every launch on this scope gets its own
     * unrelated parent job on Dispatchers.IO rather than sharing one.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    /**
     * Each value string repeats the constant's name, so the result can be passed on as plain text.
     */
    enum class LaunchAppResult(val value: String) {
        HOME_SCREEN("HOME_SCREEN"),
        LOCATION_SCREEN("LOCATION_SCREEN"),
        PAY_FOR_FUEL_SCREEN("PAY_FOR_FUEL_SCREEN")
    }

    // The closure answers (null, error) when the user info can't be had, so the result is cast
    // unchecked, as callers test the first value for null.
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(params: Location?): Pair<LaunchAppResult, String> =
        coroutineScope(LaunchAppUseCaseParallelLaunchSteps(this, params)) as Pair<LaunchAppResult, String>

    /**
     * Fetches the user info and logs how long the call took.
     */
    internal suspend fun getUserInfo(): Pair<UserAccountInfo?, String?> {
        // Wall-clock start, so LogUtils.logTime can report the elapsed milliseconds of the call.
        val start = System.currentTimeMillis()
        val result = getUserInfoUseCase.getUserInfo()
        LogUtils.logTime(start, "GetUserInfo")
        return result
    }

    // Suspends until Firebase reports the instance id result.
    internal suspend fun getPushNotificationsToken(): String? {
        // The continuation is handed to LaunchAppUseCasePushTokenListener, and this call returns
        // whatever that listener resumes it with.
        return suspendCancellableCoroutine { cont ->
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(LaunchAppUseCasePushTokenListener(cont))
        }
    }

    internal suspend fun registerUserForPushNotification() {
        // A missing stored email becomes an empty string, which is still sent in both settings.
        val email = userSpecificPreferences.email ?: ""
        val token = getPushNotificationsToken()

        // With no token, no profile update is sent, not even the OS type entry.
        if (token != null) {
            // Both entries carry the same email: one sets the OS type and the other stores the
            // push token under the device push token key.
            val userSettings = listOf(
                UserSettings(email, "Android", "OSType"),
                UserSettings(
                    email,
                    token,
                    Constants.Notification.devicePushToken
                )
            )

            updateProfileUseCase.execute(userSettings)
        }
    }

    // Sets a ready wallet as default when neither wallet is marked as default yet.
    internal fun handleDigitalWallet(
        accountSettings: ArrayList<UserSettings>,
        googlePayStatus: GooglePayStatus,
        samsungPayStatus: SamsungPayStatus,
    ) {
        // Fire-and-forget on this class's scope, so the caller does not wait for the wallet update
        // or see its failure.
        launch {
            // Only an entry whose VAL is exactly "1" counts as default; a missing entry gives
            // null, and null == "1" is false.
            val isGpayDefault = accountSettings.find {
                it.NM == UserSettingsFields.defaultGPay
            }?.VAL == "1"

            val isSpayDefault = accountSettings.find {
                it.NM == UserSettingsFields.defaultSPay
            }?.VAL == "1"
            when {
                isGpayDefault || isSpayDefault -> return@launch
                // Google Pay is checked before Samsung Pay, so when both are ready only the Google
                // Pay variant of EditDigitalWalletParams is sent. If neither is ready, nothing
                // happens.
                googlePayStatus == GooglePayStatus.READY -> {
                    accountWalletUseCase.execute(
                        EditDigitalWalletParams("0", "1")
                    )
                    return@launch
                }
                samsungPayStatus == SamsungPayStatus.Ready -> {
                    accountWalletUseCase.execute(
                        EditDigitalWalletParams("1", "0")
                    )
                    return@launch
                }
            }
        }
    }

    /**
     * Each wallet's ready event is sent only if that method has not been tracked yet and its
     * status is ready. For example, Google Pay untracked and READY gives one event, while an
     * already tracked Samsung Pay is skipped whatever its status.
     */
    internal suspend fun trackWalletEvents(walletEventTrackerUtility: WalletEventTrackerUtility) {
        if (!walletEventTrackerUtility.hasTrackedPaymentMethod(PaymentMethod.gPayPaymentMethod)) {
            if (walletEventTrackerUtility.googlePayStatus == GooglePayStatus.READY) {
                walletEventTrackerUtility.trackWalletReadyEvent(PaymentMethod.gPayPaymentMethod)
            }
        }
        if (!walletEventTrackerUtility.hasTrackedPaymentMethod(PaymentMethod.sPayPaymentMethod)) {
            if (walletEventTrackerUtility.samsungPayStatus == SamsungPayStatus.Ready) {
                walletEventTrackerUtility.trackWalletReadyEvent(PaymentMethod.sPayPaymentMethod)
            }
        }
    }

    internal suspend fun getPromotions() {
        val start = System.currentTimeMillis()
        // The promotions result is not kept here; only the time the call took is logged.
        getPromotionsUseCase.execute(PromotionParams(null, true))
        LogUtils.logTime(start, "GetPromotions")
    }


    internal suspend fun callSiteCheckIn(location: Location): LaunchAppResult {
        val start = System.currentTimeMillis()
        // Coordinates go out as Double.toString text, for example 40.7128 and -74.006.
        val response = callSiteCheckInUseCase.execute(
            SiteCheckInRequest(
                location.latitude.toString(),
                location.longitude.toString()
            )
        )
        LogUtils.logTime(start, "SiteCheckin")
        // A non-null first value leads to PAY_FOR_FUEL_SCREEN, and a null one leads to
        // HOME_SCREEN; LOCATION_SCREEN is never returned here.
        return when (response.first != null) {
            true -> LaunchAppResult.PAY_FOR_FUEL_SCREEN
            else -> LaunchAppResult.HOME_SCREEN
        }
    }
}
