/*
 * Validates the pending card's PIN and submits it along one of two paths. If the stored add-card
 * origin equals FROM_ACCOUNT, it adds the card to the existing account. Otherwise it finishes
 * sign-up with the stored sign-up request. init must run before onSubmitClicked or the focus
 * listener fires, because both read lateinit fields. The job from either path is kept so cancelJob
 * can stop it.
 */
package com.aldedex.speedpassplus.ui.emr.add_pending_card

import android.view.View
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.account.FROM_ACCOUNT
import com.aldedex.speedpassplus.ui.emr.add_pending_card.model.AddPinCardFields
import com.aldedex.speedpassplus.ui.signup_flow.signup.CreateUserViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

class AddPendingEMRCardViewModel @Inject constructor(signUpUseCase: SignUpUseCase,
                                                    deviceSpecificPreferences: DeviceSpecificPreferences,
                                                    var addEMRCardUseCase: AddEMRCardUseCase,
                                                    var userSpecificPreferences: UserSpecificPreferences) : CreateUserViewModel(signUpUseCase, deviceSpecificPreferences) {
    var onFocusPinChangeListener: View.OnFocusChangeListener? = null
    lateinit var emrCard: RewardsCard
    lateinit var pinFields: AddPinCardFields

    fun init(emrCard: RewardsCard) {
        this.pinFields = AddPinCardFields()
        this.emrCard = emrCard
        // Leaving the field with a PIN validates it. Gaining focus, or leaving it empty, hides the
        // error, so an untouched field shows nothing until submit.
        this.onFocusPinChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && pinFields.pin.isNotEmpty()) {
                pinFields.validate()
            } else {
                pinFields.hideError()
            }
        }
    }

    fun getonFocusPinChangeListener(): View.OnFocusChangeListener? {
        return onFocusPinChangeListener
    }

    fun onSubmitClicked() {
        if (pinFields.isValid) {
            showLoading.value = true
            if (userSpecificPreferences.getUserAddRewardsCardFrom() == FROM_ACCOUNT) {
                // Returning here keeps the account path from also running the sign-up path below.
                runningJob = addCard(addEMRCardUseCase) { AddEMRCardUseCase.getParamsForPendingCard(emrCard, pinFields.pin) }
                return
            }
            val storedSignUpRequestData = deviceSpecificPreferences.signUpData
            // The card number and PIN are written into the stored request before createUser. When
            // no sign-up data is stored, no job starts.
            storedSignUpRequestData?.run {
                identifierNo = emrCard.cardNo
                pin = pinFields.pin
                runningJob = createUser(this)
            }
        } else {
            // An invalid PIN shows the error and sends no request.
            pinFields.showError()
        }
    }

    /**
     * Holds only the latest job. cancelJob does nothing when no submit has started one.
     */
    private var runningJob: Job? = null
    fun cancelJob() {
        runningJob?.cancel()
    }
}
