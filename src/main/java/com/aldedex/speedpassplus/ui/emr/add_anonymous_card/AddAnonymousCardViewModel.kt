/*
 * Drives a form for linking an anonymous rewards card, built on the sign-up view model it extends.
 * `init` must supply the card before the button is pressed. Focus handlers clear a field's error
 * on focus and validate it on blur. A valid form either adds the card for a user who started from
 * the account screen, or copies the fields into the stored sign-up data and creates a user. The
 * resulting job is kept so `cancelJob` can stop it.
 */
package com.aldedex.speedpassplus.ui.emr.add_anonymous_card

import android.view.View

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.account.FROM_ACCOUNT
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.model.AnonymousCardFields
import com.aldedex.speedpassplus.ui.signup_flow.signup.CreateUserViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job

class AddAnonymousCardViewModel @Inject constructor(
    signUpUseCase: SignUpUseCase,
    deviceSpecificPreferences: DeviceSpecificPreferences,
    var addEMRCardUseCase: AddEMRCardUseCase,
    var userSpecificPreferences: UserSpecificPreferences,
    var userAccountDao: UserAccountDao
): CreateUserViewModel(signUpUseCase, deviceSpecificPreferences) {

    var fields = AnonymousCardFields()

    /**
     * Reading this before `init` throws `UninitializedPropertyAccessException`, so
     * `onButtonClicked` depends on `init` having run.
     */
    lateinit var emrCard: RewardsCard

    /**
     * Each click overwrites this reference, so `cancelJob` reaches only the most recent job.
     */
    var runningJob: Job? = null

    fun init(card: RewardsCard) {
        emrCard = card
    }

    /**
     * Gaining focus hides the stale error while typing; losing focus re-checks the value, and the
     * other focus handlers follow the same pattern.
     */
    fun onPhoneNumberFocusChanged(focused: Boolean) {
        if (focused) fields.hidePhoneError()
        else fields.validatePhone()
    }

    fun onActivationCodeFocusChanged(focused: Boolean) {
        if (focused) fields.hideActivationCodeError()
        else fields.validateActivationCode()
    }

    fun onPinFocusChanged(focused: Boolean) {
        if (focused) fields.hidePinError()
        else fields.validatePin()
    }

    fun onConfirmPinFocusChanged(focused: Boolean) {
        if (focused) fields.hidePinConfirmationError()
        else fields.validateConfirmationPin()
    }

    fun onReferralCodeFocusChanged(view: View, focused: Boolean) {
        if (focused) fields.hideReferralCodeError()
        else fields.validateReferralCode()
    }


    fun onButtonClicked() {
        if (fields.isValid()) {
            // The stored origin picks the path: coming from the account screen adds the card to
            // the existing user instead of signing up.
            if (userSpecificPreferences.getUserAddRewardsCardFrom() == FROM_ACCOUNT) {
                runningJob = addCard(addEMRCardUseCase) {
                    // Parameters are built inside a lambda, and `userInfo` is null when no account
                    // info is stored.
                    AddEMRCardUseCase.getParamsForAnonymousCard(emrCard, fields.phone, fields.activationCode, fields.pin,
                        userAccountDao.getUserAccountInfo()?.userInfo)
                }
                // Returning here keeps the sign-up branch below from also running.
                return
            }
            // When no sign-up data is stored, the safe call skips the whole block and no job
            // starts.
            deviceSpecificPreferences.getSignUpData()?.apply {
                cardNumber = emrCard.cardNo
                phone = fields.phone
                pin = fields.pin
                referralCode = fields.referralCode
                // The activation code is sent as the card's `cvv`.
                cvv = fields.activationCode
                runningJob = createUser(this)
            }
        } else {
            // An invalid submit shows every field's error at once, not just the focused one.
            fields.validate()
        }
    }

    fun cancelJob() {
        runningJob?.cancel()
    }

}
