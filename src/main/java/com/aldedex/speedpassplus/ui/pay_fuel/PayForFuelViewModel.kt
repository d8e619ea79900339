/*
 * Backs the pay-for-fuel screen: it checks that the user has a usable payment method before
 * opening the QR scanner or pump authorization, and works out the current station. The station
 * comes from a recent cached copy, a check-in by location, or a check-in by QR code that also
 * checks the pump. Results and errors go out through LiveData and one-shot event fields. The QR
 * and location check-ins share `siteCheckInLock`, so a location check-in does nothing while a QR
 * check-in is running. The class also drives the app-rating prompt and sends analytics calls.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.Event
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.Pump
import com.aldedex.speedpassplus.data.remote.model.SiteCheckInRequest
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.Utils
import com.aldedex.speedpassplus.util.apprating.RatingStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

class PayForFuelViewModel @Inject constructor(
    var siteCheckInUseCase: CallSiteCheckInUseCase,
    var userAccountDao: UserAccountDao,
    var digitalWalletsUtility: DigitalWalletsUtility,
    var userSpecificPreferences: UserSpecificPreferences,
    var stationInfoRepository: StationInfoRepository,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    private val checkRatingStatusUseCase: CheckRatingStatusUseCase,
    private val saveRatingStatusUseCase: SaveRatingStatusUseCase,
    var mixPanelAnalytics: MixPanelAnalytics
) : ViewModel(), RatingStatus {

    /**
     * Set for the whole QR check-in; `callSiteCheckIn` returns at once while it is true, so a
     * location result cannot overwrite the loading state mid-flow.
     */
    private var siteCheckInLock = false

    //Variables
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    val showAddPaymentMethod: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openQRCodeScanner: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openAuthorizePump: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Location and cached results go here, while QR results go to `siteInfoFromQR`, so observers
     * can tell the two sources apart.
     */
    val siteInfo: MutableLiveData<StationInfo> = MutableLiveData()
    val siteInfoFromQR: MutableLiveData<StationInfo> = MutableLiveData()
    val siteInfoError: MutableLiveData<String> = MutableLiveData()
    val siteInfoErrorFromQR: MutableLiveData<String> = MutableLiveData()
    val showInvalidPumpBottomSheet: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * A plain MutableLiveData keeps its last value, so an observer that subscribes later still
     * receives the GPS error.
     */
    val showGPSError: MutableLiveData<Unit> = MutableLiveData()
    val navigateToRewardCenter: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Private mutable backing field, exposed only as read-only LiveData.
     */
    private val _validAnnouncement = MutableLiveData<Announcement>()
    val validAnnouncement: LiveData<Announcement> get() = _validAnnouncement

    private val _showRatingDialog = MutableLiveData<Event<Boolean>>()
    val showRatingDialog: LiveData<Event<Boolean>> get() = _showRatingDialog

    /**
     * Launched in a coroutine because `hasPaymentMethod` suspends; either the scanner opens or the
     * user is sent to add a payment method.
     */
    fun onOpenQRCodeScannerClick() {
        viewModelScope.launch {
            if (hasPaymentMethod()) {
                openQRCodeScanner.value = Unit
            } else {
                showAddPaymentMethod.value = Unit
            }
        }
    }

    fun onAuthorizePumpClick() {
        viewModelScope.launch {
            if (hasPaymentMethod()) {
                openAuthorizePump.value = Unit
            } else {
                showAddPaymentMethod.value = Unit
            }
        }
    }

    // Non-pending cards plus any ready digital wallet count as payment methods
    private suspend fun hasPaymentMethod(): Boolean {
        // Drops cards whose registration status matches the pending key, ignoring case; a null
        // status becomes an empty string instead of throwing. For example, three cards with two
        // pending leave one card.
        val userCardList = userAccountDao.getUserCards().filterNot { it.registrationStatus.orEmpty().equals(Constants.CheckingCardKeys.pending, ignoreCase = true) }
        val list = userCardList.toMutableList()
        val status = digitalWalletsUtility.checkGooglePay()
        val samsungStatus = digitalWalletsUtility.checkSamsungPayStatus()

        // Ready wallets are added as placeholder cards at index 0, so Google Pay, added second,
        // ends up first. Only whether the list is empty affects the result.
        if (samsungStatus == SamsungPayStatus.Ready) list.add(
            0,
            PaymentCard(
                muid = PaymentCardType.SAMSUNG_PAY.name,
                displayName = "Samsung Pay",
                userId = ""
            )
        )
        if (status == GooglePayStatus.READY) list.add(
            0,
            PaymentCard(
                muid = PaymentCardType.GOOGLE_PAY.name,
                displayName = "Google Pay",
                userId = ""
            )
        )

        // For example, no cards but Samsung Pay ready gives a list of size 1, so this returns
        // true.
        return !list.isEmpty()
    }

    fun callSiteCheckInFromQRCode(locationId: String, pumpNumber: Int) {
        viewModelScope.launch {
            // The lock is set before the first suspension point, so a location check-in started
            // meanwhile is skipped.
            siteCheckInLock = true
            showLoading.postValue(true)

            val siteCheckInRequest =
                SiteCheckInRequest(
                    stationId = locationId,
                    pumpNumber = pumpNumber,
                    qrScannerUsed = true
                )
            // The result pairs the station (`first`) with an error message (`second`).
            val result = siteCheckInUseCase.execute(siteCheckInRequest)
            // `apply` returns its non-null receiver, so the error branch runs only when no station
            // came back; if both are null, only the loading flag changes.
            result.first?.apply {
                // For example, if the station has pumps 1 to 4 and the QR code says 7, the
                // invalid-pump sheet is shown instead of the station.
                if (isPumpNumberValid(pumpNumber, ArrayList(pumps)))
                    siteInfoFromQR.postValue(this)
                else
                    showInvalidPumpBottomSheet.postValue(Unit)
            }
                ?: result.second?.let {
                    siteInfoErrorFromQR.postValue(it)
                }

            showLoading.postValue(false)
            siteCheckInLock = false
        }
    }

    /**
     * Tries the sources in order: a recent cached station, a location check-in, a redirect when
     * the screen was reached from the background, and finally a GPS error. A stale cache with a
     * null location outside the background case gives `showGPSError`.
     */
    fun getStationInfo(location: Location?) {
        viewModelScope.launch {
            val stationInfo = stationInfoRepository.getStationInfo()
            if (stationInfo != null && stationInfo.isRecent()) {
                siteInfo.value = stationInfo
            } else if (location != null) {
                callSiteCheckIn(location)
            } else if (userSpecificPreferences.isPayForFuelComingFromBackground()) {
                navigateToRewardCenter.postValue(Unit)
            } else {
                showGPSError.value = Unit
            }
        }
    }

    private suspend fun callSiteCheckIn(location: Location) {
        // Skipped while a QR check-in holds the lock.
        if (siteCheckInLock) return
        showLoading.value = true

        val siteCheckInRequest = SiteCheckInRequest(
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString()
        )
        val result = siteCheckInUseCase.execute(siteCheckInRequest)
        // With no station, a background entry goes to the reward center; otherwise the error
        // message, which may be null, is shown.
        result.first?.apply {
            siteInfo.value = this
        } ?: run {
            if (userSpecificPreferences.isPayForFuelComingFromBackground())
                navigateToRewardCenter.postValue(Unit)
            else
                siteInfoError.value = result.second
        }

        showLoading.value = false
    }

    fun trackPayForGasPressed() {
        mixPanelAnalytics.trackPayForFuelClicked()
    }

    /**
     * Uses the first pump with a matching number; a null `available` counts as unavailable, and no
     * match returns false.
     */
    private fun isPumpNumberValid(argPumpNumber: Int, sitePumps: ArrayList<Pump>): Boolean {
        sitePumps.firstOrNull { it.pumpNumber == argPumpNumber }?.apply {
            return available ?: false
        }

        return false
    }

    fun getAndSaveValidAnnouncement() {
        // Updates only when a valid announcement is found, so the previous value stays in place
        // otherwise.
        Utils.getAndSaveValidAnnouncement(deviceSpecificPreferences)?.let { announcement ->
            _validAnnouncement.value = announcement
        }
    }

    override fun checkRatingStatus() {
        viewModelScope.launch {
            val showRatingDialog = checkRatingStatusUseCase.execute(Unit)
            // Only a positive answer posts an event; nothing is posted when the dialog should not
            // show.
            if (showRatingDialog) {
                _showRatingDialog.value = Event(true)
            }
        }
    }

    /**
     * Stores the user's choice through the save use case so later checks can use it.
     */
    override fun changeRatingStatus(status: Boolean) {
        viewModelScope.launch {
            saveRatingStatusUseCase.execute(status)
        }
    }

    /**
     * These three methods record the dismiss, rate-now and remind-later choices as review-prompt
     * values.
     */
    fun trackRatingDismissed() {
        mixPanelAnalytics.trackReviewPromptDecision(MixPanelAnalytics.AppReviewPrompt.PropertyValue.rateNo)
    }

    fun trackRateNow() {
        mixPanelAnalytics.trackReviewPromptDecision(MixPanelAnalytics.AppReviewPrompt.PropertyValue.rateNow)
    }

    fun trackRatingPostponed() {
        mixPanelAnalytics.trackReviewPromptDecision(MixPanelAnalytics.AppReviewPrompt.PropertyValue.rateRemindMeLater)
    }
}
