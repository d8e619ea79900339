/*
 * Drives one-time code verification during sign-in. Typing into otpInput resets otpValid through
 * the mediator. submitOtp checks the code, shows loading, sends the code through the service and
 * then asks the auth use case to verify it with lastLocation. The resulting destination picks one
 * of three navigation events, and any other outcome posts the returned error text. signInRequest
 * is lateinit, so it must be assigned before it is read.
 */
package com.aldedex.speedpassplus.ui.login.signin.otp

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthUseCase
import auth.AuthUseCase.Destination
import auth.VerifyOtpRequest
import com.aldedex.speedpassplus.pojos.SignInRequest
import com.aldedex.speedpassplus.storage.DeviceSpecificPreferences
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import service.Service
import user.UserSession

class VerifyOTPViewModel(
    private val authUseCase: AuthUseCase,
    private val service: Service,
    private val devicePrefs: DeviceSpecificPreferences,
    private val tokenStore: UserSession
) : ViewModel() {

    lateinit var signInRequest: SignInRequest
    private var lastLocation: Location? = null
    val statusMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val otpValid = MediatorLiveData<Boolean>()
    val otpInput = MutableLiveData<String>()
    val loading = SingleLiveEvent<Boolean>()
    val showSuccess = SingleLiveEvent<Unit>()
    val showInvalidOtp = SingleLiveEvent<Unit>()
    val showExpiredOtp = SingleLiveEvent<Unit>()
    val otpErrorMessage = SingleLiveEvent<String>()
    val navigateHome = SingleLiveEvent<Unit>()
    val navigatePayForFuel = SingleLiveEvent<Unit>()
    val navigateLocation = SingleLiveEvent<Unit>()
    val emailNotFound = SingleLiveEvent<String>()
    val passwordInvalid = SingleLiveEvent<Unit>()
    val resendRequested = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()

    init {
        // Clear the validation state whenever the entered code changes
        otpValid.addSource(otpInput) { otpValid.value = false }
    }

    private suspend fun verifyOtp() {
        val request = VerifyOtpRequest(lastLocation)
        // A destination outside the three handled ones, including null, falls to the else branch,
        // which shows the error text that came back with it.
        val (destination, error) = authUseCase.verify(request)
        when (destination) {
            Destination.HOME_SCREEN -> navigateHome.value = Unit
            Destination.PAY_FOR_FUEL_SCREEN -> navigatePayForFuel.value = Unit
            Destination.LOCATION_SCREEN -> navigateLocation.value = Unit
            else -> otpErrorMessage.value = error
        }
    }

    fun submitOtp() {
        // The one-time code must have exactly six characters
        if (otpInput.value?.length != 6) {
            otpValid.value = false
            return
        }
        otpValid.value = true
        // The length check above has already ruled out null here.
        val otp = otpInput.value!!
        loading.value = true
        viewModelScope.launch {
            // verifyOtp runs only after sendOtp returns; if either call throws, the coroutine ends
            // before loading is set back to false.
            service.sendOtp(otp)
            verifyOtp()
            loading.value = false
        }
    }
}
