/*
 * Drives the screen events of the AARP linking flow. Each public method sets one LiveData holding
 * an Event wrapper for the observing UI, and several of them also report to AARPAnalytics. init
 * must run before openLinkingSuccessScreen, openUnknownNumber or trackLinkScreen, because those
 * read the lateinit variation.
 */
package com.aldedex.speedpassplus.ui.aarp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.Event
import com.aldedex.speedpassplus.data.analytics.AARPAnalytics
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch

class AARPViewModel @Inject constructor(
    var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
    val aarpAnalytics: AARPAnalytics
) : ViewModel() {


    /**
     * Each private mutable LiveData is paired with a read-only LiveData view, so observers can
     * watch but only this ViewModel can emit.
     */
    private val _navigateToSuccessScreen = MutableLiveData<Event<Unit>>()
    val navigateToSuccessScreen: LiveData<Event<Unit>> = _navigateToSuccessScreen
    private val _showLinkingError = MutableLiveData<Event<String>>()
    val showLinkingError: LiveData<Event<String>> = _showLinkingError
    private val _showSkipBottomSheet = MutableLiveData<Event<Unit>>()
    val showSkipBottomSheet:LiveData<Event<Unit>> = _showSkipBottomSheet
    private val _openLocationScreen = MutableLiveData<Event<Unit>>()
    val openLocationScreen: LiveData<Event<Unit>> = _openLocationScreen
    private val _showLoadingDialog = MutableLiveData<Event<Boolean>>()
    val showLoadingDialog: LiveData<Event<Boolean>> = _showLoadingDialog
    private val _openUnknownNumber = MutableLiveData<Event<Unit>>()
    val openUnknownNumber: LiveData<Event<Unit>> = _openUnknownNumber
    /**
     * Raw flow identifier passed to init; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var variation: String

    fun init(variation: String) {
        this.variation = variation
    }

    fun setLoading(isLoading: Boolean) {
        // Assigning value rather than using postValue means callers must be on the main thread.
        _showLoadingDialog.value = Event(isLoading)
    }

    fun openLinkingSuccessScreen() {
        aarpAnalytics.trackLinkAARPSuccess(getVariationName())
        _navigateToSuccessScreen.value = Event(Unit)
    }

    fun showErrorBottomSheet(errorCode:String)
    {
        _showLinkingError.value=Event(errorCode)
    }

    fun showSkipBottomSheet(mixPanelProperty:String)
    {
        _showSkipBottomSheet.value=Event(Unit)
        aarpAnalytics.trackSkipStep(mixPanelProperty)
    }

    fun openLocationScreen()
    {
        _openLocationScreen.value = Event(Unit)
    }
    fun getLoyaltyCardDetails()
    {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch {
            getLoyaltyCardsUseCase.execute(Unit)
        }
    }

    fun openUnknownNumber()
    {
        aarpAnalytics.trackNumberUnknown(getVariationName())
        _openUnknownNumber.value = Event(Unit)
    }

    fun trackLinkScreen()
    {
        aarpAnalytics.trackLinkScreen(getVariationName())
    }

    private fun getVariationName(): String {
        // Maps the flow identifier to an analytics label: for example, LINK_AARP_IN_ACCOUNT gives
        // Account. Any other value throws, so a wrong init argument shows up on the first tracked
        // event.
        return when (variation) {

            "LINK_AARP_IN_REGISTRATION" -> "Registration"
            "LINK_AARP_IN_ACCOUNT" -> "Account"
            else -> throw IllegalStateException("Variation can only be Account or Registration")
        }
    }
}
