/*
 * Sends an analytics payment-method-added event for a wallet type and saves a profile setting that
 * marks it. It also checks the user's settings for that marker. Both methods key the setting by
 * MIXPANEL_PREFIX plus the wallet type, so they must be given identical wallet type strings.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus

class WalletEventTrackerUtility (
    val mixPanelAnalytics: MixPanelAnalytics,
    val updateProfileUseCase: UpdateProfileUseCase,
    val userAccountInfo: UserAccountInfo,
    var googlePayStatus: GooglePayStatus = GooglePayStatus.NOT_READY,
    var samsungPayStatus: SamsungPayStatus = SamsungPayStatus.Unknown
) {

    /**
     * Saves the setting with the value "1", which is the value hasTrackedPaymentMethod looks for.
     */
    suspend fun trackWalletReadyEvent(walletType: String){

        mixPanelAnalytics.trackPaymentMethodAdded(paymentType = walletType)
        updateProfileUseCase.execute(
            listOf(
                UserSettings(
                    userAccountInfo.id, "1",
                    UserSettingsFields.MIXPANEL_PREFIX + "${walletType}"
                )
            )
        )
    }

    /**
     * Searches userAccountInfo.userSettings for an entry named with the same prefix and type whose
     * value is "1". An entry with any other value counts as not tracked.
     */
    fun hasTrackedPaymentMethod(walletType: String ): Boolean{
        return userAccountInfo.userSettings.any {
            (it.NM == UserSettingsFields.MIXPANEL_PREFIX + "${walletType}")
                && it.VAL =="1"
        }
    }
}
