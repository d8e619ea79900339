/*
 * Reports whether an account deletion request has already been started. On creation it reads all
 * stored user settings in viewModelScope and looks for the one named deleteAccountRequest.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import u4.Preferences
import w6.UserAccountDao

class PrivacyViewModel(
    private val userAccountDao: UserAccountDao,
    private val analytics: Preferences
) : ViewModel() {

    private val mutableDeleteInitiated: MutableLiveData<Boolean> = MutableLiveData(false)
    val deleteInitiated: LiveData<Boolean> = mutableDeleteInitiated

    init {
        viewModelScope.launch {
            val userSettings = userAccountDao.getAllUserSettings()
            val deleteUserSetting =
                userSettings.find { it.NM == "deleteAccountRequest" }
            val deleteValue = deleteUserSetting?.VAL

            // Only the exact value "INITIATED" gives true. A missing setting, a null VAL or any
            // other value gives false, the same as the initial value.
            mutableDeleteInitiated.value = deleteValue == "INITIATED"
        }
    }
}
