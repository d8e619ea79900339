/*
 * Delegates every controller operation to the shared MMECore singleton. Its api builds or reads
 * payloads, its network sends bytes to a server URL, and its serializer decodes replies. Most
 * server-bound operations follow one chain: ask api for a payload, send it with network.sendBytes,
 * then pass the reply body back to api.handlePayload. Each step returns early with the first
 * failing step's error. Registration in initiate runs only after initialization in the same call,
 * and list updates and the already-registered case answer locally from stored list versions when
 * nothing needs fetching. Network failures are wrapped with guardResult, and other failures carry
 * the api error unchanged.
 */
package com.belnevio.sse.mmecontroller

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.networking.NetworkResponse
import kotlinx.coroutines.awaitAll
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Holds no state of its own; every method reads MMECore.instance at call time, so each call
 * depends on the core instance existing when it runs.
 */
class MMEControllerImpl : IMMEController {
    override suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog> {
        return MMECore.instance.api.getRootDetectionState(detectHiddenBinaries)
    }

    override suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog> {
        return MMECore.instance.api.getMalwareDetectionState()
    }

    /**
     * Uses the same api.getListVersion lookup that the list-update and local-response helpers
     * below call with keys such as ROOT_SIG or REMOTE_MW_SIG.
     */
    override suspend fun requestListVersion(signatureFile: String): InMobileResult<String> {
        return MMECore.instance.api.getListVersion(signatureFile)
    }

    override suspend fun authenticate(
        application: Application,
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback,
    ): InMobileResult<Boolean> {
        // The application argument is not forwarded; only the activity, prompt info and callback
        // reach the api.
        return MMECore.instance.api.authenticate(activity, promptInfo, callback)
    }

    /**
     * Initializes the SDK and registers the device with the S2S Server
     *
     * @param customMap        Map of <String, String> for any custom data the client supplies
     * @param deviceToken      String representing the device token, or null
     * @return Result Wrapper containing generic Result object
     */
    override suspend fun initiate(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        customMap: Map<String, String>?,
        serverUrl: String,
        deviceToken: String?,
    ): InMobileResult<Map<String, Any?>> {
        // Initialization comes first so that a changed parameter or SDK version can switch this
        // call into the upgrade path instead of a fresh registration.
        val initResult = MMECore.instance.api.initialize(
            accountGuid,
            serverKeysMessage,
            applicationId,
            advertisingId,
            true
        )

        // Set when the SDK has to be upgraded instead of registered
        var reinitialize = false
        if (!initResult.isSuccess) {
            // The error's localizedMessage is compared against fixed code strings, so only an
            // exact text match counts.
            val initError = initResult.error?.localizedMessage
            // Only these two messages are tolerated, and either one sets reinitialize and
            // continues; any other init failure is returned as is, so no registration or upgrade
            // is attempted after it.
            if (initError != "INIT_PARAMETER_CHANGED_ERROR" && initError != "SDK_VERSION_CHANGED") {
                return InMobileResult(error = initResult.error)
            }
            reinitialize = true
        }

        // A failed isRegistered call gives a null result, which matches neither true nor false
        // below and so reaches the else branch with a null registration.
        val isRegisteredResult = MMECore.instance.api.isRegistered().result
        // Example cases: registered and no reinit returns the stored list versions without
        // contacting the server; reinit set upgrades regardless of registration state; not
        // registered builds a new registration, flagging the device token as present only when
        // deviceToken is non-null.
        val registration: InMobileResult<ByteArray>? = when {
            isRegisteredResult == true && !reinitialize -> return getFakeRegistrationResponse()
            reinitialize -> MMECore.instance.api.upgrade(accountGuid, serverKeysMessage, applicationId)
            //First init in db
            !reinitialize && isRegisteredResult == false -> MMECore.instance.api.generateRegistration(
                customMap,
                deviceToken,
                deviceToken != null
            )
            else -> null
        }
        // A null or failed registration makes sendAndHandleRegistration return a guard result
        // without sending anything.
        return sendAndHandleRegistration(serverUrl, registration)
    }

    /**
     * Rewraps the api result in a new InMobileResult carrying the same success flag, result map
     * and error.
     */
    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any?>> {
        val handled = MMECore.instance.api.handlePayload(opaqueObject)
        return InMobileResult(handled.isSuccess, handled.result, handled.error)
    }

    override suspend fun sendLogs(
        logSelectionList: List<String>,
        customMap: Map<String, String>?,
        transactionId: String?,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
    ): InMobileResult<Map<String, Any?>> {
        // Client log names that map to no snapshot are skipped, so the request may carry fewer
        // logs than were named.
        val logsRequestedList = mutableListOf<Snapshots>()
        for (logString in logSelectionList) {
            val snapshot = MMECore.instance.snapshots.snapshotFromClientName(logString)
            snapshot?.let { logsRequestedList.add(it) }
        }
        // The digest name is checked apart from the snapshots, so a selection holding it passes
        // the check below even if no snapshot matched.
        val digest = logSelectionList.contains("android_message_digest")
        // Errors only when names were given yet none resolved. Example: ["foo"] with no matching
        // snapshot returns code 1166, while an empty list, as sent by sendCustomLog, continues
        // with no snapshots.
        if (!digest && logsRequestedList.isEmpty() && logSelectionList.isNotEmpty()) {
            return InMobileResult.errorResult(
                "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION",
                "1166",
                "Selected logs are not in the server log config: $logSelectionList"
            )
        }
        // Both null and empty ids are replaced by a random UUID, and this value is the one echoed
        // back in the success map.
        val transactionIdVar = if (transactionId.isNullOrEmpty()) {
            UUID.randomUUID().toString()
        } else {
            transactionId
        }
        val generateLogsResult = MMECore.instance.api.generateLogPayload(
            logsRequestedList,
            digest,
            customMap,
            transactionIdVar,
            disclosureMap
        )
        if (!generateLogsResult.isSuccess) {
            return InMobileResult(error = generateLogsResult.error)
        }

        // The !! and cast rely on a successful generateLogPayload carrying a ByteArray result.
        val networkResult = MMECore.instance.network.sendBytes(
            serverURL, generateLogsResult.result!! as ByteArray
        )
        if (!networkResult.isSuccess) {
            return InMobileResult.guardResult(networkResult.error)
        }
        // The server reply goes back through handlePayload, but its result map is not returned;
        // success reports only the transaction id.
        val handlePayloadResult = MMECore.instance.api.handlePayload(
            (networkResult.result!! as NetworkResponse).data
        )
        return if (handlePayloadResult.isSuccess) {
            InMobileResult(true, mapOf("transactionId" to transactionIdVar))
        } else {
            InMobileResult(error = handlePayloadResult.error)
        }
    }

    /**
     * Requests the current server side signature delta for any current snapshot lists
     *
     * @param requestSelectionList A List<String> of requested list names (root, malware, log config)
     * @param deltaVersion         Delta version already stored client side or null if undeterminable
     * @param serverURL            The String URL for sending requests to the S2S Server
     * @return Result Wrapper containing generic Result object
     */
    override suspend fun requestListUpdate(
        requestSelectionList: List<String>,
        deltaVersion: String?,
        serverURL: String?,
    ): InMobileResult<Map<String, Any?>> {
        // Works on a copy so requestSelectionList stays unchanged for the local fallback answer
        // built from the original names.
        val requestSelectionListVar = requestSelectionList.toMutableList()
        var updateDelta = false
        if (requestSelectionListVar.isNotEmpty()) {
            requestSelectionListVar.apply {
                // Each list type compares its local version with the stored REMOTE_ version and
                // drops its name only when the remote is known and equal. Example: ROOT_SIG "5"
                // and REMOTE_ROOT_SIG "5" removes ROOT_SIG, while a null remote keeps it. Removal
                // targets the exact name, so an entry given as root stays in the list.
                if (contains("ROOT_SIG") || contains("root")) {
                    val remoteRootSignatureDelta =
                        MMECore.instance.api.getListVersion("ROOT_SIG").result
                    val remoteRemoteRootSignatureDelta =
                        MMECore.instance.api.getListVersion("REMOTE_ROOT_SIG").result
                    if (remoteRemoteRootSignatureDelta != null && remoteRemoteRootSignatureDelta == remoteRootSignatureDelta) {
                        requestSelectionListVar.remove("ROOT_SIG")
                    }
                }
                if (contains("MW_SIG") || contains("malware")) {
                    val malwareSignatureDelta =
                        MMECore.instance.api.getListVersion("MW_SIG").result
                    val remoteMalwareSignatureDelta =
                        MMECore.instance.api.getListVersion("REMOTE_MW_SIG").result
                    // Like the root and log-config checks, MW_SIG is dropped only when the remote
                    // version is known and equals the local one.
                    if (remoteMalwareSignatureDelta != null && remoteMalwareSignatureDelta == malwareSignatureDelta) {
                        requestSelectionListVar.remove("MW_SIG")
                    } else if (MMECore.instance.storage.getPlainText("mwSigListVersion") != null) {
                        updateDelta = true
                    }
                }
                // Only the exact name LOG_CONFIG is checked; there is no short alias as for root
                // and malware.
                if (contains("LOG_CONFIG")) {
                    val logConfigDelta =
                        MMECore.instance.api.getListVersion("LOG_CONFIG").result
                    val remoteLogConfigDelta =
                        MMECore.instance.api.getListVersion("REMOTE_LOG_CONFIG").result
                    if (remoteLogConfigDelta != null && remoteLogConfigDelta == logConfigDelta) {
                        requestSelectionListVar.remove("LOG_CONFIG")
                    }
                }
            }
        }

        // When every requested list is already current, nothing is sent and the stored versions
        // are returned, keyed from the original request names.
        if (requestSelectionListVar.isEmpty()) {
            return getFakeListRequestResponse(requestSelectionList)
        }

        // Collects deferred sends; as written it holds at most one entry.
        var results = mutableListOf<Deferred<InMobileResult<Map<String, Any?>>>>()
        // coroutineScope waits for its async children before it returns, so every send has
        // finished by the time awaitAll runs.
        coroutineScope {
            // With a null serverURL nothing is sent and the list stays empty, so reduceOrNull
            // below yields null and the call returns a guard result with no error.
            if (serverURL != null) {
                results.add(async {
                    // The remaining list names are sent as a log selection with empty custom and
                    // disclosure maps and a fresh transaction id, so the lists go through the same
                    // log-payload path and reply handling as sendLogs.
                    sendLogs(
                        requestSelectionListVar,
                        emptyMap(),
                        UUID.randomUUID().toString(),
                        serverURL,
                        emptyMap()
                    )
                })
            }
        }

        // Merges result maps left to right, with later keys overwriting earlier ones, and marks
        // the merge successful even when an input failed. A single result passes through
        // reduceOrNull unchanged, including its failure.
        return results.awaitAll().reduceOrNull { accumulated, next ->
            val tmpMap = mutableMapOf<String, Any?>()
            if (!accumulated.result.isNullOrEmpty()) {
                tmpMap.putAll(accumulated.result)
            }
            if (!next.result.isNullOrEmpty()) {
                tmpMap.putAll(next.result)
            }
            InMobileResult(true, tmpMap)
        } ?: InMobileResult.guardResult(null)
    }

    /**
     * Sends a successful registration payload and routes the reply through
     * MMECore.instance.mmeController.handlePayload rather than this instance's method. A null or
     * failed payload has 2000 passed to prependCode on its error, if any, before being wrapped as
     * a guard result.
     */
    suspend fun sendAndHandleRegistration(
        serverUrl: String,
        payload: InMobileResult<ByteArray>?,
    ): InMobileResult<Map<String, Any?>> {
        if (payload != null && payload.isSuccess) {
            val networkResult = MMECore.instance.network.sendBytes(serverUrl, payload.result!!)
            return if (networkResult.isSuccess) {
                MMECore.instance.mmeController.handlePayload((networkResult.result!! as NetworkResponse).data)
            } else {
                InMobileResult.guardResult(networkResult.error)
            }
        }
        payload?.error?.prependCode("2000")
        return InMobileResult.guardResult(payload?.error)
    }

    /**
     * Builds a success map of stored list versions under root, malware and log_config, only for
     * names present in requestList, starting from a copy of serverResponse when given. The first
     * lookup error aborts and is returned. Example: ["malware"] yields only a malware entry
     * holding the MW_SIG version.
     */
    suspend fun getFakeListRequestResponse(
        requestList: List<String>,
        serverResponse: Map<String, Any?>? = null,
    ): InMobileResult<Map<String, Any?>> {
        var listMap: MutableMap<String, Any?> =
            serverResponse?.toMutableMap() ?: mutableMapOf()
        if (requestList.contains("ROOT_SIG") || requestList.contains("root")) {
            val root =
                MMECore.instance.api.getListVersion("ROOT_SIG")
            root.error?.let {
                return InMobileResult(error = it)
            }
            // The !! assumes that a lookup without error always carries a version.
            listMap["root"] = root.result!!
        }

        if (requestList.contains("MW_SIG") || requestList.contains("malware")) {
            val mw =
                MMECore.instance.api.getListVersion("MW_SIG")
            mw.error?.let {
                return InMobileResult(error = it)
            }
            listMap["malware"] = mw.result!!
        }

        if (requestList.contains("LOG_CONFIG")) {
            val logConfig =
                MMECore.instance.api.getListVersion("LOG_CONFIG")
            logConfig.error?.let {
                return InMobileResult(error = it)
            }
            listMap["log_config"] = logConfig.result!!
        }
        return InMobileResult(true, listMap)
    }

    /**
     * The four whitebox operations pass filename, data and policies straight to the api with no
     * checks or changes here.
     */
    override suspend fun whiteBoxCreateItem(
        filename: String,
        data: ByteArray,
        policies: Array<out WhiteboxPolicy>,
    ): InMobileResult<String> {
        return MMECore.instance.api.whiteBoxCreateItem(filename, data, policies)
    }

    override suspend fun whiteBoxReadItem(
        filename: String,
        policies: Array<out WhiteboxPolicy>,
    ): InMobileResult<ByteArray> {
        return MMECore.instance.api.whiteBoxReadItem(filename, policies)
    }

    override suspend fun whiteBoxUpdateItem(
        filename: String,
        data: ByteArray,
        policies: Array<out WhiteboxPolicy>,
    ): InMobileResult<String> {
        return MMECore.instance.api.whiteBoxUpdateItem(filename, data, policies)
    }

    override suspend fun whiteBoxDestroyItem(
        filename: String,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<String> {
        return MMECore.instance.api.whiteBoxDestroyItem(filename, policies)
    }

    /**
     * Only the send outcome matters here: the server reply body is not passed to handlePayload,
     * and success returns an empty map.
     */
    override suspend fun updateDeviceToken(
        deviceToken: String?,
        serverURL: String,
    ): InMobileResult<Map<String, Any?>> {
        val registrationResponse =
            MMECore.instance.api.generateUpdateDeviceTokenPayload(deviceToken)
        if (registrationResponse.isSuccess) {
            val networkResult =
                MMECore.instance.network.sendBytes(
                    serverURL,
                    registrationResponse.result!! as ByteArray
                )

            return if (networkResult.isSuccess) {
                InMobileResult(true, emptyMap())
            } else {
                InMobileResult.guardResult(networkResult.error)
            }
        } else {
            return InMobileResult(error = registrationResponse.error)
        }
    }

    override suspend fun unregister(serverUrl: String): InMobileResult<Map<String, Any?>> {
        val unregistrationResponse = MMECore.instance.api.generateUnRegistration()

        if (unregistrationResponse.isSuccess) {
            // A successful generation with neither payload nor error means there is nothing to
            // send, which counts as success without any network call.
            if (unregistrationResponse.result == null && unregistrationResponse.error == null) {
                return InMobileResult(true, emptyMap())
            }
            val networkResult =
                MMECore.instance.network.sendBytes(
                    serverUrl, unregistrationResponse.result!! as ByteArray
                )
            return if (networkResult.isSuccess) {
                InMobileResult(true, emptyMap())
            } else {
                InMobileResult.guardResult(networkResult.error)
            }
        }
        return InMobileResult(error = unregistrationResponse.error)
    }

    /**
     * Unlike getFakeListRequestResponse, reports all three lists every time and returns the first
     * lookup error. initiate uses it when the device is already registered and needs no upgrade.
     */
    suspend fun getFakeRegistrationResponse(): InMobileResult<Map<String, Any?>> {
        val registrationMap = HashMap<String, Any>()
        val root =
            MMECore.instance.api.getListVersion("ROOT_SIG")
        root.error?.let {
            return InMobileResult(error = it)
        }
        registrationMap["root"] =
            root.result!!
        val mw =
            MMECore.instance.api.getListVersion("MW_SIG")
        mw.error?.let {
            return InMobileResult(error = it)
        }
        registrationMap["malware"] =
            mw.result!!
        val logConfig =
            MMECore.instance.api.getListVersion("LOG_CONFIG")
        logConfig.error?.let {
            return InMobileResult(error = it)
        }
        registrationMap["log_config"] =
            logConfig.result!!
        return InMobileResult(true, registrationMap)
    }

    override suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        customMap: Map<String, String>?,
        eventId: String,
        priority: String,
    ): InMobileResult<Map<String, Any?>> {
        val responsePayloadResult =
            MMECore.instance.api.generateCustomerResponsePayload(
                inAuthenticateMessage,
                response, eventId, priority
            )

        return when {
            responsePayloadResult.isSuccess -> {

                //POST PAYLOAD
                val networkResult = MMECore.instance.network.sendBytes(
                    serverURL, responsePayloadResult.result!! as ByteArray
                )

                when {
                    networkResult.isSuccess -> {
                        // This reply is decoded directly as UTF-8 JSON by the serializer instead
                        // of going through handlePayload. Any decode or cast failure is logged and
                        // reported as code 3117.
                        try {
                            val resultString =
                                String(
                                    (networkResult.result!! as NetworkResponse).data,
                                    Charsets.UTF_8
                                )
                            val typeToken = object : TypeToken<Map<String, Any>>() {}.type
                            val map = MMECore.instance.serializer
                                .deserialize(resultString, typeToken) as Map<String, Any>
                            return InMobileResult(true, map)
                        } catch (e: Exception) {
                            Bio.e("sendCustomerResponse", e)
                            return InMobileResult.errorResult(
                                "ERROR_DECRYPTING_OBJECT",
                                "3117",
                                "Failed to send payload"
                            )
                        }
                    }
                    else -> InMobileResult.guardResult(networkResult.error)
                }

            }
            else -> InMobileResult(error = responsePayloadResult.error)
        }
    }

    override suspend fun getPendingMessagesFromServer(
        serverURL: String
    ): InMobileResult<List<InAuthenticateMessage>> {
        val pendingMessagesRequestResult =
            MMECore.instance.api.generatePendingMessagesRequest()

        return when {
            pendingMessagesRequestResult.isSuccess -> {

                //POST PAYLOAD
                val networkResult =
                    MMECore.instance.network.sendBytes(
                        serverURL, pendingMessagesRequestResult.result!! as ByteArray
                    )

                when {
                    networkResult.isSuccess -> {
                        val handlePayloadResult =
                            MMECore.instance.api.handlePayload((networkResult.result!! as NetworkResponse).data)

                        when {
                            // A handled payload that lacks a messages key falls through to the
                            // 3182 error, as does a deserialization failure once it has been
                            // logged.
                            handlePayloadResult.isSuccess -> {

                                try {
                                    // use TypeToken for pending messages deserialization
                                    if (handlePayloadResult.result != null && handlePayloadResult.result.containsKey(
                                            "messages"
                                        )
                                    ) {
                                        // The messages value is turned into text with toString
                                        // before deserialization, so the list is parsed from that
                                        // string form.
                                        val messages = handlePayloadResult.result["messages"].toString()
                                        val typeToken = object : TypeToken<List<InAuthenticateMessage>>() {}.type
                                        val map =
                                            MMECore.instance.serializer
                                                .deserialize(
                                                    messages,
                                                    typeToken
                                                ) as List<InAuthenticateMessage>
                                        return InMobileResult(true, map)
                                    }
                                } catch (e: Exception) {
                                    Bio.e("getPendingMessagesFromServer", e)
                                }

                                return InMobileResult.errorResult(
                                    "ERROR_DECRYPTING_OBJECT",
                                    "3182",
                                    "Failed to handle pending messages payload"
                                )
                            }
                            else -> InMobileResult(
                                error = handlePayloadResult.error
                            )
                        }
                    }

                    else -> InMobileResult.guardResult(networkResult.error)
                }
            }
            else -> InMobileResult(error = pendingMessagesRequestResult.error)
        }
    }

    /**
     * Reuses sendLogs with an empty selection list. This passes the unknown-log check and
     * generates a payload from the custom map with no snapshots and no digest.
     */
    override suspend fun sendCustomLog(
        customLogMap: Map<String, String>,
        transactionId: String?,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
    ): InMobileResult<Map<String, Any?>> {
        return sendLogs(
            emptyList(),
            customLogMap,
            transactionId,
            serverURL,
            disclosureMap
        )
    }
}
