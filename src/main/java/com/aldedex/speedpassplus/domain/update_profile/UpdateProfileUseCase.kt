/*
 * Sends a user's settings to the server as an UPDATE_PROFILE_SETTINGS call and stores them in the
 * local database only when the server answers with the success code. The body is an email plus a
 * "settings" array of NM/VAL objects. A failed call, a non-success code or a constraint violation
 * on insert all end silently with Unit.
 */
package com.aldedex.speedpassplus.domain.update_profile

import android.database.sqlite.SQLiteConstraintException
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class UpdateProfileUseCase @Inject constructor(
        var exxonRepository: ExxonRepository,
        var userAccountDao: UserAccountDao
) : UseCase<List<UserSettings>, Unit>() {

    override suspend fun execute(params: List<UserSettings>) {
        val jsonArray = JSONArray()
        params.forEach {
            val json = JSONObject()
            json.put("NM", it.NM)
            json.put("VAL", it.VAL)
            jsonArray.put(json)
        }

        // Only the first entry's userId is used. For an empty list it is null, and JSONObject.put
        // with a null value leaves the "email" key out.
        val userId: String? = params.firstOrNull()?.userId
        val json = JSONObject()
        json.put("email", userId)
        json.put("settings", jsonArray)

        val response =
                exxonRepository.execute(RequestType.UPDATE_PROFILE_SETTINGS, json)
        // When the call produced no response, nothing is stored and the caller gets no error.
        if (response.first != null) {
            try {
                if ((response.first as WLResponse).responseJSON.getResponseCode() == (ResponseCode.SUCCESS.value)) {
                    // The insert runs on the IO dispatcher after the success check, so local
                    // settings change only when the server accepted them.
                    withContext(Dispatchers.IO) {
                        userAccountDao.insertUserSettings(params)
                    }
                }
            } catch (e: SQLiteConstraintException) {
                // constraint violations while storing the settings are ignored
            }
        }
    }
}
