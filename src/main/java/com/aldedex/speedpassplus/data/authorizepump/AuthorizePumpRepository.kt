/*
 * Builds a pump-authorization request from stored account data and caller-chosen options, sends it
 * through the adapter service, and reduces the reply to a pair of parsed response or error code.
 * authorizePump calls getParams first, and the JSON it returns also picks the procedure: the car
 * wash key selects the car-wash variant. getParams reads the account and settings from the DAO,
 * the session token from preferences and a log payload from inAuthUseCase. It then adds payment,
 * car wash and loyalty fields, with shouldSendLoyaltyCard filtering loyalty card status.
 */
package com.aldedex.speedpassplus.data.authorizepump

import android.os.Parcelable

import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.AuthorizePumpResponse
import com.aldedex.speedpassplus.data.remote.model.CarWashDetails
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.LoyaltyDetails
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.data.remote.model.isRewardsNotAvailable
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.ui.account.notifications.NotificationsUtils
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

import org.json.JSONObject

import timber.log.Timber

class AuthorizePumpRepository @Inject constructor(
    private val accountDao: UserAccountDao,
    private val userSpecificPreferences: UserSpecificPreferences,
    private val inAuthUseCase: inAuthUseCase,
    val wlAdapterService: WLAdapterService
) {

    /**
     * On success the pair's first side holds the parsed response; on failure the second side holds
     * an error code as text. The whole result is null only when a successful envelope's data
     * parses to null.
     */
    suspend fun authorizePump(
        authorizePumpParameters: AuthorizePumpParameters
    ): Pair<AuthorizePumpResponse?, String?>? {
        val params = getParams(authorizePumpParameters)
        val adapter = AdapterInfo.getAdapterName(RequestType.AUTHORIZE_PUMP)
        // The car wash key is present only when getParams found a non-null posCode, so the choice
        // of procedure follows the selected car wash.
        val procedureName =
            if (params.has(Constants.AppKeys.carWashDetail))
                ProcedureInfo.getProcedureName(RequestType.AUTHORIZE_PUMP_WITH_CAR_WASH)
            else
                ProcedureInfo.getProcedureName(RequestType.AUTHORIZE_PUMP)
        val generateMakeCall = wlAdapterService
            .generateMakeCall(adapter, procedureName, params)
        var generateInvokeResponse: Pair<AuthorizePumpResponse?, String?>? = null

        // The first side of the call result is the service response and the second is its error. A
        // reply must pass two checks: the envelope code, then the responseCode inside data.
        if (generateMakeCall.first != null) {
            Timber.d(generateMakeCall.toString())
            val responseCode = getResponseCode(generateMakeCall.first?.responseJSON)
            if (responseCode == ResponseCode.SUCCESS.value) {
                val data = generateMakeCall.first?.responseJSON?.get("data")
                val jsonObject = data.toString()
                val authorizePumpResponse =
                    Gson().fromJson(jsonObject, AuthorizePumpResponse::class.java)
                if (authorizePumpResponse != null) {
                    // Integer.parseInt throws NumberFormatException on a non-numeric inner code. A
                    // numeric code that differs from SUCCESS comes back unchanged as the second
                    // side.
                    generateInvokeResponse =
                        if (authorizePumpResponse.responseCode != null && Integer.parseInt(
                                authorizePumpResponse.responseCode
                            ) == ResponseCode.SUCCESS.value
                        ) {
                            Pair(authorizePumpResponse, null)
                        } else {
                            Pair(null, authorizePumpResponse.responseCode)
                        }
                }
            } else {
                // An envelope that is not SUCCESS reports its own code, and the data is never
                // parsed.
                generateInvokeResponse = Pair(null, responseCode.toString())
            }
        } else if (generateMakeCall.second != null) {
            // A service error reports the name of its errorCode enum, not a number.
            generateInvokeResponse = Pair(null, generateMakeCall.second?.errorCode?.name)
        } else {
            // When the call produced neither a response nor an error, the unknown-code value is
            // reported so callers still get a non-null pair.
            generateInvokeResponse = Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
        }
        return generateInvokeResponse
    }

    private suspend fun getParams(params: AuthorizePumpParameters): JSONObject {
        val userAccountInfo = accountDao.getUserAccountInfo()
        val userSettings = accountDao.getUserSettings()
        val jsonObject = JSONObject()
        // This is null when no setting has the receipt preference name; getStatusFromResponse
        // turns the value into the email and receipt types.
        val receiptPref =
            userSettings.firstOrNull { it.NM == UserSettingsFields.receiptPreference }?.VAL
        val (first, second) = NotificationsUtils.getStatusFromResponse(receiptPref)
        jsonObject.put(Constants.AppKeys.emailType, first)
        jsonObject.put(Constants.AppKeys.receiptType, second)
        jsonObject.put(Constants.AppKeys.pumpNumber, params.selectedPump)
        jsonObject.put(Constants.AppKeys.locationID, params.locationId)
        jsonObject.put(Constants.AppKeys.createdDate, WLUtilities.getCurrentDateTime())
        // The correlation ID is generated from the current session token, so it needs the token
        // stored in preferences.
        jsonObject.put(
            Constants.AppKeys.corRelationID,
            WLUtilities.generateCorrelationID(userSpecificPreferences.getSessionToken())
        )
        jsonObject.put("isQRCode", params.isQRCode)
        val googlePayToken = params.googlePayToken
        val samsungPayToken = params.samsungPayToken
        
        // If both wallet tokens are set, Google Pay wins. The wallet branches take CUID from the
        // stored account, and org.json drops the key when that value is null. Only the card branch
        // sends MUID.
        when {
            googlePayToken != null -> {
                // The token must be JSON object text, or the JSONObject constructor throws
                // JSONException.
                jsonObject.put(Constants.AppKeys.googlePayToken, JSONObject(googlePayToken))
                jsonObject.put(Constants.AppKeys.CUID, userAccountInfo?.userInfo?.cuid)
            }
            samsungPayToken != null -> {
                jsonObject.put(Constants.AppKeys.samsungPayToken, samsungPayToken)
                jsonObject.put(Constants.AppKeys.CUID, userAccountInfo?.userInfo?.cuid)
            }

            else -> {
                jsonObject.put(Constants.AppKeys.MUID, params.paymentCard.muid)
                jsonObject.put(Constants.AppKeys.CUID, params.paymentCard.cuid)

            }
        }
        jsonObject.put("QRCountryCode", "US")

       // Adding this block is what switches authorizePump to the car-wash procedure.
       if (params.selectedCarWash?.posCode != null) {
           val carwashDetails = JSONObject().apply {
               put(Constants.AppKeys.POSCodeFormat, params.selectedCarWash.posCodeFormat)
               put(Constants.AppKeys.POSCode, params.selectedCarWash.posCode)
               put(Constants.AppKeys.POSCodeModifier, params.selectedCarWash.posCodeModifier)
               put(Constants.AppKeys.carWashName, params.selectedCarWash.itemName)
           }
           jsonObject.put(Constants.AppKeys.carWashDetail, carwashDetails)
       }
        // An inactive card sends nothing. Canceled or blocked cards, or sites without rewards,
        // omit the MUID but can still send redeem units.
        params.loyaltyCard?.let { card ->
            if (!card.status.equals(LoyaltyCardStatus.IN_ACTIVE.status)) {
                if (shouldSendLoyaltyCard(card) && !params.siteInfo.isRewardsNotAvailable()) {
                    jsonObject.put(Constants.AppKeys.loyaltyCardMUID, card.muid)
                }
                params.selectedLoyaltyDetails?.let {
                    // A redeemValue of -1 means no redemption was chosen.
                    if (it.redeemValue != -1) {
                        // For example, name 2 with conversionRatio 100 gives 200 units. Either
                        // value being null throws NullPointerException.
                        val redeemUnits = it.name!! * card.conversionRatio!!
                        jsonObject.put(Constants.AppKeys.redeemUnits, redeemUnits)
                    }
                }
            }
        }
        // The fraud-log payload is added only when one was generated.
        inAuthUseCase.launchGenerateLogPayload()?.let {
            jsonObject.put("inAuthLogPayload", it)
        }
        return jsonObject
    }

    /**
     * Returns true for every status except canceled and blocked, inactive included; the caller
     * already excludes inactive cards.
     */
    private fun shouldSendLoyaltyCard(card: LoyaltyCard): Boolean {
        return card.status != LoyaltyCardStatus.CANCELED.status && card.status != LoyaltyCardStatus.BLOCKED.status
    }


    /**
     * Parcelable so the bundle can travel between Android components. loyaltyCard is the only
     * mutable field.
     */
    @Parcelize
    data class AuthorizePumpParameters(
        val siteInfo: StationInfo,
        val selectedPump: Int,
        val locationId: String,
        val isQRCode: Boolean,
        val paymentCard: PaymentCard,
        var loyaltyCard: LoyaltyCard?,
        val selectedCarWash: CarWashDetails?,
        val selectedLoyaltyDetails: LoyaltyDetails?,
        val samsungPayToken: String?,
        val googlePayToken: String?,
        val transactionChanges:  AuthorizePumpAnalytics.TransactionChanges
        ) : Parcelable
}
