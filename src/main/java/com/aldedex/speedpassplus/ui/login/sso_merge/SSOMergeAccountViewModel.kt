/*
 * Lets the user finish a resumed SSO sign-in by entering a password for the account being merged.
 * init must run first, because it sets the account, fields, email and merge type that the click
 * handlers read. Submitting validates the fields, then signIn sends the stored sign-in data with
 * the new password. On success it saves session data and then either reports a temporary password,
 * shows the new EMR event or continues into launchApp, which picks a navigation event. Results
 * reach the UI only through SingleLiveEvent fields.
 */
package com.aldedex.speedpassplus.ui.login.sso_merge

import android.location.Location
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SSOMergeAccountViewModel @Inject constructor(
    var userSpecificPreferences: UserSpecificPreferences,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var signInUseCase: SignInUseCase,
    var launchAppUseCase: LaunchAppUseCase
) : ViewModel() {

    /**
     * These lateinit fields are set only in init, so reading them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var account: Account
    lateinit var fields: MergeAccountFields
    lateinit var ssoMergeType: SSOResultEnum
    lateinit var email: String
    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var errorResponse: SingleLiveEvent<String> = SingleLiveEvent()
    var showNewEMR: SingleLiveEvent<Unit> = SingleLiveEvent()

    var navigateToLocationScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var navigateToMainScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var navigatePayForFuelScreen: SingleLiveEvent<Unit> = SingleLiveEvent()

    var location: Location? = null

    var tempPassword: SingleLiveEvent<String> = SingleLiveEvent()

    private var onFocusEmail: View.OnFocusChangeListener? = null
    private var onFocusPassword: View.OnFocusChangeListener? = null

    /**
     * Each launch overwrites this field, so onTimeout cancels only the most recently started
     * coroutine.
     */
    private var runningJob: Job? = null

    var openCLMForgotPasswordBrowser: SingleLiveEvent<Unit> = SingleLiveEvent()
    var openForgotPasswordScreen: SingleLiveEvent<Unit> = SingleLiveEvent()

    val emailOnFocusChangeListener get() = onFocusEmail

    val passwordOnFocusChangeListener get() = onFocusPassword

    fun init(account: Account) {
        this.account = account
        fields = MergeAccountFields()
        // With no stored email this becomes an empty string, and the check below then leaves
        // fields.email at its own default.
        this.email = deviceSpecificPreferences.getLastConnectedEmail() ?: ""
        // Gaining focus hides the password error, and losing focus re-runs validation.
        onFocusPassword = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                fields.hidePasswordError()
            } else {
                fields.validatePassword()
            }
        }

        if (email.isNotEmpty()) {
            fields.email = email
        }

        // The merge type picks the ssoAction sent on submit and the forgot-password route.
        ssoMergeType = SSOResultEnum.getSSOResultEnum(account.ssoResult)
        fields.handleAccount(ssoMergeType)
    }

    fun onSubmitButtonClick() {
        if (fields.isValid()) {
            showLoading.postValue(true)
            // Relies on isValid having checked the password, since this throws if it is null.
            val password = fields.password!!
            signIn(
                fields.email ?: email,
                password,
                if (ssoMergeType == SSOResultEnum.MUST_VALIDATE_CLM) "resumeSSOAuthCLM" else "resumeSSOAuthSPP"
            )
        } else
            fields.validatePassword()
    }

    private fun signIn(email: String, password: String, ssoAction: String) {
        runningJob = viewModelScope.launch {
            // The order inside apply matters: otherPassword copies the stored password before it
            // is overwritten, so swapping those lines would send the new password in both fields.
            val request = deviceSpecificPreferences.getSignInData().apply {
                this.email = email
                otherPassword = this.password // Setup the previews password on otherPassword for ResumeSSOAuth
                this.password = password
                this.ssoAction = ssoAction
            }
            val resultOrException = signInUseCase.execute(request)
            // A non-null first value means success; otherwise second carries the error text.
            if (resultOrException.first != null) {
                resultOrException.first?.data!!.let { data ->
                    userSpecificPreferences.setSessionToken(data.sessionToken)
                    userSpecificPreferences.setDataCenter(data.dataCenter!!)
                    userSpecificPreferences.email = email
                    // A temporary password is checked before NEW_EMR. On the launchApp path
                    // loading stays visible until launchApp finishes.
                    when {
                        data.isPasswordTemp ->  {
                            showLoading.value = false
                            tempPassword.value = request.password
                        }
                        data.ssoResult == SSOResultEnum.NEW_EMR.value -> {
                            showLoading.value = false
                            showNewEMR.value = Unit
                        }
                        else -> launchApp()
                    }
                }
            } else {
                Timber.d(resultOrException.second)
                // With no error text, the unknown response code's numeric value is sent as a
                // string.
                errorResponse.value =
                    resultOrException.second ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                showLoading.value = false
            }
        }
    }

    fun launchApp() {
        runningJob = viewModelScope.launch {
            val resultOrException = launchAppUseCase.execute(location)
            if (resultOrException.first != null) {
                // PAY_FOR_FUEL_SCREEN and LOCATION_SCREEN each have their own event, and any other
                // result opens the main screen.
                when (resultOrException.first) {
                    LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN -> navigatePayForFuelScreen.value =
                        Unit
                    LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN -> navigateToLocationScreen.value =
                        Unit
                    else -> navigateToMainScreen.value = Unit
                }
                // Sign-in data is cleared only after a successful launch, so after a failure it
                // stays stored.
                deviceSpecificPreferences.clearSignInData()
            } else {
                errorResponse.value = resultOrException.second
            }
            // Runs on both the success and error paths, so the spinner is always hidden once
            // launch ends.
            showLoading.value = false
        }
    }
    /**
     * Cancelling stops the coroutine before it can emit, so the loading event is not reset here.
     */
    fun onTimeout() {
        runningJob?.cancel()
    }

    fun onForgotPasswordClicked() {
        // MUST_VALIDATE_CLM accounts get the browser flow, and every other type gets the in-app
        // screen.
        if (ssoMergeType == SSOResultEnum.MUST_VALIDATE_CLM)
            openCLMForgotPasswordBrowser.postValue(Unit)
        else
            openForgotPasswordScreen.postValue(Unit)
    }
}
