/*
 * Caches and saves the AARP enabled flag, and sends two membership-link requests through the
 * adapter service, each tagged with the current user's id. checkAARPEnabledStatus reuses
 * enabledStatus once a fetch has set it; otherwise it asks the server and saves the answer to
 * device preferences. Both link calls build JSON params and look up the adapter and procedure
 * names for their request type. They turn the outcome into a Pair: the first slot holds the
 * success code, the second an error code or name.
 */
package com.aldedex.speedpassplus.data.aarp

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.getResponseCode
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AARPRepository @Inject constructor(
    private val userAccountDao: UserAccountDao,
    val wlAdapterService: WLAdapterService,
    val deviceSpecificPreferences: DeviceSpecificPreferences
) : AAPRRepositoryContract {

    /**
     * Stays null until a fetch parses a value, so only a parsed true or false is cached and a
     * failed fetch is tried again on the next check.
     */
    var enabledStatus: Boolean? = null
    suspend fun checkAARPEnabledStatus(){
        if (enabledStatus != null) {
            deviceSpecificPreferences.saveAARPEnabledStatus(
                (enabledStatus ?: return)
            )
        } else {
            deviceSpecificPreferences.saveAARPEnabledStatus(
                fetchAARPEnabledStatus()
            )
        }
    }

    /**
     * Returns false without caching when the response is missing, the field is absent or parsing
     * throws.
     */
    private suspend fun fetchAARPEnabledStatus(): Boolean {
        val (wlResponse,_) = wlAdapterService.generateMakeCall(RequestType.IS_AARP_ENABLED, JSONObject())
        return if (wlResponse != null) {
            try{
                // Expects a body shaped like {"data":{"isEnabled":true}}; getJSONObject and
                // getBoolean throw JSONException when a key is absent or of the wrong type.
                val isEnabled = wlResponse.responseJSON?.getJSONObject("data")?.getBoolean("isEnabled")
                if (isEnabled != null) {
                    enabledStatus = isEnabled
                    isEnabled
                } else {
                    false
                }
            } catch (e: JSONException){
                false
            }
        } else {
            false
        }
    }

    override suspend fun linkAARPMembership(memberID:String):Pair<String?, String?> {
        val params = JSONObject()
        params.put("userId", getUserId())
        params.put("memberID", memberID)
        val (wlResponse, wlFailResponse) = wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(RequestType.LINK_AARP_MEMBERSHIP),
            ProcedureInfo.getProcedureName(RequestType.LINK_AARP_MEMBERSHIP),
            params
        )
        // A response whose code equals ResponseCode.SUCCESS.value gives (code, null); any other
        // code gives (null, code).
        return when{
            wlResponse != null -> {
                val responseCode = wlResponse.responseJSON.getResponseCode()

                if(responseCode == ResponseCode.SUCCESS.value){
                    Pair(responseCode.toString(), null)
                } else {
                    Pair(null, responseCode.toString())
                }
            }
            // With no response, the failure's errorCode name is reported; with neither a response
            // nor a failure, the unknown-response code is reported.
            wlFailResponse != null -> {
                Pair(null, wlFailResponse.errorCode?.name)
            }
            else -> {
                Pair(null,ResponseCode.UNKNOW_RESPONSECODE.value.toString())
            }
        }
    }

    override suspend fun linkPartnerWithPI(
        firstName: String,
        lastName: String,
        birthdate: String,
        zipCode: String
    ): Pair<String?, String?> {
        val params = JSONObject()
        params.put("userId", getUserId())
        params.put("firstName", firstName)
        params.put("lastName", lastName)
        params.put("birthDate", birthdate)
        params.put("zipCode", zipCode)
        val (wlResponse, wlFailResponse) = wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(RequestType.LINK_AARP_WITH_PI),
            ProcedureInfo.getProcedureName(RequestType.LINK_AARP_WITH_PI),
            params
        )
        // Maps outcomes the same way as linkAARPMembership, so callers can treat both results
        // alike.
        return when{
            wlResponse != null -> {
                val responseCode = wlResponse?.responseJSON.getResponseCode()
                if(responseCode == ResponseCode.SUCCESS.value){
                    Pair(responseCode.toString(), null)
                } else {
                    Pair(null, responseCode.toString())
                }
            }
            wlFailResponse != null -> {
                Pair(null, wlFailResponse.errorCode.name)
            }
            else -> {
                Pair(null,ResponseCode.UNKNOW_RESPONSECODE.value.toString())
            }
        }
    }

    private suspend fun getUserId():String? {
        val userAccount: Account? = userAccountDao.getUserAccount()
        // Any id on the stored Account wins and is turned into a string; the UserAccountInfo
        // lookup runs only when there is none.
        userAccount?.userId?.let { return it.toString() }
        val userAccountInfo: UserAccountInfo? = userAccountDao.getUserAccountInfo()
        // Null when neither stored record holds a user id.
        return userAccountInfo?.userInfo?.userId
    }
}
