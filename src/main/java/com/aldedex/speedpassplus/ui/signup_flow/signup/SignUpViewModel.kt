/*
 * Runs a sign-up form. init builds a SignUpFields model and four focus listeners, which the layout
 * attaches through the onFocus binding adapter. Each listener hides its field's error while the
 * field has focus and validates the field when focus leaves. The sign-up button either validates
 * every field, starts a fingerprint prompt, or saves the request and signals navigation; a
 * fingerprint SUCCESS takes the same save path. getUserInfo runs in a main-thread scope whose
 * parent job is cancelled in onCleared, and init must run before anything reads signUpFields.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.OnFocusChangeListener
import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricStatus
import com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**************************************************************************************************
 * SignUpViewModel
 *
 * view model for the activity of the sign-up flow: in charge to:
 * 1) build a model with the SignUpFields
 * 2) validate every input field using the model and a method in charge of the validation and compute.
 * An instance of LiveData is consider to hold changes in the ui.
 *
 **********************************************************************************************/
class SignUpViewModel @Inject constructor(
		@ApplicationContext var context: Application,
		var useCase: SignUpUseCase,
		var userInfoUseCase: UserInfoUseCase,
		var deviceSpecificPreferences: DeviceSpecificPreferences,
		var userSpecificPreferences: UserSpecificPreferences,
		var userAccountDao: UserAccountDao,
		var tuneEventAnalytics: TuneEventAnalytics,
		private var registrationAnalytics: RegistrationAnalytics,
) : AndroidViewModel(context) {

	/**
	 * These stay null until init runs, so each getter below returns null if called earlier.
	 */
	private var onFocusFirstName: OnFocusChangeListener? = null
	private var onFocusLastName: OnFocusChangeListener? = null
	private var onFocusEmail: OnFocusChangeListener? = null
	private var onFocusPassword: OnFocusChangeListener? = null
	/**
	 * Set only in init; Kotlin throws UninitializedPropertyAccessException if it is read before
	 * then.
	 */
	lateinit var signUpFields: SignUpFields

	val passwordChanged = SingleLiveEvent<CharSequence>()
	private val viewModelJob = Job()
	/**
	 * Every coroutine launched here is a child of viewModelJob, so cancelling that job stops them
	 * all at once.
	 */
	private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
	var showLoading = SingleLiveEvent<Boolean>()
	var showBottomSheet = SingleLiveEvent<Int>()
	var navigateNextScreen = SingleLiveEvent<Boolean>()
	var passwordVerificationFocused = MutableLiveData<Boolean>()
	var triggerFingerprint = SingleLiveEvent<Unit>()
	var errorResponse = SingleLiveEvent<String>()

	companion object {
		// Posted on showBottomSheet when the fingerprint info is clicked.
		const val BOTTOM_SHEET_FINGER_HELPER = 1

		@BindingAdapter("onFocus")
		@JvmStatic
		fun bindFocusChange(
				editText: TextInputEditText?,
				onFocusChangeListener: OnFocusChangeListener,
		) {
			// A null view is ignored, and an existing listener is kept, so a second binding pass
			// never replaces the first listener.
			if (editText != null && editText.onFocusChangeListener == null) {
				editText.onFocusChangeListener = onFocusChangeListener
			}
		}

		@BindingAdapter("android:visibility")
		@JvmStatic
		fun setVisibility(view: View, value: Boolean) {
			// False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
			view.visibility = if (value) View.VISIBLE else View.GONE
		}
	}

	fun init() {
		signUpFields = SignUpFields()
		onFocusEmail = OnFocusChangeListener { _view: View?, hasFocus: Boolean ->
			if (hasFocus) {
				signUpFields.hideEmailError()
				return@OnFocusChangeListener
			}
			signUpFields.validateEmail()
		}
		onFocusPassword = OnFocusChangeListener { _view: View?, hasFocus: Boolean ->
			if (hasFocus) {
				signUpFields.hidePasswordError()
				return@OnFocusChangeListener
			}
			signUpFields.validatePassword()
		}
		onFocusFirstName = OnFocusChangeListener { _view: View?, hasFocus: Boolean ->
			if (hasFocus) {
				signUpFields.hideFirstNameError()
				return@OnFocusChangeListener
			}
			signUpFields.validateFirstName()
		}
		onFocusLastName = OnFocusChangeListener { _view: View?, hasFocus: Boolean ->
			if (hasFocus) {
				signUpFields.hideLastNameError()
				return@OnFocusChangeListener
			}
			signUpFields.validateLastName()
		}

		// Decides whether the fingerprint option is offered, based on the device's biometric
		// capability.
		signUpFields.fingerprintEnabled = BiometricHelper.canAuthenticate(context)
	}

	fun getEmailOnFocusChangeListener(): OnFocusChangeListener? {
		return onFocusEmail
	}

	fun getPasswordOnFocusChangeListener(): OnFocusChangeListener? {
		return onFocusPassword
	}

	fun getFNameOnFocusChangeListener(): OnFocusChangeListener? {
		return onFocusFirstName
	}

	fun getLNameOnFocusChangeListener(): OnFocusChangeListener? {
		return onFocusLastName
	}

	fun passwordChanged(text: CharSequence?) {
		signUpFields.password = text.toString()
		// postValue hands the text to the main thread, so this can be called from any thread.
		passwordChanged.postValue(text)
	}

	fun onSignUpButtonClick() {
		// On an invalid form, validate runs over all fields so every error shows, not only those
		// already left by focus.
		if (signUpFields.isValid) {
			if (signUpFields.fingerprintChecked) {
				// Navigation then waits for onFingerprintResult rather than happening here.
				triggerFingerprint.value = Unit
			} else {
				openNextScreen()
			}
		} else {
			signUpFields.validate()
		}
	}

	fun onFingerPrintInfoClicked() {
		showBottomSheet.value = BOTTOM_SHEET_FINGER_HELPER
	}

	fun onFingerprintResult(fingerprintStatus: BiometricStatus) {
		if (fingerprintStatus == BiometricStatus.SUCCESS) {
			openNextScreen()
		} else {
			// Any status other than SUCCESS unchecks the option, so the next click goes straight
			// to openNextScreen.
			signUpFields.fingerprintChecked = false
		}
	}

	private fun openNextScreen() {
		// The request is saved before the navigation event is posted.
		deviceSpecificPreferences.saveSignUpData(signUpFields.toSignUpRequest())
		navigateNextScreen.postValue(true)
	}

	/**
	 * Fetches the user information through the use case; on success the registration event is
	 * measured, otherwise the error is published.
	 */
	fun getUserInfo() {
		uiScope.launch {
			// The result destructures into a profile and an error string, tested in that order.
			val (userProfile, error) = userInfoUseCase.getUserInfo()
			if (userProfile != null) {
				tuneEventAnalytics.measureRegistrationEvent()
			} else if (error != null) {
				errorResponse.value = error
			} else {
				// Covers the case where both the profile and the error are null.
				errorResponse.value = "UNKNOWN"
			}
			// Loading is cleared on all three branches, success included.
			showLoading.value = false
		}
	}

	private fun runBlockOnUIThread(blockCode: () -> Unit) {
		Handler(Looper.getMainLooper()).post(object : Runnable {
			override fun run() {
				blockCode()
			}
		})
	}

	/**
	 * Cancels the coroutines running in the UI scope
	 */
	fun cancelSignUpJob() {
		// Cancels only the coroutines running in the scope, so a later getUserInfo call still
		// launches.
		uiScope.coroutineContext.cancelChildren()
	}

	override fun onCleared() {
		super.onCleared()
		// Cancelling the parent job, unlike cancelChildren, leaves uiScope unable to launch
		// anything afterwards.
		viewModelJob.cancel()
	}

	// -- Analytics methods --
	fun trackNextButton() {
		// The string passed identifies which button on the join-now screen was pressed.
		registrationAnalytics.trackJoinNowScreen("Next")
	}

	fun trackCancelButton() {
		registrationAnalytics.trackJoinNowScreen("Cancel")
	}
}
