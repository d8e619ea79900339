/*
 * Sends fuel-payment requests (pump authorization, transaction status, cancel, last receipt, site
 * check-in) through the injected Worklight adapter service. Each suspend method picks an adapter
 * name and a procedure name from one RequestType and passes the caller's JSON body through
 * unchanged to generateMakeCall. The class keeps no state of its own. Callers get back the
 * service's pair of a nullable success response and a nullable failure response.
 */
package com.aldedex.speedpassplus.data.remote.pay_fuel

import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import org.json.JSONObject

class PayForFuelRepository @Inject constructor (var wlAdapterService : WLAdapterService){

     /**
      * withCarWash changes only the procedure name; the adapter name always comes from
      * AUTHORIZE_PUMP, so both variants go to the same adapter.
      */
     suspend fun sendAuthorizePumpRequest(reqData: JSONObject, withCarWash:Boolean=false) : Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(
                    RequestType.AUTHORIZE_PUMP
                ),
                if(withCarWash) {
                    // For example, with withCarWash=true the procedure is resolved from
                    // AUTHORIZE_PUMP_WITH_CAR_WASH while the adapter stays AUTHORIZE_PUMP's; with
                    // the default false, both names come from AUTHORIZE_PUMP.
                    ProcedureInfo.getProcedureName(
                        RequestType.AUTHORIZE_PUMP_WITH_CAR_WASH
                    )
                }
                else  ProcedureInfo.getProcedureName(
                    RequestType.AUTHORIZE_PUMP
                )
                , reqData)
    }

    /**
     * The adapter and the procedure are both looked up by CHECK_TRANSACTION_STATUS; callers can
     * poll it with the same body until the result they need arrives.
     */
    suspend fun getTransactionStatus(reqData: JSONObject):Pair<WLResponse?, ServiceFailResponse?>{
        return wlAdapterService.generateMakeCall(
                AdapterInfo.getAdapterName(
                    RequestType.CHECK_TRANSACTION_STATUS
                ),
                ProcedureInfo.getProcedureName(RequestType.CHECK_TRANSACTION_STATUS), reqData)
    }

    /**
     * Cancelling uses the CANCEL_PAYMENT request type for both lookups, not a transaction-specific
     * one.
     */
    suspend fun cancelTransaction(reqData: JSONObject):Pair<WLResponse?, ServiceFailResponse?>{
        return wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(RequestType.CANCEL_PAYMENT),
            ProcedureInfo.getProcedureName(RequestType.CANCEL_PAYMENT), reqData)
    }

    /**
     * The receipt wanted is chosen only by reqData; this method adds nothing to the body.
     */
    suspend fun getLastReceipt(reqData: JSONObject): Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
                AdapterInfo.getAdapterName(RequestType.GET_RECEIPT_LAST),
                ProcedureInfo.getProcedureName(RequestType.GET_RECEIPT_LAST), reqData)
    }

    suspend fun callSiteCheckIn(reqData: JSONObject) : Pair<WLResponse?, ServiceFailResponse?> {
        return wlAdapterService.generateMakeCall(
            AdapterInfo.getAdapterName(RequestType.SITE_CHECKIN),
            ProcedureInfo.getProcedureName(RequestType.SITE_CHECKIN), reqData)
    }
}
