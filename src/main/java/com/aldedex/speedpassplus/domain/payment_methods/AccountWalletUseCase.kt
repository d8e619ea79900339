/*
 * Sends the user's default Samsung Pay and Google Pay choices to the server as a profile-settings
 * update, then copies them into the local database only when the server reports success. The
 * request body is a JSON object whose "settings" array holds one name/value entry per wallet. The
 * repository returns a pair: the first element carries the response JSON and the second an error.
 * The use case reduces that pair to a success flag plus a code string, and does its database work
 * on the default dispatcher.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.util.getResponseCode

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

class AccountWalletUseCase @Inject constructor(
        var exxonRepository: ExxonRepository,
        var accountDao: UserAccountDao
) : UseCase<EditDigitalWalletParams, Pair<Boolean, String>>(), CoroutineScope {

    /**
     * Each read combines the main dispatcher with the current job, so coroutines launched in this
     * scope are tied to that job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job: Job = Job()

    override suspend fun execute(params: EditDigitalWalletParams): Pair<Boolean, String> {
        val settingsArray = JSONArray()
        val settingsJson = JSONObject()
        val spayJson = JSONObject().apply {
            put("NM", UserSettingsFields.defaultSPay)
            put("VAL", params.defaultSPay)
        }
        val gpayJson = JSONObject().apply {
            put("NM", UserSettingsFields.defaultGPay)
            put("VAL", params.defaultGooglePay)
        }
        // The Google Pay entry goes first, then Samsung Pay; each uses the field constant as "NM"
        // and the raw parameter string as "VAL".
        settingsArray.put(gpayJson)
        settingsArray.put(spayJson)
        settingsJson.put("settings", settingsArray)

        // The server call finishes before any local write, so the database changes only after the
        // outcome is known.
        val response = exxonRepository.execute(RequestType.UPDATE_PROFILE_SETTINGS, settingsJson)

        /**
         * Store the new settings in the local database.
         */
        return withContext(Dispatchers.Default) {
            val accountInfo = accountDao.getUserAccountInfo()
            // Missing account info gives an empty id instead of failing, so the settings rows can
            // still be built.
            val accountId = accountInfo?.id ?: ""

            val userSettingsList = listOf(
                    UserSettings(accountId, params.defaultSPay, UserSettingsFields.defaultSPay),
                    UserSettings(accountId, params.defaultGooglePay, UserSettingsFields.defaultGPay))

            // The local settings are written only when the server accepts the update.
            if (response.first != null &&
                    response.first?.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value) {
                accountDao.insertUserSettings(userSettingsList)
            }

            // With a response, the result is (code equals SUCCESS, the UNKNOW_RESPONSECODE value).
            // With only an error, it is (false, the error code's name). With neither, it is
            // (false, the UNKNOW_RESPONSECODE value). For example, a successful response yields
            // true paired with the unknown-code string.
            if (response.first != null) {
                Pair<Boolean, String>(response.first?.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value,
                        ResponseCode.UNKNOW_RESPONSECODE.value.toString())
            } else if (response.second != null) {
                Pair<Boolean, String>(false, response.second!!.errorCode.name)
            } else {
                Pair<Boolean, String>(false, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
            }
        }
    }
}
