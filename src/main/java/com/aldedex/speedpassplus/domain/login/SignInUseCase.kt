/*
 * Signs a user in by building a JSON request from a SignInRequest, sending it through the
 * repository as SIGNIN_USER and mapping the reply to an account or an error string. On a success
 * code, the local user data is replaced and any returned bio token is saved. Every other outcome
 * returns a null account with an error string.
 */
package com.aldedex.speedpassplus.domain.login

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.requests.SignInRequest
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.AccountResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.keepNumbersOnly
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class SignInUseCase @Inject constructor(
    var loginRepository: ExxonRepository,
    var userAccountDao: UserAccountDao,
    var deviceSpecificPreferences: DeviceSpecificPreferences
) : UseCase<SignInRequest, Pair<AccountResponse?, String?>>() {

    override suspend fun execute(params: SignInRequest): Pair<AccountResponse?, String?> {

        val requestBody = JSONObject()

        requestBody.put("userName", params.email)

        // Biometric sign-in sends the password field as the bio token unchanged. Otherwise it goes
        // out as "password" after WLUtilities.getUTF8String.
        if (params.useBioToken) {
            requestBody.put("bioToken", params.password)
        } else {
            requestBody.put("password", WLUtilities.getUTF8String(params.password))
        }

        // Each optional field below is added only when it is non-empty, so absent values never
        // appear as keys. Phone and PIN are reduced to digits first.
        if (!params.otherPassword.isNullOrEmpty()) {
            requestBody.put("otherPassword", WLUtilities.getUTF8String(params.otherPassword!!))
        }

        if (params.generateBioToken) {
            requestBody.put("generateBiotoken", true)
        }

        if (!params.ssoAction.isNullOrEmpty()) {
            requestBody.put("ssoAction", params.ssoAction)
        }

        if (!params.phone.isNullOrEmpty()) {
            requestBody.put("phoneNum", params.phone?.keepNumbersOnly())
        }

        if (!params.pin.isNullOrEmpty()) {
            requestBody.put("pin", params.pin?.keepNumbersOnly())
        }

        if (!params.createCLMWithEMR.isNullOrEmpty()) {
            // Only the presence of createCLMWithEMR matters; the literal string "true" is sent
            // regardless of its value.
            requestBody.put("createCLMWithEMR", "true")
        }

        if (!deviceSpecificPreferences.deviceId.isNullOrEmpty()) {
            requestBody.put(
                "deviceID",
                deviceSpecificPreferences.deviceId
            )
        }

        with(loginRepository.execute(RequestType.SIGNIN_USER, requestBody)) {

            // The reply is parsed, and the database and bio-token work is done, on
            // Dispatchers.Default rather than the caller's dispatcher.
            return withContext(Dispatchers.Default) {

                when {
                    first != null -> {

                        val response = Gson().fromJson(
                            first?.responseJSON.toString(),
                            AccountResponse::class.java
                        )

                        // A non-numeric code such as "OK" maps to UNKNOW_RESPONSECODE.value. A
                        // missing data object or code leaves the value null, which never equals
                        // SUCCESS.
                        val integer: Int? = try {
                            response.data?.responseCode?.toInt()
                        } catch (e: NumberFormatException) {
                            ResponseCode.UNKNOW_RESPONSECODE.value
                        }

                        if (integer == ResponseCode.SUCCESS.value) {

                            // The database is cleared before the new account is inserted, except
                            // during a passcode reset, when the existing data is kept.
                            if (!params.isPasscodeReset) {
                                userAccountDao.deleteDB()
                            }

                            if (!response.data?.bioToken.isNullOrEmpty()) {
                                response.data?.bioToken?.let {
                                    BiometricHelper.saveBioToken(it, deviceSpecificPreferences)
                                }
                            }

                            // Here data cannot be null, because reaching this branch required a
                            // code read from data to equal SUCCESS.
                            userAccountDao.insertUserAccount(response.data!!)
                            Pair(response, null)
                        } else {
                            // The numeric code becomes the error text, so a null code yields the
                            // string "null".
                            Pair(
                                null,
                                integer.toString()
                            )
                        }
                    }

                    // A transport or service failure reports its errorCode enum name rather than a
                    // numeric code.
                    second != null -> Pair(
                        null,
                        (second as ServiceFailResponse).errorCode.name
                    )

                    else -> {
                        // With neither a response nor a failure, the UNKNOW_RESPONSECODE name is
                        // returned as the error.
                        Pair(
                            null,
                            ResponseCode.UNKNOW_RESPONSECODE.name
                        )
                    }
                }
            }
        }
    }
}
