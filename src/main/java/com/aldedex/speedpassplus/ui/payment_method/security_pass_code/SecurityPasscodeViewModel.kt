/*
 * Loads the stored passcode setting from the local user settings and exposes it as LiveData for
 * SecurityPasscodeFragment to observe; the fragment calls init on each resume.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.injection.ActivityContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SecurityPasscodeViewModel @Inject constructor(
    @ActivityContext
    context: Context,
    var userAccountDao: UserAccountDao
) : ViewModel() {

    /**
     * Only the application context is kept, so no activity reference is held.
     */
    var context: Context = context.applicationContext
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    var passCode: MutableLiveData<String> = MutableLiveData()

    var security_passcode: MutableLiveData<Boolean> = MutableLiveData()
    fun init() {
        // Posts the VAL of the first settings entry whose NM equals passCode_Param, or null when
        // none matches.
        uiScope.launch {
            passCode.postValue(
                userAccountDao.getUserSettings().find { it.NM == UserSettingsFields.passCode_Param }?.VAL
            )
        }



        // A passcode counts as set when it is non-empty and not the "NOT AVAILABLE" placeholder
        security_passcode.postValue(!passCode.value.isNullOrEmpty() && passCode.value != "NOT AVAILABLE")


    }



}
