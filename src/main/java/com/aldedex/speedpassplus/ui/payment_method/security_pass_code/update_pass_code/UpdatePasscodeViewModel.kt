/*
 * Drives the passcode update screen: savePassCode runs the update use case and reports loading,
 * success or error through one-shot live events, while getActualPin reads the stored passcode from
 * local user settings and publishes it. savePassCode must be called from a coroutine, whereas
 * getActualPin launches its own on the main dispatcher.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import android.content.Context

import androidx.lifecycle.ViewModel

import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeParams
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase
import com.aldedex.speedpassplus.injection.ActivityContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdatePasscodeViewModel @Inject constructor(
    @ActivityContext
    context: Context,
    var userAccountDao: UserAccountDao,
    var updatePassCodeUseCase: UpdatePassCodeUseCase
) : ViewModel() {

    /**
     * Keeps the application context, so the view model does not hold on to the injected activity.
     */
    var context: Context = context.applicationContext

    //loading Dialog Shows / Hide Handling
    var showLoading = SingleLiveEvent<Boolean>()
    var passCode = SingleLiveEvent<String?>()
    var navigateNextScreen = SingleLiveEvent<Boolean>()
    var error = SingleLiveEvent<String?>()


    suspend fun savePassCode(pin: String) {
        showLoading.postValue(true)
        val params = UpdatePassCodeParams(pin)
        val result = updatePassCodeUseCase.execute(params)
        // The pair carries a success value first and an error message second; success is checked
        // first, and if both are null nothing is posted.
        when {
            result.first != null -> {
                showLoading.postValue(false)
                navigateNextScreen.postValue(true)
            }
            result.second != null -> error.postValue(result.second)
        }

    }


    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    fun getActualPin() {
        uiScope.launch {
            val settings = userAccountDao.getUserSettings()
            // Takes the first setting whose NM matches the passcode field, so the posted value is
            // null when none matches.
            val passcode = settings.find { it.NM == UserSettingsFields.passCode_Param }
            passCode.postValue(passcode?.VAL)
        }
    }
}
