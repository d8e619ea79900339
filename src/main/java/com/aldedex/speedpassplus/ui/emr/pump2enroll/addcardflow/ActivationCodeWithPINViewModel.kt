package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model.P2EAddCardFields
import com.aldedex.speedpassplus.ui.signup_flow.signup.CreateUserViewModel

import javax.inject.Inject

class ActivationCodeWithPINViewModel @Inject constructor(
    signUpUseCase: SignUpUseCase,
    deviceSpecificPreferences: DeviceSpecificPreferences
) : CreateUserViewModel(signUpUseCase, deviceSpecificPreferences) {

    val p2eAddCardFields = P2EAddCardFields()

    fun onPinFocus(focused: Boolean) {
        p2eAddCardFields.onPinFocus(focused)
    }

    fun onActivationCodeFocus(focused: Boolean) {
        p2eAddCardFields.onActivationCodeFocus(focused)
    }

    fun onReferralCodeFocus(focused: Boolean) {
        p2eAddCardFields.onReferralCodeFocus(focused)
    }

    /**
     * validate() runs first so that isValid() reflects the current input. Nothing is submitted
     * while any field is invalid.
     */
    fun onSubmitClick() {
        p2eAddCardFields.validate()
        if(p2eAddCardFields.isValid()) {
            // If no stored sign-up data exists, the submission is silently skipped.
            deviceSpecificPreferences.getSignUpData()?.apply {
                pin = p2eAddCardFields.pin.value
                referralCode = p2eAddCardFields.referralCode.value!!
                // The activation code is sent in the cvv field, and the card number is sent blank.
                cvv = p2eAddCardFields.activationCode.value
                cardNumber = ""
                createUser(this)
            }
        }
    }
}
