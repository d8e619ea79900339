/*
 * Loads the stored user's rewards state and passes it to a rewards center screen through LiveData
 * and single-shot events. init reads the milestone settings synchronously, then starts background
 * loads for the account, the first-time flag, the loyalty card points and the first-time rewards
 * list, and each load posts its result when it finishes. Site check-in reuses a recent stored
 * station record or calls the check-in use case, and either path can trigger navigation to fuel
 * payment. Rating prompts and analytics calls pass straight through to their use cases and the
 * tracker.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import android.content.Context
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
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.RewardsFTModel
import com.aldedex.speedpassplus.data.remote.model.SiteCheckInRequest
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase
import com.aldedex.speedpassplus.ui.rewardsCenter.model.RewardsFields
import com.aldedex.speedpassplus.util.Utils
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.apprating.RatingStatus
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RewardsCenterViewModel @Inject constructor(
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var userAccountDao: UserAccountDao,
    var getLoyaltyCards: GetLoyaltyCardsUseCase,
    context: Context,
    var mixPanelAnalytics: MixPanelAnalytics,
    var callSiteCheckInUseCase: CallSiteCheckInUseCase,
    var stationInfoRepository: StationInfoRepository,
    private val checkRatingStatusUseCase: CheckRatingStatusUseCase,
    private val saveRatingStatusUseCase: SaveRatingStatusUseCase
) : ViewModel(), RatingStatus {

    /**
     * The application context is kept instead of the given one, so this view model does not hold
     * on to an Activity.
     */
    var context: Context = context.applicationContext
    /**
     * Holds the job of the latest site check-in, and each call to performSiteCheckin replaces it.
     */
    private var runningJob: Job? = null
    /**
     * Set to true when the first stored card is neither active nor blocked; this class never sets
     * it back to false.
     */
    var haveCanceledEmrCard = false
    /**
     * Both milestone values are lateinit and assigned by getParamsMileStone, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rcmaxMileStonePoints: String
    lateinit var rcmaxPointsCashValue: String
    var userLoyaltyCard: LoyaltyCard? = null

    var showRCFirstTimeUser: MutableLiveData<Boolean> = MutableLiveData()
    var userAccountInfo: MutableLiveData<UserAccountInfo?> = MutableLiveData()
    var rewardsFirstTimeModelList: MutableLiveData<ArrayList<RewardsFTModel>> = MutableLiveData()
    var errorCode: MutableLiveData<String> = MutableLiveData()
    /**
     * Null means the card is canceled, 0 means no card is stored, and any other value is the card
     * balance.
     */
    var rewardsPoints = MutableLiveData<Int?>()
    var showLoading = SingleLiveEvent<Boolean>()
    /**
     * Starts as true and becomes false only when the DAO returns no loyalty cards.
     */
    var userHaveEmrCard = true
    var rewardsFields = RewardsFields()
    var navigateToPayForFuelActivity = SingleLiveEvent<Unit>()

    private val _validAnnouncement = MutableLiveData<Announcement>()
    val validAnnouncement: LiveData<Announcement> = _validAnnouncement

    private val _showRatingDialog = MutableLiveData<Event<Boolean>>()
    val showRatingDialog: LiveData<Event<Boolean>> = _showRatingDialog

    fun init (){
        // The milestone parameters are read first and waited for (the points' observers use them);
        // each later step launches its own coroutine, so their completion order is not guaranteed.
        getParamsMileStone()
        initRewardsCenter()
        initRCFirstTimeUser()
        getUserRewardsPoints()
        initDevicePreferences()
    }

    fun performSiteCheckin(location: Location) {
        runningJob = viewModelScope.launch {
            showLoading.postValue(true)
            // First search stationInfoRepository is this location has requisite info or not
            // if have requisite fields are valid than no need to call performCheckIn
            stationInfoRepository.getStationInfo()?.let {
                // A recent stored station record skips the network call. Loading is cleared before
                // the early return so the spinner does not stay on screen.
                if (it.isRecent()) {
                    navigateToPayForFuelActivity.postValue(Unit)
                    showLoading.postValue(false)
                    return@launch
                }
            }
            // Coordinates are sent as decimal strings, for example 40.5 becomes "40.5".
            val requestModel = SiteCheckInRequest(
                location.latitude.toString(),
                location.longitude.toString()
            )

            val result = callSiteCheckInUseCase.execute(requestModel)

            // Only a non-null first value of the result pair navigates. Otherwise loading is just
            // hidden and no error is posted.
            result.first?.let {
                navigateToPayForFuelActivity.postValue(Unit)
            }

            showLoading.postValue(false)
        }
    }

    fun initDevicePreferences(){
        val gson = Gson()
        deviceSpecificPreferences.getFirstTimeRewardsList().let {
            // Gson parses the stored JSON into an ArrayList<RewardsFTModel>, using the generic
            // type taken from the type-token class.
            rewardsFirstTimeModelList.postValue(gson.fromJson(it, RewardsCenterViewModelRewardsFirstTimeModelListType().type))
        }
    }

    fun initRewardsCenter() {
        // A bare IO scope is not tied to viewModelScope, so this work keeps running after the view
        // model is cleared, and postValue is needed off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val userInfo = userAccountDao.getUserAccountInfo()
            // The name is written into rewardsFields on the IO thread before posting, for example
            // "alex" becomes "Alex".
            rewardsFields.userName = userInfo?.userInfo?.firstName?.capitalize()
            userAccountInfo.postValue(userInfo)
        }
    }

    fun initRCFirstTimeUser(){
        CoroutineScope(Dispatchers.IO).launch {
            var userSettings = userAccountDao.getUserSettings()
            val rcFirstTimeUser = userSettings.find { it.NM == UserSettingsFields.showRCFirstTimeUser }

            // toBoolean gives true only for "true" in any letter case, and a missing setting posts
            // null.
            showRCFirstTimeUser.postValue(rcFirstTimeUser?.VAL?.toBoolean())
        }
    }

    fun getUserRewardsPoints() {
        CoroutineScope(Dispatchers.IO).launch {
            val userLoyaltyCards: List<LoyaltyCard> = userAccountDao.getUserLoyaltyCards()
            if (userLoyaltyCards.isNotEmpty()) {
                userLoyaltyCard = userLoyaltyCards[0]
                // An active or blocked first card shows its balance. Any other status posts null
                // and marks the card as canceled.
                if (userLoyaltyCard!!.status != LoyaltyCardStatus.ACTIVE.status && userLoyaltyCard!!.status != LoyaltyCardStatus.BLOCKED.status) {
                    rewardsPoints.postValue(null)
                    haveCanceledEmrCard = true
                } else {
                    userHaveEmrCard = true
                    rewardsPoints.postValue(userLoyaltyCards[0].cardBalance)
                }
            } else {
                rewardsPoints.postValue(0)
                userHaveEmrCard = false
            }
        }
    }

    fun getParamsMileStone(){
        // runBlocking blocks the calling thread until the DAO read finishes, so both lateinit
        // fields are set when this method returns.
        runBlocking(Dispatchers.IO) {
            val contactUser = userAccountDao.getUserAccountInfo()
            // Values from the stored account win, and app properties are the fallback.
            rcmaxMileStonePoints = contactUser?.RCMaxMileStonePoints ?: WLUtilities.readAppProperty(context, "RCMaxMileStonePoints")
            rcmaxPointsCashValue = contactUser?.RCMaxPointsCashValue ?: WLUtilities.readAppProperty(context, "RCMaxPointsCashValue")
        }
    }

    fun getLoyaltyCard() {
        showLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            val result = getLoyaltyCards.execute(Unit)
            // On success the cards are read again through getUserRewardsPoints. Because let then
            // returns non-null Unit, the elvis branch with the error code runs only when first is
            // null.
            result.first?.let {
                getUserRewardsPoints()
            }?: result.second?.let {
                errorCode.postValue(it)
            }
            // Loading is hidden once the use case returns, while the coroutine started by
            // getUserRewardsPoints may still be running.
            showLoading.postValue(false)
        }
    }

    fun trackHamburgerMenuClicked() {
        mixPanelAnalytics.trackHamburgerMenuPressed()
    }

    /**
     * Function used to get the latest [Announcement] from [DeviceSpecificPreferences] and check
     * if it has to be displayed or has already been displayed: if so the value of
     * [_validAnnouncement] is set
     */
    fun getAndSaveValidAnnouncement() {
        Utils.getAndSaveValidAnnouncement(deviceSpecificPreferences)?.also {
            // The value is set directly rather than posted, so this method must be called on the
            // main thread.
            _validAnnouncement.value = it
        }
    }

    //region App Review
    override fun checkRatingStatus() {
        this.viewModelScope.launch {
            if (checkRatingStatusUseCase.execute(Unit)) {
                // Wrapping the flag in Event lets observers handle the dialog request once per
                // emission.
                _showRatingDialog.value = Event(true)
            }
        }
    }

    override fun changeRatingStatus(status: Boolean) {
        this.viewModelScope.launch {
            // Saves the user's rating choice, and checkRatingStatusUseCase may read it later.
            saveRatingStatusUseCase.execute(status)
        }
    }

    /**
     * Each of the three trackers sends one review-prompt decision value to the analytics tracker.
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
    //endregion
}
