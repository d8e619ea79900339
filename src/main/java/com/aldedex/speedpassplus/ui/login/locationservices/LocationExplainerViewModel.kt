/*
 * Handles the location-services explainer step. trackLocationServicesDecision records the user's
 * permission choice in analytics. launchApp either checks in at a site or loads promotions, then
 * handles premium status, then emits one of two navigation events. The screen observes these
 * events through SingleLiveEvent fields, and location must be set before launchApp if a check-in
 * is wanted.
 */
package com.aldedex.speedpassplus.ui.login.locationservices

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.model.SiteCheckInRequest
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import javax.inject.Inject
import kotlinx.coroutines.launch

class LocationExplainerViewModel @Inject constructor(
    var callSiteCheckInUseCase: CallSiteCheckInUseCase,
    var getPromotionsUseCase: GetPromotionsUseCase,
    var premiumStatusRepository: PremiumStatusRepository,
    var mixPanelAnalytics: MixPanelAnalytics
) : ViewModel() {
    var location: Location? = null
    var errorResponse = SingleLiveEvent<String>()

    var navigatePayForFuelScreen = SingleLiveEvent<Unit>()
    var navigateRewardsCenterScreen = SingleLiveEvent<Unit>()
    var showLoading = SingleLiveEvent<Boolean>()

    fun trackLocationServicesDecision(enabled: Boolean) {
        mixPanelAnalytics.trackLocationServicesPermissions(enabled)
    }

    fun launchApp() {
        viewModelScope.launch {
            showLoading.value = true
            // The default is Pair(null, null), so the path without a location always ends on the
            // rewards center.
            var responseStatus: Pair<Any?, Any?> = Pair(null, null)
            if (location == null) {
                // Without a location only the promotions are loaded; the result is not used for navigation
                getPromotionsUseCase.execute(PromotionParams(null))
            } else {
                // The latitude and longitude are sent as strings.
                responseStatus = callSiteCheckInUseCase.execute(
                    SiteCheckInRequest(location?.latitude.toString(), location?.longitude.toString())
                )
            }

            // Premium status is handled on both paths, before any navigation event fires.
            premiumStatusRepository.handlePremiumStatus()

            // For example, a check-in result whose first element is non-null navigates to
            // pay-for-fuel, while a null location or a null first element navigates to the rewards
            // center.
            if (responseStatus.first != null)
                navigatePayForFuelScreen.value = Unit
            else
                navigateRewardsCenterScreen.value = Unit

            // Loading is hidden only after the navigation event has been emitted.
            showLoading.value = false
        }
    }
}
