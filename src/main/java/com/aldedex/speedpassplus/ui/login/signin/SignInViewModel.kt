/*
 * Drives the sign-in screen. Focus listeners check the LoginFields. The sign-in use case runs in a
 * coroutine, and every outcome goes out through one-shot SingleLiveEvents that the screen observes
 * for navigation, loading and errors. A successful response branches on the account's SSO result.
 * Only when no SSO case or temporary password applies does proceedWithSignIn store the session and
 * run the launch use case to choose the next screen. Both coroutines share runningJob, so
 * cancelSignInJob stops whichever one was started last.
 */
package com.aldedex.speedpassplus.ui.login.signin

import android.location.Location
import android.view.View.OnFocusChangeListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.requests.SignInRequest
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase.LaunchAppResult.HOME_SCREEN
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.login.signin.model.LoginFields
import com.aldedex.speedpassplus.util.LogUtils
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SignInViewModel @Inject constructor(
    var useCase: SignInUseCase,
    var userSharedPreferences: UserSpecificPreferences,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var mixPanelAnalytics: MixPanelAnalytics,
    var tuneEventAnalytics: TuneEventAnalytics,
    var launchAppUseCase: LaunchAppUseCase
) : ViewModel() {

    /**
     * Both stay null until init runs, so the binding getters below return null before then.
     */
    private var onFocusEmail: OnFocusChangeListener? = null
    private var onFocusPassword: OnFocusChangeListener? = null


    var login = LoginFields()
    var tempPassword: SingleLiveEvent<String> = SingleLiveEvent()
    var navigateNextScreen: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var navigateToMainScreen = SingleLiveEvent<Unit>()
    var navigateToLocationScreen = SingleLiveEvent<Unit>()
    var navigateToSSOMergeAccount = SingleLiveEvent<Account>()
    var navigateToSSOEnrolEMR = SingleLiveEvent<EnrolForEMRVariation>()
    var showLoading = SingleLiveEvent<Boolean>()
    var errorResponse = SingleLiveEvent<String>()
    var navigatePayForFuelScreen = SingleLiveEvent<Unit>()
    var showNewEMR = SingleLiveEvent<Account>()
    /**
     * Passed unchanged to the launch use case. It stays null unless a caller assigns it before
     * sign-in completes.
     */
    var location: Location? = null
    private var runningJob: Job? = null

    /**
     * Must run before the layout binds the focus getters. A stored email prefills the field only
     * when it is non-empty, so a saved "" leaves login.email untouched.
     */
    fun init() {
        // Gaining focus hides the error, and losing focus validates. The error therefore appears
        // only after the user leaves the field.
        onFocusEmail = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                login.hideEmailError()
            else
                login.validateEmail()
        }

        onFocusPassword = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                login.hidePasswordError()
            else
                login.validatePassword()
        }
        userSharedPreferences.getEmail()?.let {
            if (it.isNotEmpty())
                login.email = it
        }
    }

    val emailOnFocusChangeListener get() = onFocusEmail
    val passwordOnFocusChangeListener get() = onFocusPassword

    /**
     * An invalid form never reaches the network. validate() instead surfaces every field error at
     * once.
     */
    fun onButtonClick() {
        if (login.isValid()) {
            showLoading.value = true
            val email = login.email!!      //this should not be null because we are checking above
            val password = login.password!! //this should not be null because we are checking above
            signIn(email, password)
        } else {
            login.validate()
        }
    }

    private fun signIn(email: String, password: String) {
        // Cancelling first means a second tap abandons the earlier request, so at most one sign-in
        // coroutine is in flight.
        runningJob?.cancel()
        runningJob = viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            val signInRequest = SignInRequest(email, password)
            val response = useCase.execute(signInRequest)
            LogUtils.logTime(startTime, "Login")

            // The response pair carries the account wrapper in first and an error message in
            // second. When first is non-null, the error branch is not consulted.
            if (response.first != null) {
                //access the account data here
                val account = response.first?.data!!
                // This reads the email from the form rather than from signInRequest, so it still
                // relies on login.email being set.
                deviceSpecificPreferences.lastConnectedEmail = login.email!!

                //save the sign-in request to preferences
                deviceSpecificPreferences.saveSignInData(signInRequest)

                // Branches are tried top to bottom and the first match wins. An account with an
                // SSO result and a temporary password therefore takes the SSO route. SSO codes are
                // compared ignoring case, so "new_emr" matches NEW_EMR's value. The saved sign-in
                // data is kept in every branch except the last.
                when {
                    account.ssoResult.equals(SSOResultEnum.MUST_VALIDATE_CLM.value, true) ||
                            account.ssoResult.equals(SSOResultEnum.MUST_VALIDATE_SPP.value, true) -> {
                        navigateToSSOMergeAccount.value = account
                        showLoading.value = false
                    }
                    account.ssoResult.equals(SSOResultEnum.NEW_EMR.value, true) -> {
                        showNewEMR.value = account
                        showLoading.value = false
                    }
                    account.ssoResult.equals(SSOResultEnum.MUST_ENROL_EMR.value, true) -> {
                        navigateToSSOEnrolEMR.value = EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR
                        showLoading.value = false
                    }
                    account.ssoResult.equals(SSOResultEnum.MUST_ENROL_EMR_SHARED.value, true) -> {
                        navigateToSSOEnrolEMR.value = EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED
                        showLoading.value = false
                    }
                    account.ssoResult.equals(SSOResultEnum.MUST_ENROL_EMR_EXISTING.value, true) -> {
                        navigateToSSOEnrolEMR.value = EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING
                        showLoading.value = false
                    }
                    // The session token and data center are stored here, but the email is not. The
                    // typed password is handed to the screen through tempPassword.
                    account.isPasswordTemp -> {
                        userSharedPreferences.setSessionToken(account.sessionToken)
                        userSharedPreferences.setDataCenter(account.dataCenter!!)
                        tempPassword.postValue(login.password)
                        showLoading.postValue(false)
                    }

                    //none of the special SSO results or a temporary password apply, so do the "normal login"
                    else -> {
                        // Saved credentials are discarded once a plain login is confirmed.
                        deviceSpecificPreferences.clearSignInData()
                        proceedWithSignIn(account)
                    }
                }
            } else if (response.second != null) {
                // Only when there is no account does the error text reach the screen.
                Timber.d(response.second)
                errorResponse.postValue(response.second)
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Throws if account.dataCenter or login.email is null. It stores the session before launching,
     * so the launch use case runs with the new token already saved.
     */
    fun proceedWithSignIn(account: Account) {
        userSharedPreferences.apply {
            setSessionToken(account.sessionToken)
            setDataCenter(account.dataCenter!!)
            setEmail(login.email!!)
        }

        // This replaces runningJob. When called from inside signIn's coroutine, this new job
        // becomes the one cancelSignInJob stops.
        runningJob = viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            val launchAppResponse = launchAppUseCase.execute(location)
            LogUtils.logTime(startTime, "SiteCheckin_GetUserInfo_GetPromotion_TotalTime")
            // Loading is hidden and the login event is measured before the result is checked, so
            // both happen even when the launch fails.
            showLoading.value = false
            tuneEventAnalytics.measureLoginEvent()
            if (launchAppResponse.first == HOME_SCREEN) {
                navigateToMainScreen.value = Unit
            } else if (launchAppResponse.first == PAY_FOR_FUEL_SCREEN) {
                navigatePayForFuelScreen.value = Unit
            } else if (launchAppResponse.first == LOCATION_SCREEN) {
                navigateToLocationScreen.value = Unit
            } else {
                // Any result other than the three screens posts the second value as the error
                // message.
                errorResponse.value = launchAppResponse.second
            }
        }
    }

    /**
     * Only the most recently launched job is cancelled.
     */
    fun cancelSignInJob() {
        runningJob?.cancel()
    }

    fun trackForgotPasswordPressed() {
        mixPanelAnalytics.trackForgotPassword()
    }

    companion object {

        /**
         * The listener is attached only when the field has none yet, so rebinding does not replace
         * an existing one. A null editText does nothing.
         */
        @BindingAdapter(value = ["onFocus"])
        @JvmStatic
        fun bindFocusChange(editText: AppCompatEditText?, onFocusChangeListener: OnFocusChangeListener) {
            if (editText?.onFocusChangeListener == null)
                editText?.onFocusChangeListener = onFocusChangeListener
        }

        @BindingAdapter("passwordToggleEnabled")
        @JvmStatic
        fun setEnabling(editText: TextInputLayout, enabled: Boolean) {
            // Turns the visibility toggle on the layout's password field on or off from a binding
            // expression.
            editText.isPasswordVisibilityToggleEnabled = enabled
        }
    }
}
