/*
 * Drives a rewards-card enrolment form: focus handlers check or clear errors on single fields, and
 * the button either enrols the card directly or signs in through SSO, depending on the variation.
 * init must run first, because variation is lateinit and the handlers read it. Outcomes reach the
 * screen only through the SingleLiveEvent fields. A successful sign-in chains into launchApp,
 * which picks the next screen. runningJob keeps the latest sign-in or launch coroutine so that
 * onTimeOut can cancel it.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import android.location.Location
import android.view.View
import android.widget.EditText
import androidx.databinding.InverseBindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.requests.SignInRequest
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum
import com.aldedex.speedpassplus.domain.emr.EnrollForRewardsUseCase
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrolForRewardsViewState
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EnrollForRewardsViewModel @Inject constructor(
        var enrollForRewardsUseCase: EnrollForRewardsUseCase,
        var userAccountDao: UserAccountDao,
        var signInUseCase: SignInUseCase,
        var userSpecificPreferences: UserSpecificPreferences,
        var deviceSpecificPreferences: DeviceSpecificPreferences,
        var launchAppUseCase: LaunchAppUseCase) : ViewModel() {

    /**
     * Each event is a SingleLiveEvent, so the observing screen receives one navigation or error
     * per emission.
     */
    var navigateToLocationScreen = SingleLiveEvent<Unit>()
    var navigateToMainScreen = SingleLiveEvent<Unit>()
    var navigatePayForFuelScreen = SingleLiveEvent<Unit>()
    var errorCodeEvent = SingleLiveEvent<String>()
    var signInErrorCode = SingleLiveEvent<String>()
    var showLoading = SingleLiveEvent<Boolean>()
    var showAccountMerged = SingleLiveEvent<Unit>()
    var tempPassword = SingleLiveEvent<String>()
    /**
     * Reading this before init throws an UninitializedPropertyAccessException, and onButtonClicked
     * and getToolbarTextResource both read it.
     */
    lateinit var variation: EnrolForEMRVariation

    var viewState = EnrolForRewardsViewState()
    var enrollForRewardsFields = EnrollForRewardFields()
    /**
     * Only proceedWithSignIn and launchApp store their coroutines here, and each replaces the
     * last, so the enrolment coroutine started by enrollEMRCard is never cancelled by onTimeOut.
     */
    private var runningJob: Job? = null
    /**
     * Passed unchanged, possibly null, to launchAppUseCase.execute when choosing the destination.
     */
    var location: Location? = null

    /**
     * The raw string is mapped through getVariation, and viewState is then configured from the
     * resulting variation.
     */
    fun init(variation: String) {
        this.variation = EnrolForEMRVariation.getVariation(variation)
        viewState.init(this.variation)
    }

    fun getToolbarTextResource(): Int {
        return when (variation) {
            EnrolForEMRVariation.ACCOUNT -> R.string.get_rewards
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> R.string.create_new_shared_card
            else -> R.string.exxon_mobil_rewards
        }
    }

    /**
     * This handler and the three after it share one pattern: gaining focus hides the field's error
     * and losing focus validates it, so errors appear only once the user leaves a field.
     */
    fun onPhoneNumberFocusChanged(view: View, focused: Boolean) {
        if (focused) {
            enrollForRewardsFields.hidePhoneNumberError()
        } else {
            enrollForRewardsFields.validatePhoneNumber()
        }
    }

    fun onPinFocusChanged(view: View, focused: Boolean) {
        if (focused) {
            enrollForRewardsFields.hidePinError()
        } else {
            enrollForRewardsFields.validatePin()
        }
    }

    fun onConfirmPinFocusChanged(view: View, focused: Boolean) {
        if (focused) {
            enrollForRewardsFields.hideConfirmPinError()
        } else {
            enrollForRewardsFields.validateConfirmPin()
        }
    }

    fun onReferralCodeFocusChanged(view: View, focused: Boolean) {
        if (focused) {
            enrollForRewardsFields.hideReferralCodeError()
        } else {
            enrollForRewardsFields.validateReferralCode()
        }
    }

    /**
     * The spinner is shown only on the valid path; an invalid form runs validate() so every field
     * error becomes visible.
     */
    fun onButtonClicked() {
        if (enrollForRewardsFields.isValid()) {
            showLoading.value = true
            when (variation) {
                EnrolForEMRVariation.ACCOUNT -> enrollEMRCard()
                else -> proceedWithSignIn()
            }
        } else {
            enrollForRewardsFields.validate()
        }
    }

    private fun proceedWithSignIn() {
        val signInRequestForSSO = getSignInRequestForSSO()
        runningJob = viewModelScope.launch {
            val responseData = signInUseCase.execute(signInRequestForSSO)
            // A non-null first element means success; otherwise second carries the error code,
            // which falls back to the unknown-response code when it is null.
            if (responseData.first != null) {
                responseData.first?.data!!.let {
                    userSpecificPreferences.sessionToken = it.sessionToken
                    userSpecificPreferences.dataCenter = it.dataCenter!!
                    userSpecificPreferences.email = signInRequestForSSO.email
                    // A temporary password or a merged account ends the flow here without
                    // launchApp, so loading must be cleared at this point, because launchApp is
                    // what clears it on the normal path.
                    if (it.isPasswordTemp) {
                        showLoading.value = false
                        // This builds a fresh request, and its password is whatever the
                        // device-stored sign-in data holds, since only phone, pin and SSO fields
                        // are overwritten.
                        tempPassword.value = getSignInRequestForSSO().password
                        return@launch
                    }
                    if(it.ssoResult==SSOResultEnum.ACCOUNT_MERGED.value){
                        showLoading.value = false
                        showAccountMerged.value = Unit
                        return@launch
                    }
                    launchApp()
                }
            } else {
                showLoading.value = false
                signInErrorCode.value = responseData.second
                        ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
            }
        }
    }

    private fun getSignInRequestForSSO(): SignInRequest {
        // Starts from the stored sign-in data and overwrites phone and pin with the form values.
        val signInRequestForSSO = deviceSpecificPreferences.getSignInData()
        signInRequestForSSO.phone = enrollForRewardsFields.phoneNumber
        signInRequestForSSO.pin = enrollForRewardsFields.pin
        // For example, SHARED sends resumeSSOEnrolShared; only the fallback branch also sets
        // createCLMWithEMR.
        when (variation) {
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING -> signInRequestForSSO.ssoAction = "resumeSSOEnrolDiffEmail"
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> signInRequestForSSO.ssoAction = "resumeSSOEnrolShared"
            else -> {
                signInRequestForSSO.ssoAction = "resumeSSOEnrol"
                signInRequestForSSO.createCLMWithEMR = "true"
            }
        }
        return signInRequestForSSO
    }

    fun launchApp() {
        runningJob = viewModelScope.launch {
            val responseData = launchAppUseCase.execute(location)
            if (responseData.first != null) {
                // LOCATION_SCREEN and PAY_FOR_FUEL_SCREEN map to their own events; any other
                // result goes to the main screen.
                when (responseData.first) {
                    LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN -> navigateToLocationScreen.value = Unit
                    LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN -> navigatePayForFuelScreen.value = Unit
                    else -> navigateToMainScreen.value = Unit
                }
            } else {
                signInErrorCode.value = responseData.second
            }
            // Runs after either branch, so the spinner started in onButtonClicked always ends here
            // on the sign-in path.
            showLoading.value = false
        }
    }

    private fun enrollEMRCard() {
        // Results are emitted with postValue, which delivers them on the main thread later rather
        // than setting them in place.
        viewModelScope.launch {
            val userInfo = userAccountDao.getUserAccountInfo()?.userInfo
            val params = EnrollForRewardsUseCase.getParamsForEnroll(enrollForRewardsFields.phoneNumber, enrollForRewardsFields.pin, userInfo)
            val responseData = enrollForRewardsUseCase.execute(params)
            showLoading.postValue(false)
            // Three outcomes: success navigates to location, a returned code becomes
            // errorCodeEvent, and a null response or missing code emits the unknown-response code.
            if (responseData?.first != null) {
                navigateToLocationScreen.postValue(Unit)
            } else if (responseData?.second != null) {
                errorCodeEvent.postValue(responseData.second)
            } else {
                errorCodeEvent.postValue(ResponseCode.UNKNOW_RESPONSECODE.value.toString())

            }
        }
    }

    /**
     * Has no effect when no sign-in or launch coroutine has been started.
     */
    fun onTimeOut() {
        runningJob?.cancel()
    }

    companion object {
        @JvmStatic
        @InverseBindingAdapter(attribute = "android:text")
        fun getStringWIthSelection(view: EditText): String {
            // This is the two-way data-binding getter for android:text: it moves the cursor to the
            // end of the text before returning the text.
            view.setSelection(view.text.length)
            return view.text.toString()
        }
    }
}
