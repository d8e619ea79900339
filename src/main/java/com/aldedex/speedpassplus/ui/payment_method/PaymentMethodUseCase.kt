/*
 * Runs the add-card flow against the payment onboarding backend and a separate nonce service, and
 * also reads and adds payment methods. The flow is getToken for a card token, then
 * buildGetNonceParameters to encrypt the card fields with that token's public key, then
 * getNonceThenVaultCard to fetch a nonce and pass it to vaultCard. Each public method returns a
 * Pair that holds either the parsed body or a string error code. The error code is a backend
 * response code, an error enum name or the unknown-response code. All coroutine work hangs off one
 * Job shared by the main and IO contexts.
 */
package com.aldedex.speedpassplus.ui.payment_method

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.add_payment_method_repository.FdcRepository
import com.aldedex.speedpassplus.data.remote.add_payment_method_repository.callback.GetNonceCallback
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.AddPaymentResponse
import com.aldedex.speedpassplus.data.remote.model.GetPaymentResponse
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.paymentonboardingrepository.PaymentOnboardingRespository
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.Account
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.BillingAddress
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CardDetailsRequest
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CardToken
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.Credit
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.ExpiryDate
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetTokenResponseObject
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.encryptDataRSA
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson

import java.net.URL

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

/**
 * The four dependencies are injected. The repository carries the backend calls, the DAO gives the
 * stored account, inAuth adds the log payload and the preferences supply the session token used to
 * build correlation IDs.
 */
class PaymentMethodUseCase @Inject constructor(
    var repository: PaymentOnboardingRespository,
    var accountDao: UserAccountDao,
    var inauth: inAuthUseCase,
    var userSpecificPreferences: UserSpecificPreferences
) : CoroutineScope {

    /**
     * Parent of both coroutineContext and scope, so cancelling it stops work started in either.
     */
    private val job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Uses the IO dispatcher but the same job, unlike coroutineContext, which runs on Main.
     */
    internal var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Vaults a nonce-backed card with the backend. On success it returns the parsed card and the
     * account email. Otherwise it returns null and an error string: the backend code, the failure
     * enum name or the unknown code.
     */
    suspend fun vaultCard(
        nonceData: GetNonceResponseObject,
        oAuthToken: String
    ): Pair<PaymentCard?, String?> {
        // The inAuth log payload is generated fresh for every vault request.
        val inAuthLogParam = inauth.launchGenerateLogPayload()
        // The email is taken with a non-null assertion, so a missing stored account or user info
        // throws before any request is sent.
        val cuid = accountDao.getUserAccountInfo()?.userInfo!!.email
        val params = JSONObject().also {
            it.put("app_name", "SPP")
            it.put(
                Constants.AppKeys.corRelationID,
                WLUtilities.generateCorrelationID(userSpecificPreferences.sessionToken)
            )
            // These values come from the nonce token and may be null; org.json removes a key when
            // it is put with a null value.
            it.put(Constants.PaymentOnBoardingKeys.TOKEN_PROVIDER, nonceData.token?.tokenProvider)
            it.put(Constants.PaymentOnBoardingKeys.TOKEN_TYPE, nonceData.token?.tokenType)
            it.put(Constants.PaymentOnBoardingKeys.TOKEN_ID, nonceData.token?.tokenId)
            it.put(Constants.PaymentOnBoardingKeys.INAUTH_LOG_PAYLOAD, inAuthLogParam)
            it.put(Constants.PaymentOnBoardingKeys.OAUTH_TOKEN, oAuthToken)
            it.put(
                Constants.PaymentOnBoardingKeys.CLIENT_REQUEST_ID,
                WLUtilities.generateRequestId()
            )
        }
        // The repository result is a pair of a success body and a failure object, and at most one
        // side is expected to be set.
        val paymentResponse = repository.vaultCardAsync(params)
        // The parsing and the cache update run on the Default dispatcher, off the caller's thread.
        return withContext(Dispatchers.Default) {
            if (paymentResponse.first != null) {
                val responseCode = paymentResponse.first?.responseJSON?.getResponseCode()
                when (responseCode) {
                    ResponseCode.SUCCESS.value -> {
                        // The vaulted card goes to the front of the stored cards, tagged with the
                        // account email, so the payment lists show it.
                        PaymentMethodUseCaseVaultCardResponseHandler(this@PaymentMethodUseCase, paymentResponse, cuid).invoke(this)
                        // The same response JSON is parsed twice: by the handler for storage and
                        // here into the returned PaymentCard.
                        Pair(
                            Gson().fromJson(
                                paymentResponse.first!!.responseJSON.toString(),
                                PaymentCard::class.java
                            ), cuid
                        )
                    }
                    else -> {
                        // A response that arrives but carries a non-success code still yields null
                        // data, with that code as text.
                        Pair(null, responseCode.toString())
                    }
                }
            } else if (paymentResponse.second != null) {
                // Transport or service failures report the enum name of their error code, not a
                // number.
                Pair(null, paymentResponse.second!!.errorCode.name)
            } else {
                // Neither side is set, so the generic unknown-response code is returned.
                Pair(
                    null,
                    ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                )
            }
        }

    }

    /**
     * Registers a payment of the given card type. The correlation field here holds the raw session
     * token rather than a generated correlation ID.
     */
    suspend fun addPayment(cardType: String?): Pair<AddPaymentResponse?, String?> {
        val jsonObject = JSONObject().also {
            it.put(Constants.AppKeys.corRelationID, userSpecificPreferences.sessionToken)
            it.put(Constants.AppKeys.cardType, cardType)
        }
        // The body returned for a success code is parsed into AddPaymentResponse.
        val response = repository.addPayment(jsonObject)
        return withContext(Dispatchers.Default) {
            return@withContext if (response.first != null) {
                val responseCode = response.first?.responseJSON?.getResponseCode()
                when (responseCode) {
                    ResponseCode.SUCCESS.value -> {
                        Pair(
                            Gson().fromJson(
                                response.first!!.responseJSON.toString(),
                                AddPaymentResponse::class.java
                            ), null
                        )
                    }
                    else -> {
                        Pair(null, responseCode.toString())
                    }
                }
            } else if (response.second != null) {
                // Unlike the other methods, a failure here returns the failure object's
                // responseCode string, not an enum name.
                Pair(null, response.second!!.responseCode)
            } else {
                Pair(
                    null,
                    ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                )
            }
        }
    }

    /**
     * Fetches the account's payment methods and, on success, refreshes the stored copy through the
     * handler before returning the parsed list.
     */
    suspend fun getPaymentList(): Pair<GetPaymentResponse?, String?> {

        // Only a correlation ID is sent, derived from the current session token.
        val params = JSONObject().put(
            Constants.AppKeys.corRelationID,
            WLUtilities.generateCorrelationID(userSpecificPreferences.sessionToken)
        )
        val response = repository.getPaymentTypes(params)
        return withContext(Dispatchers.Default) {
            return@withContext when {
                response.first != null -> { // Success part
                    val getPaymentResponse =
                        response.first?.responseJSON.getResponseCode() //here we get the response code only
                    when (getPaymentResponse) {
                        ResponseCode.SUCCESS.value -> {
                            val data = Gson().fromJson(
                                response.first?.responseJSON.toString(),
                                GetPaymentResponse::class.java
                            ) //here we get the complete response object
                            // The fetched cards replace the stored ones, tagged with the account
                            // email.
                            PaymentMethodUseCaseGetPaymentListResponseHandler(this@PaymentMethodUseCase, response).invoke(this)

                            // This branch is reached only under SUCCESS, so it yields the data
                            // with a null error.
                            when (getPaymentResponse) {
                                ResponseCode.SUCCESS.value -> {
                                    Pair(data, null)
                                }
                                else -> {
                                    Pair(data, getPaymentResponse.toString())
                                }
                            }

                        }
                        else -> {
                            Pair(null, getPaymentResponse.toString())
                        }
                    }
                }
                response.second != null -> { // failure part
                    // The safe calls give a null error string if errorCode is itself null.
                    Pair(null, response.second?.errorCode?.name)
                }
                else -> {
                    Pair(
                        null,
                        ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                    )
                }
            }
        }
    }

    /**
     * Same result mapping as getPaymentList, but it sends an empty body and leaves stored data
     * unchanged.
     */
    suspend fun paymentSecurityCheck(): Pair<GetPaymentResponse?, String?> {
        val params = JSONObject()
        val response = repository.paymentSecurityCheck(params)
        return withContext(Dispatchers.Default) {
            return@withContext when {
                response.first != null -> { // Success part
                    val getPaymentResponse =
                        response.first?.responseJSON.getResponseCode() //here we get the response code only
                    when (getPaymentResponse) {
                        ResponseCode.SUCCESS.value -> {
                            val data = Gson().fromJson(
                                response.first?.responseJSON.toString(),
                                GetPaymentResponse::class.java
                            ) //here we get the complete response object
                            Pair(data, null)
                        }
                        else -> {
                            Pair(null, getPaymentResponse.toString())
                        }
                    }
                }
                response.second != null -> { // failure part
                    Pair(null, response.second?.errorCode?.name)
                }
                else -> {
                    Pair(
                        null,
                        ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                    )
                }
            }
        }

    }

    /**
     * Requests a card token, which carries the nonce service URL, API key, OAuth token and
     * encryption public key. The response is checked at two levels: the outer response code and
     * the inner data responseCode.
     */
    suspend fun getToken(): Pair<CardToken?, String?> {
        val params = JSONObject().also {
            // Each token request carries the current timestamp and a fresh client request ID.
            it.put(
                Constants.AppKeys.createdDate,
                WLUtilities.getCurrentDateTime()
            )
            it.put(
                Constants.PaymentOnBoardingKeys.CLIENT_REQUEST_ID,
                WLUtilities.generateRequestId()
            )
        }
        val tokenResponse = repository.getTokenAsync(params)

        // Unlike the other calls, this one parses on the caller's dispatcher without withContext.
        return if (tokenResponse.first != null) {
            Timber.d(tokenResponse.toString())
            // An outer SUCCESS only means the body can be parsed. The inner data object decides
            // whether a usable token came back.
            val responseCode = tokenResponse.first?.responseJSON.getResponseCode()
            val responseData = tokenResponse.first?.responseJSON.toString()
            when (responseCode) {
                ResponseCode.SUCCESS.value -> {
                    val tokenData = Gson().fromJson(
                        responseData,
                        GetTokenResponseObject::class.java
                    )
                    val data: Pair<CardToken?, String?>? = when {
                        tokenData != null -> {
                            val responseObject = tokenData.data
                            when {
                                responseObject != null -> {
                                    val cardTokenResponseCode =
                                        tokenData.data?.responseCode
                                    // The inner code is a string and is compared to the SUCCESS
                                    // number after toInt. For example, an inner value equal to the
                                    // SUCCESS number returns the token with a null error.
                                    if (cardTokenResponseCode != null && cardTokenResponseCode.toInt() == ResponseCode.SUCCESS.value) {
                                        //Success
                                        Pair(
                                            responseObject,
                                            null
                                        )
                                    } else {
                                        // On an inner failure, the outer responseID is returned as
                                        // the error string instead of the inner code.
                                        val tempResponseCode =
                                            tokenData.responseID
                                        Pair(
                                            null,
                                            tempResponseCode
                                        )
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                        }
                        else -> {
                            throw NullPointerException()
                        }
                    }
                    data!!

                }
                else -> {
                    // A non-success outer code is returned as text, with no token.
                    Pair(null, responseCode.toString())
                }
            }
        } else {
            // The failure side maps to the enum name of its error code, matching vaultCard.
            if (tokenResponse.second != null) {
                val tokenError = tokenResponse.second
                Pair<CardToken?, String?>(
                    null,
                    tokenError!!.errorCode.name
                )
            } else {
                Pair(
                    null,
                    ResponseCode.UNKNOW_RESPONSECODE.value.toString()
                )
            }
        }
    }

    /**
     * Bridges the callback-based nonce request into a suspend call. The result is the nonce on
     * success, or an error string. When the nonce arrives, the card is vaulted before the
     * coroutine resumes, so a returned nonce means the card was vaulted or already existed.
     */
    suspend fun getNonceThenVaultCard(
        nonceParameters: GetNonceParameters, cardToken: CardToken
    ): Pair<GetNonceResponseObject?, String?> =
        suspendCancellableCoroutine { cancellableContinuation ->
            val url = URL(cardToken.url)
            // A new FdcRepository is built on each call, rather than injected.
            val fdcRepository = FdcRepository()
            // The header value is built by the onboarding repository from the token's OAuth token,
            // which must be non-null.
            val oauthToken = repository.buildAuthorizationTokenForHeader(cardToken.oAuthToken!!)
            val apiKey = cardToken.apiKey!!
            // Each path through the callback resumes the continuation exactly once. The empty
            // onCancellation lambdas mean that nothing is cleaned up on cancellation.
            val nonceRequestCallback = object : GetNonceCallback {
                // The nonce service reports its errors as a body carrying only a code.
                override fun onFailure() {
                    cancellableContinuation.resume(
                        Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                    ) {}
                }

                // Both a null body and a body with a code count as failure. The code is returned
                // if present, otherwise the unknown code.
                override fun onSuccess(nonceResponse: GetNonceResponseObject?) {
                    if (nonceResponse == null || nonceResponse.code != null) {
                        cancellableContinuation.resume(
                            Pair(null, nonceResponse?.code ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                        ) {}
                    } else {
                        // The callback is not a suspend function, so runBlocking is used to call
                        // the suspending vaultCard and getToken from it.
                        runBlocking {
                            // The OAuth token from the original card token goes into the vault
                            // request too, not only into the nonce header.
                            val vaultResponse = vaultCard(nonceResponse, cardToken.oAuthToken!!)
                            when {
                                // A card the backend reports as already existing is treated like a
                                // new success, so the nonce is returned either way.
                                vaultResponse.first?.status == ResponseCode.SUCCESS.value.toString() ||
                                        vaultResponse.first?.status == ResponseCode.CC_ID_ALREADY_EXIST.value.toString() -> {
                                    cancellableContinuation.resume(
                                        Pair(nonceResponse, null)
                                    ) {}
                                }
                                // Error strings from vaultCard are compared against the
                                // expired-token code as text.
                                vaultResponse.second != null -> {
                                    // if the token has expired we need to retry the call
                                    if (vaultResponse.second == ResponseCode.TOKEN_HAS_EXPIRED.value.toString()) {
                                        // A new card token is fetched before retrying the whole
                                        // nonce-then-vault sequence.
                                        val getTokenResponse = getToken()
                                        if (getTokenResponse.first != null) {
                                            // The retry reuses the same nonceParameters with the
                                            // new token's URL, key and OAuth token. Its result,
                                            // success or error, becomes this call's result.
                                            val retryNonceResponse =
                                                getNonceThenVaultCard(
                                                    nonceParameters, getTokenResponse.first!!
                                                )
                                            cancellableContinuation.resume(
                                                value = retryNonceResponse
                                            ) {}
                                        } else {
                                            // If no new token can be fetched, the getToken error
                                            // is passed through.
                                            cancellableContinuation.resume(
                                                Pair(null, getTokenResponse.second)
                                            ) {}
                                        }
                                    } else {
                                        cancellableContinuation.resume(
                                            Pair(null, vaultResponse.second)
                                        ) {}
                                    }
                                }
                                // Neither a card nor an error came back, so the UNKNOWN_ERROR enum
                                // name is returned rather than the numeric unknown code.
                                vaultResponse.first == null && vaultResponse.second == null -> {
                                    cancellableContinuation.resume(
                                        Pair(null, ResponseCode.UNKNOWN_ERROR.name)
                                    ) {}
                                }
                            }
                        }
                    }
                }
            }
            // This starts the request; the continuation waits until one of the callback methods
            // resumes it.
            fdcRepository.getNonce(
                oauthToken, apiKey, url,
                nonceParameters, nonceRequestCallback
            )

        }

    /**
     * Builds the nonce request body from raw card details. Each sensitive field is encrypted on
     * its own with the token's RSA public key and then wrapped by
     * appendSpecialCharactersToEncryptedData.
     */
    suspend fun buildGetNonceParameters(
        cardDetails: CardDetailsRequest, cardToken: CardToken
    ): GetNonceParameters {
        val nonceParameters = GetNonceParameters()
        // The public key is asserted non-null for each field, so a token without one throws here.
        val ccNumber = appendSpecialCharactersToEncryptedData(
            cardDetails.cardNumber.encryptDataRSA(cardToken.publicKey!!)
        )
        val ccSecurityCode = appendSpecialCharactersToEncryptedData(
            cardDetails.securityCode.encryptDataRSA(cardToken.publicKey!!)
        )
        // The expiry is split on a slash: for "07/27", the month is "07" and the year is "27". A
        // value without a slash fails when the year index is read.
        val month = appendSpecialCharactersToEncryptedData(
            cardDetails.expiryDate.split("/")[0].encryptDataRSA(cardToken.publicKey!!)
        )
        val year = appendSpecialCharactersToEncryptedData(
            cardDetails.expiryDate.split("/")[1].encryptDataRSA(cardToken.publicKey!!)
        )
        // The card type and ZIP code are sent in plain form; only the number, security code and
        // expiry parts are encrypted.
        val credit = Credit(
            cardNumber = ccNumber,
            cardType = cardDetails.cardType,
            billingAddress = BillingAddress(cardDetails.zipCode),
            expiryDate = ExpiryDate(month = month, year = year), securityCode = ccSecurityCode
        )
        // The account type is fixed as CREDIT for every card built here.
        val account = Account("CREDIT", credit = credit)
        nonceParameters.account = account
        // The customer ID is the stored cuid, which stays null when no account or user info is
        // stored.
        nonceParameters.fdCustomerId =
            accountDao.getUserAccountInfo()?.userInfo?.cuid
        return nonceParameters

    }

    // Wraps the encrypted value as ENC_[<encryptedData>]
    private fun appendSpecialCharactersToEncryptedData(encryptedData: String) =
        StringBuilder("ENC_[]").insert(5, encryptedData).toString()
}
