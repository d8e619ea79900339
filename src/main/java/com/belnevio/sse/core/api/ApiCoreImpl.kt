/*
 * Exposes the SDK's suspendable operations behind IApiCore, each returning an InMobileResult
 * instead of throwing. initialize must succeed first: it stores the account setup, sets the core's
 * initialized flag and reloads the registration flag. Until then, most generators return error
 * 1100. Generators delegate either to the opaque-object core, whose Payload is turned into bytes
 * by toBytes, or to helper lambdas that receive this instance. handlePayload passes each object of
 * an answer to handleObject, which writes state that hasEntitlement, generateLogPayload,
 * isRegistered and initialize read back later.
 */
package com.belnevio.sse.core.api

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.belnevio.BuildConfig
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InAuthenticateMessage
import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.constants.InternalMMEConstants
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDeviceId
import com.belnevio.sse.core.payload.IOpaqueObjectCore
import com.belnevio.sse.core.payload.OpaqueObjectImpl
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.MalwareValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.sse.utilities.RootDetection
import kotlinx.coroutines.coroutineScope

/**
 * The SDK's API core. Each call builds or reads what it is asked for through the opaque-object
 * core (payloads), the storage and the data sources; payloads come back as the UTF-8 bytes of
 * their JSON, ready to be relayed to the InAuthenticate service, and the service's answers go
 * back in through handlePayload.
 *
 * What the service sends is kept as follows: the registration state and the account's
 * entitlements in the black box; signature lists (malware, root, log configuration) as signature
 * files with their versions in plain text; the server's log instructions (disabled logs) in the
 * grey box.
 */
internal class ApiCoreImpl : IApiCore {

    /**
     * Shared by all instances: the disclosure map set by generateLogPayload, and the storage keys
     * that handleObject and initialize write and the other methods read. Renaming a key leaves
     * values stored under the old name unread.
     */
    companion object {
        /** The host app's disclosure choices passed with the last log request (see FlavorHelper). */
        @JvmStatic
        @Volatile
        var disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null

        /**
         * Holds "true" or "false" as text in the black box; initialize compares it with "true", so
         * any other value reads as not registered.
         */
        private const val KEY_REGISTERED = "a_registered"
        /**
         * Holds the entitlement list from a registration answer as raw JSON, which hasEntitlement
         * parses as a list of strings.
         */
        private const val KEY_ENTITLEMENTS = "a_entitlements"
        /**
         * Holds the SDK version written by each initialize, which the next initialize compares
         * against the build to report 1106.
         */
        private const val KEY_SDK_VERSION = "a_sdkVersion"
        /**
         * Holds the device token written by generateRegistration or by a successful token update,
         * which isDeviceTokenUpdated compares.
         */
        private const val KEY_DEVICE_TOKEN = "a_deviceToken"
        /**
         * Grey-box entry with the server's log instructions as JSON, written by handleObject and
         * read by disabledLogsFromServer.
         */
        private const val KEY_DISABLED_LOGS = "disabledLogs"
        /**
         * Plain-text entry that initialize reads as the previously used application id.
         */
        private const val KEY_APP_ID = InternalMMEConstants.PREF_APP_ID
        /**
         * Plain-text entry that initialize reads as the previous account guid; its presence is
         * what turns the parameter checks on.
         */
        private const val KEY_ACCOUNT_GUID = "K9M4b(q"
        /**
         * Plain-text entry that initialize reads as the previous server keys JSON and compares
         * with the trimmed new message.
         */
        private const val KEY_SERVER_KEYS = "Q@843cU"
    }

    /**
     * One opaque-object core per instance builds the payloads generated here and opens every
     * answer passed to handlePayload.
     */
    val opaqueObjectCore: IOpaqueObjectCore = OpaqueObjectImpl()

    /**
     * Evaluated on every access rather than kept in a field, so each call uses whatever
     * MMECore.instance currently is.
     */
    private val core: IMMECore
        get() = MMECore.instance

    /**
     * Serializes a payload to JSON with the core serializer and encodes it as UTF-8; every
     * generator that uses the opaque-object core directly returns these bytes.
     */
    private fun Payload?.toBytes(): ByteArray =
        core.serializer.serialize(this, Payload::class.java).toByteArray(Charsets.UTF_8)

    /**
     * The result for calls made before initialize: unsuccessful, code 1100, with no value.
     */
    private fun <T> notInitialized(): InMobileResult<T> =
        InMobileResult(error = InMobileException("SDK_NOT_INITIALIZED", "1100", "InMobile SDK is not initialized"))

    /**
     * Parses the keys, stores the setup, records the SDK version, marks the core initialized and
     * restores the registration flag, in that order. Only then, when checkInitParams is set and a
     * guid was stored earlier, it reports 1105 for a changed guid, application id or keys, or 1106
     * for a changed SDK version. Those errors therefore arrive after the new values were written
     * and the core was marked initialized.
     */
    override suspend fun initialize(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        checkInitParams: Boolean,
    ): InMobileResult<String> = coroutineScope {
        val storage = core.storage
        // Trimmed so that surrounding whitespace neither affects parsing nor counts as a change
        // when compared with the stored keys below.
        val serverKeysJson = String(serverKeysMessage, Charsets.UTF_8).trim()
        // A parse failure is logged and then handled like a message that lacks a key.
        val keys = try {
            core.serializer.deserialize(serverKeysJson, ServerKeys::class.java)
        } catch (e: Exception) {
            e.bio()
            null
        }
        // The fields are typed non-null, hence the suppression, yet are still checked after
        // deserialization. A message lacking either key fails with 1104 before anything is stored.
        @Suppress("SENSELESS_COMPARISON")
        if (keys == null || keys.signingPubKey == null || keys.encryptionPubKey == null) {
            return@coroutineScope InMobileResult.errorResult<String>(
                "INVALID_SERVER_KEYS_MESSAGE", "1104", "The server keys message could not be read"
            )
        }
        // These are read before any write, because the SDK version is overwritten just below and
        // the checks need the values of the earlier run.
        val previousGuid = storage.getPlainText(KEY_ACCOUNT_GUID)
        val previousAppId = storage.getPlainText(KEY_APP_ID)
        val previousKeys = storage.getPlainText(KEY_SERVER_KEYS)
        val previousSdk = storage.getString(ColorBoxes.COLORBOX_BLACK, KEY_SDK_VERSION)

        ServerKeyStorageInit(storage, applicationId, accountGuid, serverKeysJson, keys).invoke(this)
        // A missing build version is stored as an empty string, the same default that the version
        // check below compares against.
        storage.putString(ColorBoxes.COLORBOX_BLACK, KEY_SDK_VERSION, BuildConfig.VERSION_INMOBILE ?: "")
        core.setInitialized(true)
        // The flag is restored from the black box; only the exact text "true" counts as
        // registered.
        core.setRegistered(storage.getString(ColorBoxes.COLORBOX_BLACK, KEY_REGISTERED) == "true")

        // A first run, with no stored guid, skips both checks, as does any call with
        // checkInitParams false.
        if (checkInitParams && previousGuid != null) {
            // A null application id is compared as the text "null". For example, a stored "null"
            // and a null applicationId count as unchanged, while a stored "app1" and a null
            // applicationId give 1105.
            if (previousGuid != accountGuid || previousAppId != (applicationId ?: "null") ||
                previousKeys != serverKeysJson
            ) {
                return@coroutineScope InMobileResult.errorResult<String>(
                    "INIT_PARAMETER_CHANGED_ERROR", "1105", "Initialization parameters changed"
                )
            }
            // A missing stored version is not treated as a change. For example, a stored "5.1"
            // against a build version of "5.2" gives 1106.
            if (previousSdk != null && previousSdk != (BuildConfig.VERSION_INMOBILE ?: "")) {
                return@coroutineScope InMobileResult.errorResult<String>(
                    "SDK_VERSION_CHANGED", "1106", "The SDK version changed since the last initialization"
                )
            }
        }
        InMobileResult(true, "INITIALIZED")
    }

    override suspend fun generateRegistration(
        customLog: Map<String, String>?,
        deviceToken: String?,
        includeDeviceToken: Boolean,
    ): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        // The token is stored before the payload is built, so it stays stored even if building
        // fails. A null token, or includeDeviceToken false, leaves the stored token untouched.
        if (includeDeviceToken && deviceToken != null) {
            core.storage.putString(ColorBoxes.COLORBOX_BLACK, KEY_DEVICE_TOKEN, deviceToken)
        }
        return RegistrationPayloadLambda(core, this, customLog, deviceToken).invoke(null)
    }

    override suspend fun generateListRequestPayload(requestList: List<String>, version: String): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        return DisabledLogsFilterLambda(this, requestList, version).invoke(null)
    }

    override suspend fun generateDeltaRequestPayload(requestList: List<String>, version: String): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        val delta = coroutineScope { DeltaRequestPayload(this@ApiCoreImpl, requestList, version).invoke(this) }
        return InMobileResult(delta.isSuccess, delta.result, delta.error)
    }

    override suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        // A null token still yields a payload built with the placeholder text "deviceToken". Only
        // a real token whose payload was built successfully is stored.
        val token = deviceToken ?: "deviceToken"
        val result = DeviceTokenPayloadLambda(core, this, token).invoke(null)
        if (result.isSuccess && deviceToken != null) {
            core.storage.putString(ColorBoxes.COLORBOX_BLACK, KEY_DEVICE_TOKEN, deviceToken)
        }
        return result
    }

    override suspend fun generateLogPayload(
        clientLogConfig: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>?,
        transactionId: String?,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
    ): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        // The choices are published in the shared companion field before the payload is built. The
        // field keeps the map of the most recent call, null included.
        ApiCoreImpl.disclosureMap = disclosureMap
        // Snapshots the server disabled are dropped before collection, and the same instructions
        // travel with the payload. For example, with "wifi" disabled, a config of wifi and battery
        // sends only battery. Without stored instructions, nothing is filtered.
        val instructions = disabledLogsFromServer()
        val disabled = instructions?.getDisabledLogs().orEmpty()
        val snapshots = clientLogConfig.filterNot { it.clientLogName in disabled }
        val payload = opaqueObjectCore.generateLogPayload(
            snapshots, includeAndroidMessageDigest, customLog, transactionId, instructions
        )
        // A failed build passes on only its error.
        if (!payload.isSuccess) return InMobileResult(error = payload.error)
        return InMobileResult(true, payload.result.toBytes())
    }

    /** The server's log instructions from its last answer, or null when it sent none. */
    private suspend fun disabledLogsFromServer(): DisabledLogs? {
        // No stored entry gives null. So does JSON that is not a list of strings, after the parse
        // failure is logged. In both cases no log is filtered out.
        val json = core.storage.getString(ColorBoxes.COLORBOX_GREY, KEY_DISABLED_LOGS) ?: return null
        return try {
            DisabledLogs(core.serializer.deserialize<List<String>>(json, StringListTypeToken().type))
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

    override suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        return coroutineScope { OpaquePayloadSerializer(core, this@ApiCoreImpl).invoke(this) }
    }

    override suspend fun generateUnRegistration(): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        val payload = opaqueObjectCore.generateUnregisterPayload()
        if (!payload.isSuccess) return InMobileResult(error = payload.error)
        return InMobileResult(true, payload.result.toBytes())
    }

    override suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String,
    ): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        @Suppress("UNCHECKED_CAST")
        return coroutineScope {
            CustomerResponseRequest(core, this@ApiCoreImpl, inAuthenticateMessage, response, eventId, priority)
                .invoke(this) as InMobileResult<ByteArray>
        }
    }

    override suspend fun upgrade(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        deviceToken: String?,
    ): InMobileResult<ByteArray> {
        // Re-initializes without the parameter checks, so a changed guid, application id, keys or
        // SDK version is accepted, then registers again. The token is stored only when one is
        // given.
        val init = initialize(accountGuid, serverKeysMessage, applicationId, advertisingId, false)
        if (!init.isSuccess) return InMobileResult(error = init.error)
        return generateRegistration(null, deviceToken, deviceToken != null)
    }

    /**
     * Reads the malware data source. No log yet gives an unsuccessful result with no error, while
     * a failed read gives error 1170.
     */
    override suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog> = try {
        val log = core.dataSources[DataSources.MALWARE].getOrNull<MalwareLog>(MalwareValues.MALWARE)
        InMobileResult(log != null, log)
    } catch (e: Exception) {
        e.bio()
        InMobileResult.errorResult("MALWARE_DETECTION_ERROR", "1170", e.message ?: e.toString())
    }

    /**
     * An InMobileException from the detection passes through with its own code; any other failure
     * becomes 1171.
     */
    override suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog> = try {
        InMobileResult(true, RootDetection.getRootDetectionLog(detectHiddenBinaries))
    } catch (e: InMobileException) {
        InMobileResult(error = e)
    } catch (e: Exception) {
        e.bio()
        InMobileResult.errorResult("ROOT_DETECTION_ERROR", "1171", e.message ?: e.toString())
    }

    /**
     * Opens the service's answer and keeps what it carries (see the class comment). The map
     * holds each object of the answer under its type; InAuthenticate messages go under
     * "InAuthenticateMessage", a refusal under "ErrorCode" and "Message".
     */
    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>> {
        if (!core.isInitialized()) return notInitialized()
        // The opaque-object core opens the raw answer. A failure, or a success with no response,
        // returns only the error and stores nothing.
        val handled = opaqueObjectCore.handlePayload(opaqueObject)
        val response = handled.result
        if (!handled.isSuccess || response == null) return InMobileResult(error = handled.error)
        val out = linkedMapOf<String, Any>()
        // Each object is handled on its own: one that throws is logged and skipped, while the
        // objects before and after it are still stored and reported.
        for (obj in response.objs) {
            try {
                handleObject(obj, out)
            } catch (e: Exception) {
                e.bio()
            }
        }
        // An error object makes the whole result a failure, yet the map is still returned, and
        // whatever the other objects stored stays stored. The fallbacks apply only when ErrorCode
        // arrived without a Message, for example through an object whose type is literally
        // "ErrorCode" in the generic branch.
        val errorCode = out["ErrorCode"] as String?
        return if (errorCode != null) {
            InMobileResult(
                false, out,
                InMobileException(out["Message"] as String? ?: "SERVER_ERROR", errorCode, out["Message"] as String? ?: "")
            )
        } else {
            InMobileResult(true, out)
        }
    }

    private suspend fun handleObject(obj: Response.Obj, out: MutableMap<String, Any>) {
        val storage = core.storage
        val data: JsonElement = obj.data
        when (obj.type) {
            "registration_response", "register" -> {
                // A registration answer without a status counts as registered. Any other status,
                // for example "Pending", stores false, compared ignoring case.
                val status = data.field("status") ?: "Registered"
                val registered = status.equals("Registered", ignoreCase = true)
                // The flag is persisted before the core flag is set, so a later initialize
                // restores the same state.
                storage.putString(ColorBoxes.COLORBOX_BLACK, KEY_REGISTERED, registered.toString())
                core.setRegistered(registered)
                // Entitlements are replaced only when the answer carries them and are kept as raw
                // JSON. An answer without them keeps the earlier list.
                data.asJsonObjectOrNull()?.get("entitlements")?.let { entitlements ->
                    storage.putString(ColorBoxes.COLORBOX_BLACK, KEY_ENTITLEMENTS, entitlements.toString())
                }
                out[obj.type] = status
            }
            "unregister", "unregister_response" -> {
                // Unregistering always clears the flag whatever the status says; the stored
                // entitlements and device token are left as they are.
                storage.putString(ColorBoxes.COLORBOX_BLACK, KEY_REGISTERED, "false")
                core.setRegistered(false)
                out[obj.type] = data.field("status") ?: "Unregistered"
            }
            "signature_list", "sigfile", "request" -> {
                // Data that is not a JSON object, or that lacks a type, is ignored and leaves no
                // trace in the result map.
                val list = data.asJsonObjectOrNull() ?: return
                val listType = list.get("type")?.asString ?: return
                // A missing version is stored as empty. Missing entries default to an empty JSON
                // array, which still replaces the stored list.
                val version = list.get("version")?.asString ?: ""
                val entries = list.get("entry")?.toString() ?: "[]"
                // Only malware (under either name), root and log_config lists are kept; any other
                // list type is dropped without storing. The result is keyed by the list type, so
                // {type:"root",version:"12"} yields root -> "12".
                val (listKey, versionKey) = when (listType) {
                    "malware", "MalwareSigfile" -> InternalMMEConstants.MW_SIG_LIST to InternalMMEConstants.MW_SIG_LIST_VERSION
                    "root" -> InternalMMEConstants.ROOT_SIG_LIST to InternalMMEConstants.ROOT_SIG_LIST_VERSION
                    "log_config" -> InternalMMEConstants.LOG_CONFIG_LIST to InternalMMEConstants.LOG_CONFIG_LIST_VERSION
                    else -> return
                }
                storage.putSigfile(listKey, entries)
                storage.putPlainText(versionKey, version)
                out[listType] = version
            }
            "disabled_logs", "instruction_set" -> {
                // The whole data element is kept as raw JSON. disabledLogsFromServer later expects
                // a JSON array of names and ignores anything else.
                storage.putString(ColorBoxes.COLORBOX_GREY, KEY_DISABLED_LOGS, data.toString())
                out[obj.type] = data.toString()
            }
            "inauthenticate_message", "customer_messages" -> {
                // Accepts either a single message or an array of them. Both reach the caller as a
                // list under one key, and a later object of this kind replaces the earlier list.
                val messages: List<InAuthenticateMessage> = if (data.isJsonArray) {
                    core.serializer.deserialize(data.toString(), object : TypeToken<List<InAuthenticateMessage>>() {}.type)
                } else {
                    listOf(core.serializer.deserialize(data.toString(), InAuthenticateMessage::class.java))
                }
                out["InAuthenticateMessage"] = messages
            }
            "error" -> {
                // The defaults ensure that an error object without fields still fails
                // handlePayload, with code 3000.
                out["ErrorCode"] = data.field("code") ?: "3000"
                out["Message"] = data.field("message") ?: "Server error"
            }
            else -> out[obj.type] = data.toString()
        }
    }

    /**
     * Before initialize, this reports "not registered" as a successful answer rather than as error
     * 1100.
     */
    override suspend fun isRegistered(): InMobileResult<Boolean> {
        if (!core.isInitialized()) return InMobileResult(true, false)
        return InMobileResult(true, core.isRegistered())
    }

    override suspend fun getListVersion(listType: String): InMobileResult<String> {
        @Suppress("UNCHECKED_CAST")
        return coroutineScope { StoredValueLookup(listType).invoke(this) as InMobileResult<String> }
    }

    /**
     * Needs no initialize. With nothing stored, it answers false for every token.
     */
    override suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean> {
        val stored = core.storage.getString(ColorBoxes.COLORBOX_BLACK, KEY_DEVICE_TOKEN)
        return InMobileResult(true, stored == deviceToken)
    }

    override suspend fun generateUbaPayload(payload: String): InMobileResult<ByteArray> {
        if (!core.isInitialized()) return notInitialized()
        val result = opaqueObjectCore.generateUbaPayload(payload)
        if (!result.isSuccess) return InMobileResult(error = result.error)
        return InMobileResult(true, result.result.toBytes())
    }

    /**
     * The biometric checks, like the whitebox calls below, do not require initialize.
     */
    override suspend fun isBiometricsEnrolled(): InMobileResult<Boolean> = BiometricSupportCheck().invoke(null)

    override suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback,
    ): InMobileResult<Boolean> = coroutineScope {
        BiometricAvailabilityCheck(activity, callback, promptInfo).invoke(this)
    }

    /**
     * The whitebox helpers return untyped results, which are cast here to each method's declared
     * value type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun whiteBoxCreateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>): InMobileResult<String> =
        CreateWhiteBoxFile(core, this, name, policies, data).invoke(null) as InMobileResult<String>

    @Suppress("UNCHECKED_CAST")
    override suspend fun whiteBoxReadItem(name: String, policies: Array<out WhiteboxPolicy>): InMobileResult<ByteArray> =
        coroutineScope { ReadBytesAction(core, this@ApiCoreImpl, name, policies).invoke(this) as InMobileResult<ByteArray> }

    @Suppress("UNCHECKED_CAST")
    override suspend fun whiteBoxUpdateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>): InMobileResult<String> =
        coroutineScope { WriteBytesAction(core, this@ApiCoreImpl, name, policies, data).invoke(this) as InMobileResult<String> }

    @Suppress("UNCHECKED_CAST")
    override suspend fun whiteBoxDestroyItem(name: String, policies: Array<out WhiteboxPolicy>): InMobileResult<String> =
        DeleteWhiteBoxFile(core, this, name, policies).invoke(null) as InMobileResult<String>

    /**
     * Whether the account's licence includes the entitlement. Before the server has listed any,
     * defaultToTrue decides.
     */
    override suspend fun hasEntitlement(entitlement: Entitlements, defaultToTrue: Boolean): Boolean {
        // When nothing is stored, defaultToTrue decides. An unreadable list is logged and decided
        // the same way. Matching ignores case, so "GDIS" in the list grants GDIS.
        val json = core.storage.getString(ColorBoxes.COLORBOX_BLACK, KEY_ENTITLEMENTS) ?: return defaultToTrue
        return try {
            val list: List<String> = core.serializer.deserialize(json, StringListTypeToken().type)
            list.any { it.equals(entitlement.serverName, ignoreCase = true) }
        } catch (e: Exception) {
            e.bio()
            defaultToTrue
        }
    }

    /** Keeps the SHA-256 of a device identifier in the given box, under the identifier's key. */
    suspend fun probeAddress(boxes: ColorBoxes, id: IDeviceId) {
        try {
            // An identifier that cannot be read leaves the stored hash unchanged. This method
            // stores only the hex SHA-256, never the raw value.
            val value = id.idOrNull() ?: return
            core.storage.putString(boxes, id.storageKey, value.toSha256Hex())
        } catch (e: Exception) {
            e.bio()
        }
    }

    /** Reads every device identifier once, so the payloads find them cached. */
    suspend fun refreshState() {
        coroutineScope { ProbeAllIds(core, ColorBoxes.COLORBOX_GREY, this@ApiCoreImpl).invoke(this) }
    }

    /** Records a call of the API named by key in the API statistics. */
    fun submitLog(key: String) {
        // The key serves both as the statistic's name and as its label.
        ApiStats.store(key, key)
    }

    /** The API statistics gathered so far (name, count). */
    fun fetchResult(): Any = ApiStats.getStoredApiStats()

    private fun JsonElement.asJsonObjectOrNull() = if (isJsonObject) asJsonObject else null

    /**
     * Returns a top-level primitive field as text. A missing field, a nested object or array, or a
     * non-object element gives null, so the callers' defaults apply.
     */
    private fun JsonElement.field(name: String): String? =
        asJsonObjectOrNull()?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
