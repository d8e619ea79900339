/*
 * Decides from the locally stored user settings whether a passcode is turned on.
 */
package com.aldedex.speedpassplus.data.passcode

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import javax.inject.Inject

class PassCodeRepository @Inject constructor(val userAccountDao: UserAccountDao) {
    suspend fun isPassCodeEnabled(): Boolean {
        val settings = userAccountDao.getUserSettings()
        val passCodeParam =
            settings.firstOrNull { it.NM == UserSettingsFields.passCode_Param }
        // A missing passCode setting, or one whose VAL is null or empty, counts as disabled. Any
        // other value except "NOT AVAILABLE" counts as enabled.
        if (passCodeParam?.VAL.isNullOrEmpty()) return false
        if (passCodeParam?.VAL == "NOT AVAILABLE") return false
        return true
    }
}
