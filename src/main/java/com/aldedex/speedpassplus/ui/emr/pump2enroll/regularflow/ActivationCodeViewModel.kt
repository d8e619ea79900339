/*
 * Drives the activation code screen on top of the shared user-creation logic in
 * CreateUserViewModel, first checking the entered code and then creating the user from the stored
 * sign-up data.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.model.ActivationCodeField
import com.aldedex.speedpassplus.ui.signup_flow.signup.CreateUserViewModel

import javax.inject.Inject

class ActivationCodeViewModel @Inject constructor(
    signUpUseCase: SignUpUseCase,
    deviceSpecificPreferences: DeviceSpecificPreferences
) : CreateUserViewModel(signUpUseCase, deviceSpecificPreferences) {

    val activationCodeField = ActivationCodeField()

    fun onActivationCodeFocus(hasFocus: Boolean) = activationCodeField.onActivationCodeFocus(hasFocus)

    /**
     * validate() publishes errors even when submission stops. If there is no stored sign-up data,
     * nothing is sent. Otherwise the stored data is reused with cardNumber cleared and the
     * activation code carried in cvv.
     */
    fun onSubmitClick() {
        activationCodeField.validate()
        if (activationCodeField.isValid()) {
            deviceSpecificPreferences.signUpData?.let {
                it.cardNumber = ""
                it.cvv = activationCodeField.activationCode.value
                createUser(it)
            }
        }
    }
}
