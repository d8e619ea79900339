/*
 * Registers a new user account through the remote repository and, on success, records the
 * resulting session locally. execute builds the request JSON with buildJSONParamsForSignUp and
 * sends it as a CREATE_USER request. On the IO dispatcher it parses the reply into an
 * AccountResponse and checks the response code. A success clears the old session token, stores the
 * account and session data, saves the email and fires analytics events. The result pair carries
 * either the account with a null error, or a null account with an error string.
 */
package com.aldedex.speedpassplus.domain.login

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.requests.SignUpRequestData
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.getResponseCode
import com.aldedex.speedpassplus.util.keepNumbersOnly
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum
import com.aldedex.speedpassplus.data.remote.model.AccountResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    var loginRepository: ExxonRepository,
    var userAccountDao: UserAccountDao,
    var mixpanel: MixPanelAnalytics,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var userSpecificPreferences: UserSpecificPreferences,
    var tuneEventAnalytics: TuneEventAnalytics
) : UseCase<SignUpRequestData, Pair<Account?, String?>>() {

    /**
     * The repository call runs in the caller's coroutine context. Only the response handling moves
     * to Dispatchers.IO.
     */
    override suspend fun execute(params: SignUpRequestData): Pair<Account?, String?> {
        val requestType = RequestType.CREATE_USER
        val signUpRequestJSON = buildJSONParamsForSignUp(params)
        val repositoryResponse = loginRepository.execute(requestType, signUpRequestJSON)

        return withContext(Dispatchers.IO) {
            // A response in first takes precedence. The failure in second is read only when first
            // is null, and when both are null the result is UNKNOW_RESPONSECODE.
            if (repositoryResponse.first != null) {
                val wlResponse = repositoryResponse.first
                val responseString = wlResponse?.responseJSON.toString()
                val responseCode = wlResponse?.responseJSON.getResponseCode()

                // The body is parsed before the response code is checked, so a failure reply is
                // also run through Gson.
                val account =
                    Gson().fromJson(responseString, AccountResponse::class.java)
                if (responseCode == ResponseCode.SUCCESS.value) {
                    //Clear any existing session token before storing the new account
                    userSpecificPreferences.clearSessionToken()
                    // When ssoResult is MUST_LOGIN_CLM, nothing is written to the DAO and no
                    // session token is stored, since the old token was just cleared. The email and
                    // analytics steps still run, and account.data is still returned.
                    if (account.data?.ssoResult != SSOResultEnum.MUST_LOGIN_CLM.value) {
                        //Store account details in db
                        userAccountDao.insertUserAccount(account.data!!)
                        // A missing dataCenter falls back to "1", and a missing token is stored as
                        // an empty string.
                        userSpecificPreferences.dataCenter = account.data?.dataCenter ?: "1"
                        userSpecificPreferences.sessionToken = account.data?.sessionToken ?: ""
                        tuneEventAnalytics.measureRegistrationEvent()
                    }
                    // Email is asserted non-null here, after the account may already be stored. A
                    // null email therefore throws at this point.
                    userSpecificPreferences.setEmail(params.email!!)
                    deviceSpecificPreferences.setLastConnectedEmail(params.email!!)
                    mixpanel.trackUserCreation(
                        "Account Creation",
                        true,
                        "Regular"
                    )
                    if (params.isRegisteringForEmr) {
                        mixpanel.trackLoyaltyCardAdded(MixPanelAnalytics.LoyaltyCardAdded.PropertyValue.EMR)
                    }
                    return@withContext Pair(account.data!!, null)
                } else {
                    // On a non-success code the caller gets the code's string form as the error.
                    return@withContext Pair(null, responseCode.toString())
                }
            } else if (repositoryResponse.second != null) {
                return@withContext Pair(
                    null,
                    (repositoryResponse.second as ServiceFailResponse).errorCode.name
                )
            } else {
                return@withContext Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
            }
        }
    }

    /**
     * Only MOBILE_APP is sent by this class.
     */
    enum class Channel(val value: String) {
        MOBILE_APP("O"),
        MOBILE_WEB_IOS("B"),
        MOBILE_WEB_ANDROID("D")
    }

    enum class PartnerCode(val value: String){
        AARP("aarp"),
        EXXON_US("exxon_us")
    }

    /**
     * The consent dates are stamped when the request is built. Marketing is always sent as 1 and
     * communicationPermission as true.
     */
    private fun buildJSONParamsForSignUp(params: SignUpRequestData): JSONObject {
        val signUpJSONRequest = JSONObject()
        signUpJSONRequest.put("firstName", params.firstName)
        signUpJSONRequest.put("lastName", params.lastName)
        signUpJSONRequest.put("email", params.email)
        // The password must be non-null, otherwise this throws before any request is sent.
        signUpJSONRequest.put("password", WLUtilities.getUTF8String(params.password!!))
        signUpJSONRequest.put("generateBiotoken", params.fingerprintChecked)
        signUpJSONRequest.put("termsAndConditions", WLUtilities.getCurrentDate())
        signUpJSONRequest.put("marketing", 1)
        signUpJSONRequest.put("privacyPolicy", WLUtilities.getCurrentDate())
        signUpJSONRequest.put("deviceTimeZone", WLUtilities.getOffsetFromGMT())
        signUpJSONRequest.put("channel", Channel.MOBILE_APP.value)
        // When linkAARP is true the partnerCode is "aarp", otherwise it is "exxon_us".
        signUpJSONRequest.put(
            "partnerCode",
            if (params.linkAARP) PartnerCode.AARP.value else PartnerCode.EXXON_US.value
        )
        // These optional fields are added only when non-null, after passing through
        // keepNumbersOnly.
        params.cardNumber?.let { signUpJSONRequest.put("cardNumber", it.keepNumbersOnly()) }
        params.identifierNo?.let { signUpJSONRequest.put("identifierNo", it.keepNumbersOnly()) }
        params.phone?.let { signUpJSONRequest.put("phone", it.keepNumbersOnly()) }
        // pin and referralCode are put unconditionally. Under org.json, putting a null value
        // removes the key, so a null value leaves them out.
        signUpJSONRequest.put("pin", params.pin)
        signUpJSONRequest.put("communicationPermission", true)
        signUpJSONRequest.put("referralCode", params.referralCode)
        // Unlike pin, an empty cvv string is also omitted, not just a null one.
        if (!params.cvv.isNullOrEmpty()) {
            signUpJSONRequest.put("cvv", params.cvv)
        }
        return signUpJSONRequest

    }
}
