/*
 * Sends payment-onboarding requests (token fetch, card vaulting, adding a payment, card list,
 * security check) through the injected Worklight adapter service. Each suspend method resolves the
 * adapter and procedure names from one RequestType and forwards the JSON body unchanged. The only
 * non-suspend helper formats a Bearer header value and makes no network call. Callers receive the
 * service's pair of nullable success and failure responses.
 */
package com.aldedex.speedpassplus.data.remote.paymentonboardingrepository

import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import org.json.JSONObject

class PaymentOnboardingRespository @Inject constructor(var wlAdapterService : WLAdapterService) {

    /**
     * The token comes back inside the WLResponse; this method neither stores nor parses it.
     */
    suspend fun getTokenAsync(reqData: JSONObject): Pair<WLResponse?, ServiceFailResponse?> {

        return wlAdapterService.generateMakeCall(
                AdapterInfo.getAdapterName(
                        RequestType.GET_TOKEN
                ),
                ProcedureInfo.getProcedureName(RequestType.GET_TOKEN), reqData)
    }

    /**
     * The card details travel only in reqData, and the request type is VAULT_CARD for both the
     * adapter and the procedure.
     */
    suspend fun vaultCardAsync(reqData: JSONObject): Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
                AdapterInfo.getAdapterName(
                        RequestType.VAULT_CARD
                ),
                ProcedureInfo.getProcedureName(RequestType.VAULT_CARD), reqData)
    }

    /**
     * Plain string prefixing with no validation: for example, "abc" becomes "Bearer abc", and an
     * empty token gives "Bearer " with a trailing space.
     */
    fun buildAuthorizationTokenForHeader(authorizationToken: String): String {
        return "Bearer $authorizationToken"
    }

    suspend fun addPayment(reqData: JSONObject):Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(
                    RequestType.ADD_PAYMENT
                        ),
                ProcedureInfo.getProcedureName(
                        RequestType.ADD_PAYMENT
                        ), reqData)
    }

    /**
     * Despite the method's name, both lookups use GET_CARD_LIST.
     */
    suspend fun getPaymentTypes(reqData: JSONObject):Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(
                RequestType.GET_CARD_LIST
            ),
            ProcedureInfo.getProcedureName(
                RequestType.GET_CARD_LIST
            ), reqData)
    }

    /**
     * Both lookups use ADD_PAYMENT_SECURITY_CHECK, a separate request type from ADD_PAYMENT, so it
     * goes as its own call.
     */
    suspend fun paymentSecurityCheck(reqData: JSONObject):Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(
                RequestType.ADD_PAYMENT_SECURITY_CHECK
            ),
            ProcedureInfo.getProcedureName(
                RequestType.ADD_PAYMENT_SECURITY_CHECK
            ), reqData)
    }
}
