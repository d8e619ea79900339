/*
 * Single shared gateway for login, profile, settings, biometric-token and logout calls: each
 * suspend method resolves an adapter name and a procedure name from one RequestType and forwards
 * the JSON payload to generateMakeCall, returning its response and failure pair unchanged.
 * getResponseCode is a separate helper that checks a numeric code read from a response body
 * against ResponseCode.
 */
package com.aldedex.speedpassplus.data.remote.loginrepository

import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class LoginRepository @Inject constructor(
	var wlAdapterService: WLAdapterService
) {

	/**
	 * Accepts a nullable object, but the parsed code must be numeric or parseInt throws; returns
	 * the code when it equals some ResponseCode value, else -1, so a code not in the enum gives
	 * -1.
	 */
	fun getResponseCode(jsonObject: JSONObject?): Int {
		// Parse the response for response code
		val code = Integer.parseInt(WLUtilities.getResponseCode(jsonObject))

		// Compare with the response code enum
		ResponseCode.values().forEach { enumValue ->
			if (enumValue.value == code)
				return enumValue.value
		}

		return -1
	}

	/**
	 * Generic form of the specific methods below: any RequestType works, and the payload defaults
	 * to an empty JSONObject created per call.
	 */
	suspend fun execute(
		requestType: RequestType,
		reqData: JSONObject = JSONObject()
	): Pair<WLResponse?, ServiceFailResponse?> =
		wlAdapterService.generateMakeCall(
			AdapterInfo.getAdapterName(requestType),
			ProcedureInfo.getProcedureName(requestType),
			reqData
		)

	/**
	 * Only this call and execute default the payload to an empty object; the other calls require
	 * the caller to pass one.
	 */
	suspend fun getUserInfo(
			reqData: JSONObject = JSONObject()
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.USER_INFO),
					ProcedureInfo.getProcedureName(RequestType.USER_INFO),
					reqData
			)

	suspend fun changeUserPassword(
			reqData: JSONObject
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.CHANGE_PASSWORD),
					ProcedureInfo.getProcedureName(RequestType.CHANGE_PASSWORD),
					reqData
			)

	/**
	 * Name updates go through UPDATE_PROFILE, while preference changes below use
	 * UPDATE_PROFILE_SETTINGS.
	 */
	suspend fun updateName(
			reqData: JSONObject
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.UPDATE_PROFILE),
					ProcedureInfo.getProcedureName(RequestType.UPDATE_PROFILE),
					reqData
			)

	suspend fun updateSettingsPreferences(
			reqData: JSONObject
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.UPDATE_PROFILE_SETTINGS),
					ProcedureInfo.getProcedureName(RequestType.UPDATE_PROFILE_SETTINGS),
					reqData
			)

	/**
	 * Enabling fingerprint requests a bio token through GET_BIOTOKEN; disabling below uses
	 * DISABLE_BIOTOKEN.
	 */
	suspend fun enableFingerprint(
			reqData: JSONObject
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.GET_BIOTOKEN),
					ProcedureInfo.getProcedureName(RequestType.GET_BIOTOKEN),
					reqData
			)

	suspend fun disableTouchID(
			reqData: JSONObject
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.DISABLE_BIOTOKEN),
					ProcedureInfo.getProcedureName(RequestType.DISABLE_BIOTOKEN),
					reqData
			)

	suspend fun logOut(
			reqData: JSONObject
	): Pair<WLResponse?, ServiceFailResponse?> =
			wlAdapterService.generateMakeCall(
					AdapterInfo.getAdapterName(RequestType.LOGOUT_USER),
					ProcedureInfo.getProcedureName(RequestType.LOGOUT_USER),
					reqData
			)
}
