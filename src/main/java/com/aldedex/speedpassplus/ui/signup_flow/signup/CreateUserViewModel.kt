/*
 * Runs the sign-up and card-adding requests in the view model's coroutine scope and turns each
 * outcome into one-shot events for the screen. Both calls raise showLoading before the use case
 * runs and lower it once the response returns. They then publish either a navigation event or an
 * error code. A created account is routed by its SSO result, after any biometric token it carries
 * is saved.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.requests.SignUpRequestData
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

open class CreateUserViewModel(

    private val signUpUseCase: SignUpUseCase,
    val deviceSpecificPreferences: DeviceSpecificPreferences
) : ViewModel() {

    val showLoading = SingleLiveEvent<Boolean>()
    val signUpErrorCode = SingleLiveEvent<String>()
    val navigateSSOComplete = SingleLiveEvent<Unit>()
    val navigateMustLoginCLM = SingleLiveEvent<Unit>()
    val openLinkAARPScreen = SingleLiveEvent<Unit>()

    /**
     * Returns the launched Job so the caller can cancel the request while it runs.
     */
    fun createUser(signUpRequestData: SignUpRequestData): Job = viewModelScope.launch {

        showLoading.value = true
        val response = signUpUseCase.execute(signUpRequestData)

        showLoading.value = false

        val (account, error) = response
        // Because also returns its receiver, a non-null account ends the chain and the error is
        // ignored; if both parts are null, no event is emitted.
        account?.also { onCreateUserSuccess(it, signUpRequestData) }
            ?: error?.also { signUpErrorCode.value = error }
    }

    /**
     * From the account the card is added to the signed-in account instead of creating one; its
     * outcome goes to the same events as the account creation.
     */
    fun addCard(addEMRCardUseCase: AddEMRCardUseCase, params: suspend () -> JSONObject): Job = viewModelScope.launch {
        showLoading.value = true
        // params is evaluated only here, inside the coroutine and after loading is shown.
        val (card, error) = addEMRCardUseCase.execute(params())
        showLoading.value = false
        card?.also { navigateSSOComplete.value = Unit } ?: error?.also { signUpErrorCode.value = error }
    }

    private fun onCreateUserSuccess(account: Account, signUpRequestData: SignUpRequestData) {

        // Only a non-empty bioToken is saved, and this happens before any navigation event.
        if (!account.bioToken.isNullOrEmpty()) {
            BiometricHelper.saveBioToken(account.bioToken, deviceSpecificPreferences)
        }
        // Any SSO result other than the two handled below emits no event.
        when (SSOResultEnum.getSSOResultEnum(account.ssoResult)) {
            SSOResultEnum.SSO_COMPLETE -> {

                if (signUpRequestData.linkAARP) {
                    openLinkAARPScreen.value = Unit
                } else {
                    navigateSSOComplete.value = Unit
                }
            }

            SSOResultEnum.MUST_LOGIN_CLM -> {

                navigateMustLoginCLM.value = Unit
            }

            else -> {
            }
        }
    }


}
