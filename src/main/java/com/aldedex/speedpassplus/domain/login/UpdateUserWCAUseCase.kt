/*
 * Registers the signed-in user's push-notification details with the backend and with the MceSdk
 * attribute queue. execute builds a settings array of name/value objects from the
 * RegistrationDetails: OS type, mobile user id and channel id. It then queues email and
 * device-language attributes on the SDK. Finally it sends the settings plus the stored email as an
 * UPDATE_PROFILE_SETTINGS request. The repository result becomes a Pair in which exactly one side
 * is non-null: first carries the success code text, second an error code or name.
 */
package com.aldedex.speedpassplus.domain.login

import android.content.Context

import co.ralbevio.mobile.push.sdk.api.MceSdk
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.worklight.wlclient.api.WLResponse

import java.util.ArrayList

import javax.inject.Inject

import kotlin.Pair

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class UpdateUserWCAUseCase @Inject constructor(
    var context: Context,
    var exxonRepository: ExxonRepository,
    var userSpecificPreferences: UserSpecificPreferences
) : UseCase<RegistrationDetails, Pair<String?, String?>>() {

    /**
     * Branch order matters here. A response is checked before a failure object, and if neither is
     * set the unknown-code name is returned, so the caller never gets two nulls.
     */
    override suspend fun execute(params: RegistrationDetails): Pair<String?, String?> {

        Timber.d("Channel ID is:  ${params.channelId}")
        Timber.d("User ID is: ${params.userId}")
        Timber.d("TOKEN: ${params.pushToken}")

        Timber.d("UpdateUserProfil with: ${params.pushToken}")

        // Each setting is an object with the attribute name under NM and its value under VAL. The
        // three are appended to attrObjects in this order.
        val attributeOSTypeValue = JSONObject()
        attributeOSTypeValue.put("NM", "OSType")
        attributeOSTypeValue.put("VAL", "Android")

        val attributeMuidValue = JSONObject()
        attributeMuidValue.put("NM", Constants.Notification.WCA_Mobile_User_ID)
        attributeMuidValue.put("VAL", params.userId)

        val attributeChannelIdValue = JSONObject()
        attributeChannelIdValue.put("NM", Constants.Notification.WCA_Channel_ID)
        attributeChannelIdValue.put("VAL", params.channelId)

        val attrObjects = JSONArray()
        attrObjects.put(attributeOSTypeValue)
        attrObjects.put(attributeMuidValue)
        attrObjects.put(attributeChannelIdValue)

        // The SDK update runs before the repository request, and its outcome never changes the
        // returned Pair. A JSONException is only logged.
        try {
            val attributes: MutableList<Attribute> = ArrayList(2)
            var attribute: Attribute = StringAttribute("Email", userSpecificPreferences.email)
            attributes.add(attribute)
            val appLanguage : String = context.resources.getString(R.string.language)
            attribute = StringAttribute("deviceLanguage", appLanguage)
            attributes.add(attribute)
            MceSdk.getQueuedAttributesClient().updateUserAttributes(context, attributes)
        } catch (e: JSONException) {
            Timber.d("MceSDK updateUserAttributes: $e")
        }

        val paramsJsonObject = JSONObject()
        paramsJsonObject.put("settings", attrObjects)
        paramsJsonObject.put("userEmail", userSpecificPreferences.email)

        return exxonRepository.execute(RequestType.UPDATE_PROFILE_SETTINGS, paramsJsonObject).let {
            if (it.first != null) {
                // On a mismatch, second holds the text of the raw response code, not an enum name.
                if (getResponseCode((it.first as WLResponse).responseJSON) == ResponseCode.SUCCESS.value) {
                    Pair(ResponseCode.SUCCESS.value.toString(), null)
                } else {
                    Pair(null, getResponseCode((it.first as WLResponse).responseJSON).toString())
                }
            } else if (it.second != null) {
                Pair(null, (it.second as ServiceFailResponse).errorCode.name)
            } else
                Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
        }
    }

}
