/*
 * Runs the app launch use case with an optional location and turns its result into one of three
 * events that the loader fragment observes. The call runs in viewModelScope, which is cancelled
 * when the view model is cleared.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignUpLoaderViewModel @Inject constructor(
    val launchAppUseCase: LaunchAppUseCase
) : ViewModel() {

    val navigateRewardsCenter = SingleLiveEvent<Unit>()
    val navigatePayForFuelScreen = SingleLiveEvent<Unit>()
    val errorResponse = SingleLiveEvent<String>()

    fun init(location: Location?) {
        viewModelScope.launch {
            val result = launchAppUseCase.execute(location)
            // The first value of the result selects a screen, and the second is an error message
            // used only when no screen is returned.
            if (result.first != null) {
                when (result.first) {
                    LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN -> {
                        navigatePayForFuelScreen.value = Unit
                    }
                    else -> {
                        navigateRewardsCenter.value = Unit
                    }
                }
            } else {
                errorResponse.value = result.second
            }
        }
    }
}
