/*
 * Holds the add-card form state and handles submit in one of two ways. If the flow started from
 * the account, it adds an anonymous card to the existing user. Otherwise it puts the PIN and codes
 * into the stored sign-up data and creates the user. Focus handling and validation are delegated
 * to P2EAddCardFields. The loading, navigation and error LiveData that the fragment observes come
 * from CreateUserViewModel.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.account.FROM_ACCOUNT
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model.P2EAddCardFields
import com.aldedex.speedpassplus.ui.signup_flow.signup.CreateUserViewModel

import javax.inject.Inject

class ActivationCodeWithPINViewModel @Inject constructor(
    signUpUseCase: SignUpUseCase,
    deviceSpecificPreferences: DeviceSpecificPreferences,
    var addEMRCardUseCase: AddEMRCardUseCase,
    var userSpecificPreferences: UserSpecificPreferences,
    var userAccountDao: UserAccountDao
) : CreateUserViewModel(signUpUseCase, deviceSpecificPreferences) {

    /**
     * Data binding and onSubmitClick both use this object, so the values typed into the form are
     * the ones that get submitted.
     */
    val p2eAddCardFields = P2EAddCardFields()
    /** From the account, the phone the card was looked up by (at sign-up it is in the sign-up data). */
    var phone: String? = null

    fun onPinFocus(focused: Boolean) {
        p2eAddCardFields.onPinFocus(focused)
    }

    fun onActivationCodeFocus(focused: Boolean) {
        p2eAddCardFields.onActivationCodeFocus(focused)
    }

    fun onReferralCodeFocus(focused: Boolean) {
        p2eAddCardFields.onReferralCodeFocus(focused)
    }

    fun onSubmitClick() {
        // Validation runs first so that field errors are shown, and when the fields are invalid,
        // submit does nothing else.
        p2eAddCardFields.validate()
        if(p2eAddCardFields.isValid()) {
            // In the account path, a null phone is sent as an empty string, and the card is sent
            // with the anonymous status.
            if (userSpecificPreferences.getUserAddRewardsCardFrom() == FROM_ACCOUNT) {
                addCard(addEMRCardUseCase) {
                    // The lambda builds the request parameters. The !! operators expect validation
                    // to have left the activation code and PIN non-null.
                    AddEMRCardUseCase.getParamsForAnonymousCard(RewardsCard(status = LoyaltyCardStatus.ANONYMOUS.status), phone ?: "",
                        p2eAddCardFields.activationCode.value!!, p2eAddCardFields.pin.value!!, userAccountDao.getUserAccountInfo()?.userInfo)
                }
                // Returning here keeps the account path from also running sign-up.
                return
            }
            // If no sign-up data is stored, nothing is submitted. Otherwise the activation code is
            // stored as cvv, the card number is cleared, and the user is created.
            deviceSpecificPreferences.getSignUpData()?.apply {
                pin = p2eAddCardFields.pin.value
                referralCode = p2eAddCardFields.referralCode.value!!
                cvv = p2eAddCardFields.activationCode.value
                cardNumber = ""
                createUser(this)
            }
        }
    }
}
