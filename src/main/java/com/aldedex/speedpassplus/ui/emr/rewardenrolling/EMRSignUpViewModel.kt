/*
 * Runs the rewards sign-up screen. On a valid confirm it takes the stored sign-up data, fills it
 * from emrSignUpFields, saves it and passes it to createUser from CreateUserViewModel. The
 * signUpErrorCode from the base class feeds two events whose conditions exclude each other. A
 * duplicated anonymous phone goes to showPumpToEnroll with the phone number, and every other code
 * goes to showSignUpError. The lambdas read emrSignUpFields only when an error code arrives, not
 * during construction.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.aldedex.speedpassplus.base.Event
import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics
import com.aldedex.speedpassplus.data.local.requests.SignUpRequestData
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EMRSignUpFields
import com.aldedex.speedpassplus.ui.signup_flow.signup.CreateUserViewModel
import com.aldedex.speedpassplus.util.WLUtilities

import javax.inject.Inject

class EMRSignUpViewModel @Inject constructor(
    signUpUseCase: SignUpUseCase,
    deviceSpecificPreferences: DeviceSpecificPreferences,
    private val registrationAnalytics: RegistrationAnalytics
) : CreateUserViewModel(signUpUseCase, deviceSpecificPreferences) {

    // region Constants

    private companion object {
        private const val BUTTON_JOIN    = "Join"
        private const val BUTTON_CANCEL  = "Cancel"
        private const val PHONE_COUNTRY_CODE        = "+1 "
    }

    // endregion

    // region Live Data

    val showPumpToEnroll = MediatorLiveData<Event<String>>()
    val showSignUpError = MediatorLiveData<Event<String>>()

    val showAARP = MutableLiveData<Boolean>()

    init {
        // The AARP preference is read once, when the view model is created, and is not observed
        // after that.
        showAARP.value = deviceSpecificPreferences.getAARPEnabledStatus()

        showPumpToEnroll.addSource(signUpErrorCode) { code ->
            if (WLUtilities.getIBMResponseCode(code) == ResponseCode.IDENTIFIER_PHONE_DUPLICATED_ANONYMOUS) {
                // The phone is given the country prefix, so an entered "5551234567" is sent as "+1
                // 5551234567".
                showPumpToEnroll.value = Event(PHONE_COUNTRY_CODE + emrSignUpFields.phone.value)
            }
        }

        // This uses the opposite check from the source above, so each error code fires exactly one
        // of the two events.
        showSignUpError.addSource(signUpErrorCode) { code ->
            if (WLUtilities.getIBMResponseCode(code) != ResponseCode.IDENTIFIER_PHONE_DUPLICATED_ANONYMOUS) {
                showSignUpError.value = Event(code)
            }
        }
    }

    // endregion

    // region Fields

    val emrSignUpFields = EMRSignUpFields()

    fun onPhoneFocus(hasFocus: Boolean) {
        emrSignUpFields.onPhoneFocus(hasFocus)
    }

    fun onPinFocus(hasFocus: Boolean) {
        emrSignUpFields.onPinFocus(hasFocus)
    }

    fun onReferralCodeFocus(hasFocus: Boolean) {
        emrSignUpFields.onReferralCodeFocus(hasFocus)
    }

    // endregion

    // region Click Events

    fun onConfirmClick() {
        if (emrSignUpFields.isValid()) {
            // The Join tap is tracked before the stored data is checked, so it is recorded even
            // when the method returns early on the next line.
            registrationAnalytics.trackEnrollInRewardsScreen(BUTTON_JOIN)
            val signUpData = getSignUpData() ?: return
            // The completed request is saved to preferences before createUser is called.
            deviceSpecificPreferences.saveSignUpData(signUpData)
            createUser(signUpData)
        } else {
            // An invalid form only shows the field errors; nothing is tracked and no request is
            // sent.
            emrSignUpFields.validate()
        }
    }

    // endregion

    // region Methods

    private fun getSignUpData(): SignUpRequestData? = deviceSpecificPreferences.signUpData?.apply {
        // The apply block fills the object returned by signUpData and then returns that same
        // object.
        phone = emrSignUpFields.phone.value
        pin = emrSignUpFields.pin.value
        // A missing referral code becomes an empty string, and an unset AARP choice becomes false.
        referralCode = emrSignUpFields.referralCode.value ?: ""
        registeringForEmr = true
        linkAARP = emrSignUpFields.linkAARP.value ?: false
    }

    // endregion

    fun trackCancelButton() {
        // This records the Cancel tap in the same rewards-screen event as the Join tap, with a
        // different button label.
        registrationAnalytics.trackEnrollInRewardsScreen(BUTTON_CANCEL)
    }

}
