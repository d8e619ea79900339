/*
 * Sends payment-card requests through WLAdapterService and turns each reply into a Pair of a
 * result and a string. Each request method builds a JSONObject of parameters, calls
 * generateMakeCall with a RequestType, and compares the reply's response code with
 * ResponseCode.SUCCESS; when the call yields no result, the string is the reported error code name
 * or the unknown-response code. Making a non-wallet card default takes two calls in order: the
 * card request first, then a wallet settings update that runs only if the first succeeded.
 * getPaymentMethods, updatePaymentMethods and isWalletDefault throw UnsupportedOperationException.
 */
package com.aldedex.speedpassplus.data.payment_methods

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.GetPaymentResponse
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class PaymentMethodsRemoteDataSource @Inject constructor(
    private val wlAdapterService: WLAdapterService,
    private val userSpecificPreferences: UserSpecificPreferences
) : PaymentMethodsDataSource {

    override suspend fun getPaymentMethods(): List<PaymentCard> {
        throw UnsupportedOperationException()
    }

    override suspend fun updatePaymentMethods(cards: List<PaymentCard>) {
        throw UnsupportedOperationException()
    }

    /**
     * Whenever a reply arrives, the string is empty even if its code is not SUCCESS; a message is
     * filled in only when generateMakeCall returns no result.
     */
    override suspend fun makeDefault(card: PaymentCard): Pair<Boolean, String> {
        if (card.isWallet) {
            return setDefaultStatusForWallet(card)
        } else {
            val data = makeNonWalletDefault(card)
            // a non-wallet card becoming default also updates the wallet default settings
            if (data.first)
                // The result of this call is discarded, so the returned pair reflects only the
                // card request.
                setDefaultStatusForWallet(card)

            return data
        }
    }

    /**
     * Sends one UPDATE_PROFILE_SETTINGS call that writes both wallet default flags together.
     */
    private suspend fun setDefaultStatusForWallet(card: PaymentCard): Pair<Boolean, String> {

        val response = wlAdapterService.generateMakeCall(
            RequestType.UPDATE_PROFILE_SETTINGS,
            buildParamsForWalletMakeDefault(card)
        )

        response.first?.run {
            val status = this.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value
            return Pair(status, "")
        }


        return Pair(false, response.second?.errorCode?.name
            ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString())
    }

    private fun buildParamsForWalletMakeDefault(card: PaymentCard): JSONObject {

        return JSONObject().apply {
            put("settings", buildJSONArrayOfWalletSettings(card))
        }
    }

    private fun buildJSONArrayOfWalletSettings(card: PaymentCard): JSONArray {

        return JSONArray().apply {
            put(buildSettingForWalletType(card, PaymentCardType.GOOGLE_PAY))
            put(buildSettingForWalletType(card, PaymentCardType.SAMSUNG_PAY))
        }
    }

    private fun buildSettingForWalletType(card: PaymentCard, type: PaymentCardType): JSONObject {

        return JSONObject().apply {
            put("NM", getNMvalue(type))
            put("VAL", getVALvalue(card, type))
        }
    }

    private fun getNMvalue(type: PaymentCardType): String =
        if (type == PaymentCardType.GOOGLE_PAY) UserSettingsFields.defaultGPay else UserSettingsFields.defaultSPay

    /**
     * VAL is "1" only for the wallet type whose name equals card.muid; e.g. a muid equal to
     * GOOGLE_PAY's name gives defaultGPay "1" and defaultSPay "0", and a muid matching neither
     * name sets both to "0".
     */
    private fun getVALvalue(card: PaymentCard, type: PaymentCardType): String =
        if (card.muid == type.name) "1" else "0"

    private suspend fun makeNonWalletDefault(card: PaymentCard): Pair<Boolean, String> {


        val response = wlAdapterService.generateMakeCall(
            RequestType.MAKE_DEFAULT_CARD,
            buildParamsForNonWalletCard(card)
        )

        response.first?.run {
            val status = this.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value
            return Pair(status, "")
        }


        return Pair(
            false, response.second?.errorCode?.name
                ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
        )
    }

    /**
     * Shared by the make-default and delete requests, which both identify a card by its muid and
     * cuid.
     */
    private fun buildParamsForNonWalletCard(card: PaymentCard): JSONObject {

        return JSONObject().apply {
            put(Constants.AppKeys.MUID, card.muid)
            put(Constants.AppKeys.CUID, card.cuid)
        }
    }

    override suspend fun delete(card: PaymentCard): Pair<Boolean, String> {

        val response = wlAdapterService.generateMakeCall(
            RequestType.DELETE_PAYMENT_CARD,
            buildParamsForNonWalletCard(card)
        )

        response.first?.run {
            val code = this.responseJSON.getResponseCode()
            val status = code == ResponseCode.SUCCESS.value
            // Unlike makeDefault, the reply's code is returned as the string even on success, so
            // callers can see which code came back.
            return Pair(status, code.toString())
        }


        return Pair(
            false, response.second?.errorCode?.name
                ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
        )
    }

    override suspend fun fetchPaymentMethods(): Pair<List<PaymentCard>?, String?> {

        val response = wlAdapterService.generateMakeCall(
            RequestType.GET_CARD_LIST,
            buildParamsForFetchingCards()
        )

        response.first?.run {
            val code = this.responseJSON.getResponseCode()
            // check if status is success
            if (code == ResponseCode.SUCCESS.value) {

                // Reached only on SUCCESS: Gson parses the data field into GetPaymentResponse and
                // its cardList is returned, which is null if that field is absent from the data.
                val dataObj =
                    this.responseJSON["data"]
                val paymentResponse =
                    Gson().fromJson(dataObj.toString(), GetPaymentResponse::class.java)

                return Pair(paymentResponse.cardList, null)
            }
            // A reply with a non-success code gives no list and the code as text.
            return Pair(null, code.toString())
        }


        return Pair(
            null, response.second?.errorCode?.name
                ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
        )
    }

    /**
     * The only parameter is a correlation ID derived from the current session token.
     */
    private fun buildParamsForFetchingCards(): JSONObject {

        val map = JSONObject()
        map.put(
            Constants.AppKeys.corRelationID,
            WLUtilities.generateCorrelationID(userSpecificPreferences.getSessionToken())
        )
        return map
    }

    override suspend fun isWalletDefault(): Boolean {
        throw UnsupportedOperationException()
    }
}
