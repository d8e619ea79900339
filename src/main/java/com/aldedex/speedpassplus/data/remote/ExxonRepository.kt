/*
 * Turns a RequestType into a suspending WLAdapterService call. The adapter name comes from
 * AdapterInfo and the procedure name from ProcedureInfo, and the request body defaults to an empty
 * JSONObject.
 */
package com.aldedex.speedpassplus.data.remote

import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class ExxonRepository @Inject constructor(var wlAdapterService: WLAdapterService){

    suspend fun execute(requestType : RequestType, reqData: JSONObject = JSONObject()) = wlAdapterService.generateMakeCall(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), reqData)

    /**
     * Splits the lookup: the adapter follows requestType while the procedure follows
     * procedureName.
     */
    suspend fun execute(requestType : RequestType, procedureName : RequestType, reqData: JSONObject = JSONObject()) = wlAdapterService.generateMakeCall(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(procedureName), reqData)
}
