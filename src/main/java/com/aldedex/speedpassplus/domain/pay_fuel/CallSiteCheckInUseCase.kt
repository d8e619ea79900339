/*
 * Sends a site check-in request and turns the reply into one of four outcomes: no response, a
 * non-success response code, a parsed station, or data that parses to null. Only a parsed station
 * is stored and passed back. The other three return a code string. Every outcome refreshes
 * promotions, but only the parsed station passes its location id. Three of the four outcomes close
 * the check-in duration tracking; the non-success-code outcome does not.
 */
package com.aldedex.speedpassplus.domain.pay_fuel

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.StationInfoDeserializer
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.SiteCheckInRequest
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.GsonBuilder
import org.json.JSONObject
import javax.inject.Inject

/*
    Performs the site check-in call, stores the returned station info and refreshes promotions.
    Returns the station info on success, otherwise the error/response code.
 */

class CallSiteCheckInUseCase @Inject constructor(
    var userSpecificPreferences: UserSpecificPreferences,
    var exxonRepository: ExxonRepository,
    var mixPanelAnalytics: MixPanelAnalytics,
    var stationInfoRepository: StationInfoRepository,
    var getPromotionsUseCase: GetPromotionsUseCase
) : UseCase<SiteCheckInRequest, Pair<StationInfo?, String?>>() {

    /**
     * The pair holds either the station with a null code, or null with a code string. The two are
     * never both set.
     */
    override suspend fun execute(parameters: SiteCheckInRequest): Pair<StationInfo?, String?> {
        val siteCheckInParams = getSiteCheckInParams(parameters)
        // Timing starts only for check-ins not made with the QR scanner, yet later outcomes call
        // finish whether or not it was started.
        if (!parameters.qrScannerUsed) {
            mixPanelAnalytics.startSiteCheckInDurationTracking()
        }
        val resultResponse = exxonRepository.execute(RequestType.SITE_CHECKIN, siteCheckInParams)
        // A null first element means no usable response. The code becomes the error enum's name,
        // or the unknown-code value when the error or its code is null.
        if (resultResponse.first == null) {
            val errorCode =
                resultResponse.second?.errorCode?.name ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
            mixPanelAnalytics.finishSiteCheckInDurationTracking(
                errorCode, !parameters.stationId.isNullOrEmpty()
            )
            getPromotionsUseCase.execute(
                PromotionParams(
                    null
                )
            )
            return Pair(null, errorCode)
        }
        val responseCode = resultResponse.first?.responseJSON.getResponseCode()
        // This return skips finishSiteCheckInDurationTracking, unlike the other failure outcomes.
        if (responseCode != ResponseCode.SUCCESS.value) {
            getPromotionsUseCase.execute(
                PromotionParams(
                    null
                )
            )
            return Pair(null, responseCode.toString())
        }

        //Response is success at this level
        val gsonBuilder = GsonBuilder()
        // Registering StationInfoDeserializer makes Gson build StationInfo through that adapter
        // instead of by reflection.
        gsonBuilder.registerTypeAdapter(StationInfo::class.java, StationInfoDeserializer())
        // Only the "data" object is parsed. If responseJSON is null, the text "null" reaches Gson,
        // which returns null and leads to the run branch.
        val stationInfoParsedObject = gsonBuilder.create()
            .fromJson(
                resultResponse.first?.responseJSON?.getJSONObject("data").toString(),
                StationInfo::class.java
            )
        stationInfoParsedObject?.let { stationInfo ->
            mixPanelAnalytics.finishSiteCheckInDurationTracking(
                responseCode.toString(),
                !parameters.stationId.isNullOrEmpty(),
                stationInfo.locationId
            )
            // This must run before pumps is defaulted, so the mismatch check can still tell a null
            // list from an empty one.
            trackPumpListMismatchEvent(parameters, stationInfo)
            if (stationInfo.pumps == null) {
                stationInfo.pumps = mutableListOf()
            }
            // The timestamp and QR flag are set before the insert, so the stored row carries them.
            stationInfo.timeStamp = System.currentTimeMillis()
            stationInfo.fromQRCode = parameters.qrScannerUsed
            stationInfoRepository.insertStationInfo(stationInfo)
            getPromotionsUseCase.execute(
                PromotionParams(
                    stationInfo.locationId
                )
            )
            return Pair(stationInfo, null)
        } ?: run {
            mixPanelAnalytics.finishSiteCheckInDurationTracking(
                responseCode.toString(), !parameters.stationId.isNullOrEmpty()
            )
            getPromotionsUseCase.execute(
                PromotionParams(
                    null
                )
            )
            return Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
        }
    }

    /**
     * Builds the check-in body. The correlation id is generated from the current session token.
     */
    private fun getSiteCheckInParams(parameters: SiteCheckInRequest): JSONObject {
        val requestParams = JSONObject()
        requestParams.put(Constants.AppKeys.locationID, parameters.stationId)
        requestParams.put(
            Constants.AppKeys.corRelationID,
            WLUtilities.generateCorrelationID(userSpecificPreferences.sessionToken)
        )
        requestParams.put(Constants.AppKeys.latitude, parameters.latitude)
        requestParams.put(Constants.AppKeys.longitude, parameters.longitude)
        // The flag is true whenever a station id is present, even if the QR scanner was not used;
        // a null or empty id sends false.
        requestParams.put(Constants.AppKeys.isQRCode, !parameters.stationId.isNullOrEmpty())
        return requestParams
    }

    /**
     * For example, a scan with pumpNumber 5 and 3 pumps logs the event with "3". A null list uses
     * the two-argument form, and an empty list logs "0".
     */
    private fun trackPumpListMismatchEvent(parameters: SiteCheckInRequest, stationInfo: StationInfo) {
        // A scanned pump number is a mismatch when the station has no pumps or fewer pumps than that number
        if (parameters.qrScannerUsed && (stationInfo.pumps.isNullOrEmpty() || stationInfo.pumps!!.size < parameters.pumpNumber)) {
            if (stationInfo.pumps == null) {
                mixPanelAnalytics.trackPumpListMismatch(
                    parameters.stationId.toString(),
                    parameters.pumpNumber.toString()
                )
            } else {
                mixPanelAnalytics.trackPumpListMismatch(
                    parameters.stationId.toString(),
                    parameters.pumpNumber.toString(),
                    stationInfo.pumps!!.size.toString()
                )
            }
        }
    }
}
