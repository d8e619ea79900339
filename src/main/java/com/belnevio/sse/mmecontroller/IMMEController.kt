/*
 * Declares the operations a controller offers: setup and unregistering against a server, list
 * version and update requests, root and malware state, device token and message handling, log and
 * response sending, whitebox item storage and a biometric check. Every method suspends, so callers
 * need a coroutine, and each wraps its outcome in an InMobileResult, most often a map from String
 * keys to nullable values. Most calls take the server URL as a parameter rather than relying on a
 * stored one.
 */
package com.belnevio.sse.mmecontroller

import android.app.Application

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult

interface IMMEController {

    suspend fun initiate(
        accountGuid: String, serverKeysMessage: ByteArray, applicationId: String?,
        advertisingId: String?, customMap: Map<String, String>?,
        serverUrl: String, deviceToken: String?
    ): InMobileResult<Map<String, Any?>>
    suspend fun unregister(serverUrl: String): InMobileResult<Map<String, Any?>>
    suspend fun requestListVersion(signatureFile: String): InMobileResult<String>
    /**
     * Unlike the other server calls, serverURL and deltaVersion may be null here.
     */
    suspend fun requestListUpdate(
        requestSelectionList: List<String>,
        deltaVersion: String?,
        serverURL: String?
    ): InMobileResult<Map<String, Any?>>

    suspend fun getRootDetectionState(detectHiddenBinaries : Boolean): InMobileResult<RootLog>
    suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog>
    suspend fun updateDeviceToken(deviceToken: String?, serverURL: String): InMobileResult<Map<String, Any?>>
    suspend fun getPendingMessagesFromServer(serverURL: String): InMobileResult<List<InAuthenticateMessage>>
    suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any?>>
    suspend fun sendLogs(
        logSelectionList: List<String>,
        customMap: Map<String, String>?,
        transactionId: String?,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?
    ): InMobileResult<Map<String, Any?>>

    suspend fun sendCustomLog(
        customLogMap: Map<String, String>,
        transactionId: String?,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?
    ): InMobileResult<Map<String, Any?>>

    suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        customMap: Map<String, String>?,
        eventId: String,
        priority: String
    ): InMobileResult<Map<String, Any?>>

    /**
     * Policies are typed Array<out WhiteboxPolicy>, so an array of any WhiteboxPolicy subtype can
     * be passed, and the same holds for the read, update and destroy calls below.
     */
    suspend fun whiteBoxCreateItem(
        filename: String,
        data: ByteArray,
        policies: Array<out WhiteboxPolicy>,
    ): InMobileResult<String>

    suspend fun whiteBoxReadItem(
        filename: String, policies: Array<out WhiteboxPolicy>
    ): InMobileResult<ByteArray>


    suspend fun whiteBoxUpdateItem(
        filename: String,
        data: ByteArray,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<String>

    suspend fun whiteBoxDestroyItem(
        filename: String,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<String>

    /**
     * The Boolean result carries the outcome of the biometric check, and the FragmentActivity
     * parameter is the host type that androidx BiometricPrompt requires.
     */
    suspend fun authenticate(
        application: Application,
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean>

}
