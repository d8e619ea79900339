/*
 * Builds outgoing payloads and opens incoming ones for the SDK. Every generate method wraps one or
 * more application objects and passes them to buildPayload, which hands off to PayloadAssembler.
 * handlePayload runs the reverse path: it parses the envelope, unwraps the AES key, decrypts and
 * optionally gunzips the body, then has validatePayload check replay, signature and body hash
 * before the body becomes a Response. Replay state, broadcast keys and the replay settings live in
 * the black storage box, and the last gzip flag seen is kept in the grey box.
 */
package com.belnevio.sse.core.payload

import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.AndroidMessageDigest
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.AntiReplay
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.models.UbaData
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.DeltaAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateAppObjData
import com.belnevio.sse.models.appobjectdata.SigFileAppObjData
import com.belnevio.sse.models.appobjects.AmdApplicationObject
import com.belnevio.sse.models.appobjects.ApplicationObject
import com.belnevio.sse.models.appobjects.CustomApplicationObject
import com.belnevio.sse.models.appobjects.LogsApplicationObject
import com.belnevio.sse.models.appobjects.UbaApplicationObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.SecureRandom
import java.text.Format
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Holds no fields of its own; each call fetches MMECore.getInstance(), so shared state lives only
 * in core storage.
 */
internal class OpaqueObjectImpl : IOpaqueObjectCore {
    override suspend fun generateRegistrationPayload(
        customLog: Map<String, String>?,
        deviceToken: String?,
    ): InMobileResult<Payload> {
        val core = MMECore.getInstance()
        return coroutineScope {
            // RegistrationFlow gets this object and the current scope, so it can call back into
            // buildPayload and the other helpers here.
            RegistrationFlow(core, this@OpaqueObjectImpl, customLog, deviceToken).invoke(this)
        }
    }

    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Response> {
        val core = MMECore.getInstance()
        // The bytes are read as UTF-8 JSON text; the "encryptedBody" substring test rejects plain
        // server errors with code 8000 before any parsing.
        val zipped = String(opaqueObject, Charsets.UTF_8)
        if (!zipped.contains("encryptedBody")) {
            return InMobileResult(
                error = InMobileException("INVALID_OPAQUE_OBJECT", "8000", "Invalid response: $zipped")
            )
        }

        return try {
            val payload = core.serializer.deserialize(zipped, Payload::class.java)
            val headerJson = String(payload.header.data.base64Decode(), Charsets.UTF_8)
            val headerData = core.serializer.deserialize(headerJson, HeaderData::class.java)
            // The stored server-keys JSON must already exist; if it is absent the !! throws, and
            // the outer catch turns that into error 8010.
            val serverKeysJson = MMECore.getInstance().storage.getPlainText("Q@843cU")!!

            // Broadcast messages use a stored key; everything else carries an RSA-wrapped key
            var symmetricKey: ByteArray? = null
            val broadcastKey = headerData.headerDataCrypto.broadcastKey
            if (headerData.headerDataCrypto.broadcastMessage && broadcastKey != null) {
                // The broadcast key in the header is used as the storage key name, and the stored
                // value is base64 text that is decoded into raw key bytes; if nothing is stored,
                // the code falls through to the wrapped-key path.
                val storedKey = core.storage.getBytes(ColorBoxes.COLORBOX_BLACK, broadcastKey)
                symmetricKey = storedKey?.let { String(it, Charsets.UTF_8).base64Decode() }
            }
            if (symmetricKey == null) {
                val wrappedKey = headerData.headerDataCrypto.wrappedSymEnckey
                    ?: return InMobileResult.errorResult(
                        "INVALID_OPAQUE_OBJECT",
                        "8009",
                        "Invalid response - missing key"
                    )
                // The private key of the pair returned for this alias unwraps the RSA-encrypted
                // symmetric key from the header.
                val keyPair = core.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
                symmetricKey = core.crypto.decryptRsa(keyPair.privateKey, wrappedKey.base64Decode())
            }

            // The whole unwrapped byte array becomes the AES key, so its length sets the AES key
            // size.
            val secretKey = SecretKeySpec(symmetricKey, 0, symmetricKey.size, "AES")
            val iv = headerData.headerDataCrypto.iv.base64Decode()
            var body = MMECore.getInstance().crypto.decryptAes(
                secretKey,
                iv,
                payload.encryptedBody.base64Decode()
            )
            val gzip = payload.header.gzip
            if (gzip) {
                val decompressed = gzipDecompress(body)
                // Only a failed result with no bytes aborts; the helper sets both conditions
                // together on error, so a failure here returns its 8004 error.
                if (!decompressed.isSuccess && decompressed.result == null) {
                    return InMobileResult(error = decompressed.error)
                }
                body = decompressed.result!!
            }
            // The gzip flag of the last decrypted message is stored as "true" or "false" text, and
            // this happens before validation, so it is recorded even for a payload that later
            // fails.
            core.storage.putString(ColorBoxes.COLORBOX_GREY, "gzipSupport", gzip.toString())

            // The hash is checked against the body after decompression, so bodyMd describes the
            // plain JSON and not the ciphertext.
            val validation = validatePayload(serverKeysJson, body, headerData, payload)
            if (!validation.isSuccess && validation.error != null) {
                return InMobileResult(error = validation.error)
            }

            val response = core.serializer.deserialize(String(body, Charsets.UTF_8), Response::class.java)
            InMobileResult(true, response)
        } catch (e: Exception) {
            Bio.e("Handle payload error", e)
            InMobileResult(error = InMobileException("INVALID_OPAQUE_OBJECT", "8010", "Invalid payload"))
        }
    }

    suspend fun validatePayload(
        serverKeysJson: String,
        body: ByteArray,
        headerData: HeaderData,
        payload: Payload
    ): InMobileResult<Boolean> {
        // The signing key, the header digest string as UTF-8 bytes and the base64 signature are
        // prepared outside the try, so parse errors here propagate to handlePayload's catch.
        val serverKeys = MMECore.getInstance().serializer.deserialize(serverKeysJson, ServerKeys::class.java)
        val signingPubKey = serverKeys.signingPubKey.base64Decode()
        val digest = payload.header.digest.toByteArray(Charsets.UTF_8)
        val signature = payload.integrity.signature.base64Decode()
        try {
            val replayDetectionStatus = MMECore.getInstance().storage
                .getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionStatus")
            // Replay detection is on unless explicitly set to something other than "enable"
            val status = if (replayDetectionStatus.isNullOrBlank()) "enable" else replayDetectionStatus
            // Broadcast messages skip replay detection entirely, because the same message can be
            // delivered to many devices.
            if (status == "enable" && !headerData.headerDataCrypto.broadcastMessage) {
                val replayResult = runReplayDetection(headerData.headerDataAntiReplay)
                if (!replayResult.isSuccess) {
                    Bio.e("REPLAY_DETECTION_ERROR", replayResult)
                    return replayResult
                }
            }

            // The signature check comes after the replay check and before the body-hash check; a
            // failure at either step is thrown as an InMobileException and caught below.
            if (!MMECore.getInstance().crypto.verifyOpaqueObjectSignature(signingPubKey, digest, signature)) {
                throw InMobileException("INVALID_OPAQUE_OBJECT", "8001", "Invalid payload")
            }
            // Compares the base64 SHA-256 of the decrypted body with the header's bodyMd; any
            // mismatch gives 8002.
            if (headerData.headerDataCrypto.bodyMd != body.sha256().base64Encode()) {
                throw InMobileException("INVALID_OPAQUE_OBJECT", "8002", "Invalid payload")
            }
        } catch (e: InMobileException) {
            Bio.e("PAYLOAD_VALIDATION_ERROR", e)
            return InMobileResult(error = e)
        }
        return InMobileResult(true, true)
    }

    /**
     * Rejects messages that are malformed, too old or already seen, and otherwise appends the
     * message to the stored list of seen IDs.
     */
    suspend fun runReplayDetection(antiReplay: HeaderDataAntiReplay): InMobileResult<Boolean> {
        val core = MMECore.getInstance()
        try {
            val typeToken = object : TypeToken<ArrayDeque<AntiReplay>>() {}.type
            // messageId has the form "<version>.<id>"; for "3.abc" the version is 3 and the id is
            // "abc". Without a dot, parts[1] throws and the catch returns 8008, and a non-numeric
            // version does the same.
            val parts = antiReplay.messageId.split(".")
            val messageVersion = parts[0].toInt()
            val messageId = parts[1]
            if (messageVersion < 0) {
                return InMobileResult(
                    error = InMobileException("INVALID_OPAQUE_OBJECT", "8005", "Message version outdated")
                )
            }

            // Defaults to 12 hours
            val threshold = core.storage
                .getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionThreshold")
                ?.toInt() ?: 43200000

            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // The time must be UTC in the literal "...'Z'" form; text that fails to parse throws
            // and gives 8008.
            val messageTs = format.parse(antiReplay.time)?.time ?: 0L
            val now = System.currentTimeMillis()
            // Age is now minus message time in milliseconds. With the default 43,200,000, a
            // message 10 hours old (36,000,000) passes, while one exactly 12 hours old is expired.
            if (now - messageTs >= threshold) {
                return InMobileResult(
                    error = InMobileException("INVALID_OPAQUE_OBJECT", "8006", "Message expired")
                )
            }

            val storedList = core.storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionList")
            // A stored list that deserializes to null is treated as empty, the same as no list at
            // all.
            val seenMessages: Iterable<AntiReplay> = if (storedList != null) {
                (core.serializer.deserialize(storedList, typeToken) as ArrayDeque<AntiReplay>?) ?: emptyList()
            } else {
                emptyList()
            }
            // Only the id part after the dot is compared, so "1.abc" and "2.abc" count as
            // duplicates.
            for (replay in seenMessages) {
                if (replay.messageId == messageId) {
                    return InMobileResult(
                        error = InMobileException("INVALID_OPAQUE_OBJECT", "8007", "Duplicate message ID")
                    )
                }
            }

            // Drop the leading entries that are already past the threshold, then record this message
            val updated = seenMessages.dropWhile { now - it.messageTs >= threshold }.toMutableList()
            updated.add(AntiReplay(messageId, messageTs))
            // The MutableList is serialized with the ArrayDeque type token, so the stored JSON can
            // be read back as a deque on the next call.
            val json = core.serializer.serialize(updated, typeToken)
            core.storage.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionList", json)
            return InMobileResult(true, true)
        } catch (e: Exception) {
            return InMobileResult(error = InMobileException("INVALID_OPAQUE_OBJECT", "8008", "Invalid payload"))
        }
    }

    /**
     * Builds a single acknowledge_inauthenticate_message object that carries the confirmation,
     * response, priority and event ID.
     */
    override suspend fun generateCustomerResponsePayload(
        confirmationId: String?,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<Payload> {
        val obj = ApplicationObject(
            "acknowledge_inauthenticate_message",
            InAuthenticateAppObjData(
                confirmationId = confirmationId,
                response = response,
                priority = priority,
                eventId = eventId
            )
        )
        var result: InMobileResult<Payload>? = null
        try {
            // buildPayload either returns a non-null result or throws, and every exception is
            // rethrown, so the !! below cannot fail.
            result = buildPayload(obj)
        } catch (e: PackageManager.NameNotFoundException) {
            throw e
        } catch (e: Exception) {
            e.bio()
            throw e
        }
        return result!!
    }

    override suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<Payload> {
        // When the token is null, the literal text "deviceToken" is sent in its place.
        val deviceTokenMsg = if (deviceToken == null) "deviceToken" else deviceToken

        val obj = ApplicationObject(
            "update_inauthenticate_enrollment",
            InAuthenticateAppObjData(
                deviceToken = deviceTokenMsg
            )
        )
        var result: InMobileResult<Payload>? = null
        try {
            result = buildPayload(obj)
        } catch (e: PackageManager.NameNotFoundException) {
            throw e
        } catch (e: Exception) {
            e.bio()
            throw e
        }
        return result!!
    }

    override suspend fun generatePendingMessagesRequest(): InMobileResult<Payload> {
        // A request with no object data asks the server for pending customer messages.
        val obj = ApplicationObject("customer_messages_get")
        var result: InMobileResult<Payload>? = null
        try {
            result = buildPayload(obj)
        } catch (e: PackageManager.NameNotFoundException) {
            throw e
        } catch (e: Exception) {
            e.bio()
            throw e
        }
        return result!!
    }

    /**
     * Unlike the other single-object generators, this one does not log exceptions; it lets them
     * propagate as they are.
     */
    override suspend fun generateUnregisterPayload(): InMobileResult<Payload> {
        val obj = ApplicationObject("unregister")
        return buildPayload(obj)
    }

    override suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String?
    ): InMobileResult<Payload> {
        // Maps client list names to server option names; "MW_SIG" and "malware" both map to
        // "malware", "ROOT_SIG" and "root" both map to "root", and unknown names become null.
        val serverOptions = requestList.map {
            when (it) {
                "MW_SIG" -> "malware"
                "root" -> "root"
                "ROOT_SIG" -> "root"
                "LOG_CONFIG" -> "log_config"
                "malware" -> "malware"
                else -> null
            }
        }

        // Unknown names are dropped, so an input with no known names yields a payload with no
        // application objects.
        val supportedOptions = serverOptions.filterNotNull()

        // The version is only sent when a single list is requested
        val apps = supportedOptions.map {
            // The size test uses the original list and not the filtered one, so ["MW_SIG", "foo"]
            // sends one "malware" request without a version.
            val objData = SigFileAppObjData(it, if (requestList.size == 1) version else null)
            ApplicationObject("request", objData)
        }
        return buildPayload(objects = apps)
    }

    override suspend fun generateDeltaRequestPayload(
        requestList: List<String?>?,
        fromVersion: String?,
        toVersion: String?
    ): InMobileResult<Payload> {
        // A null list becomes empty. Unknown or null entries map to "" instead of being dropped,
        // so each input entry yields one request_delta object.
        val serverOptions = requestList.orEmpty().map {
            when (it) {
                "MW_SIG" -> "MalwareSigfile"
                "root" -> "root"
                "ROOT_SIG" -> "root"
                "LOG_CONFIG" -> "log_config"
                "malware" -> "MalwareSigfile"
                else -> ""
            }
        }

        val apps = serverOptions.map {
            // The same from and to versions go on every requested list.
            val objData = DeltaAppObjData(it, fromVersion, toVersion)
            ApplicationObject("request_delta", objData)
        }
        return buildPayload(objects = apps)
    }

    override suspend fun generateUbaPayload(payload: String): InMobileResult<Payload> {
        // Parses the string as a JSON tree, so malformed JSON throws to the caller instead of
        // returning an error result.
        val deserializeData = JsonParser.parseString(payload)
        val objData = UbaData(deserializeData)
        val apps = listOf(
            UbaApplicationObject("uba", objData)
        )
        return buildPayload(objects = apps)
    }

    internal suspend fun generateSnapshots(snapshots: List<Snapshots>): InMobileResult<Map<String, ModelListWrapper<*>>> {
        // Snapshots first pass through FlavorHelper.handleDisclosures, and only what it returns is
        // collected.
        val filtered = FlavorHelper.handleDisclosures(snapshots)
        return coroutineScope {
            // Each snapshot is collected in its own async child, and awaitAll waits for all of
            // them and rethrows the first failure. If two snapshots share a clientLogName, toMap
            // keeps the later one.
            val collected = filtered.map { snapshot ->
                async { snapshot.clientLogName to snapshot.collect() }
            }.awaitAll()
            // Always returns success; errors surface only as exceptions.
            InMobileResult(true, collected.toMap())
        }
    }

    internal fun getRandomString(): String {
        // The pool has 62 characters: the lowercase letters, then the uppercase letters, then the
        // digits.
        val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val nonce = SecureRandom()
        val bytes = ByteArray(NONCE_SIZE)
        nonce.nextBytes(bytes)
        // Each random byte is masked to pick a pool index. The byte value 200 gives 200 and 61 =
        // 8, which selects 'i'. The result is always NONCE_SIZE characters long.
        return bytes.map { charPool[it.toInt() and 0xFF and (charPool.size - 1)] }.joinToString("")
    }

    internal fun gzipCompress(data: ByteArray): InMobileResult<ByteArray> {
        return try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                GZIPOutputStream(byteArrayOutputStream).use { it.write(data, 0, data.size) }
                InMobileResult(true, byteArrayOutputStream.toByteArray())
            }
        } catch (e: Exception) {
            // Any compression failure is logged and reported as 8003 instead of being thrown.
            Bio.e("GZIP_COMPRESS_ERROR", e)

            InMobileResult(
                error = InMobileException("ERROR_GENERATING_OBJECT", "8003", "Failed to generate payload")
            )
        }
    }

    private fun gzipDecompress(data: ByteArray): InMobileResult<ByteArray> {
        return try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                GZIPInputStream(ByteArrayInputStream(data)).use { gzipInputStream ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // Copies the stream in 1 KB chunks until read returns -1 at the end of the
                    // stream.
                    while (gzipInputStream.read(buffer).also { len = it } != -1) {
                        byteArrayOutputStream.write(buffer, 0, len)
                    }
                }
                InMobileResult(true, byteArrayOutputStream.toByteArray())
            }
        } catch (e: Exception) {
            // Truncated or non-gzip input is logged and reported as 8004.
            Bio.e("GZIP_DECOMPRESS_ERROR", e)
            InMobileResult(
                error = InMobileException("INVALID_OPAQUE_OBJECT", "8004", "Failed to handle payload")
            )
        }
    }

    /**
     * Callers pass either a single obj or a list of objects; both, together with the transaction
     * and metadata options, go unchanged to PayloadAssembler, which runs inside this call's
     * coroutine scope.
     */
    suspend fun buildPayload(
        obj: IApplicationObject? = null,
        objects: List<IApplicationObject>? = null,
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null,
        disabledSnapshots: List<String>? = null
    ): InMobileResult<Payload> {
        val core = MMECore.getInstance()
        return coroutineScope {
            with(
                PayloadAssembler(
                    core,
                    this@OpaqueObjectImpl,
                    obj,
                    objects,
                    transactionId,
                    instructionSetImpact,
                    disabledSnapshots
                )
            ) { assemble() }
        }
    }

    suspend fun generateMetadata(
        transactionId: String?,
        instructionSetImpact: DisabledLogs?,
        disabledSnapshots: List<String>?
    ): Metadata {
        return coroutineScope {
            // MetadataBuilder gets the current scope so it can run its own child coroutines; this
            // method waits for them to finish before returning.
            MetadataBuilder(transactionId, instructionSetImpact, disabledSnapshots).invoke(this)
        }
    }

    override suspend fun generateLogPayload(
        snapshots: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>?,
        transactionId: String?,
        instructionSetImpact: DisabledLogs?
    ): InMobileResult<Payload> {
        // Collects the custom event, the log object and the optional message digest in that order
        // before they are handed to buildPayload.
        val objects45 = ArrayList<IApplicationObject>()
        var amdDeferred: Deferred<InMobileResult<IApplicationObject>>? = null
        val startTs = System.currentTimeMillis()
        if (includeAndroidMessageDigest) {
            // coroutineScope returns only after its async child finishes, so the digest is already
            // computed before snapshot collection starts, and the await below returns at once.
            coroutineScope {
                amdDeferred = async { generateAndroidMessageDigestAppObj() }
            }
        }

        val snapshotResult = generateSnapshots(snapshots)

        val calendar = Calendar.getInstance()
        val locale = Locale.ENGLISH
        val offsetFormat: Format = SimpleDateFormat("Z", locale)
        // The local UTC offset is written into the pattern as quoted literal text, for example
        // "+0200", so the timestamp ends with that offset instead of a 'Z'.
        val pattern = "yyyy-MM-dd'T'HH:mm:ss'" + offsetFormat.format(calendar.time) + "'"
        val timestamp = SimpleDateFormat(pattern, locale).format(calendar.time)
        // Measured in seconds after snapshots and the digest are done; 1500 ms gives 1.5.
        val executionTime = (System.currentTimeMillis() - startTs) / 1000f
        if (customLog != null) {
            objects45.add(
                CustomApplicationObject(
                    "custom_event",
                    CustomLogAppObjData(occurredAt = timestamp, vars = customLog)
                )
            )
        }

        // generateSnapshots always returns a success with a map, so this !! holds unless it threw.
        val snapshotLogs = snapshotResult.result!!
        // The cached GSF ID is used, or null if none is cached; no new lookup is triggered.
        val gsf = MMECore.getInstance().ids[IDs.Gsf].idFromCacheOrNull()
        objects45.add(
            LogsApplicationObject(
                data = snapshotLogs,
                transactionId = transactionId,
                checkedAt = timestamp,
                iaId3 = gsf,
                logCollectionTime = executionTime
            )
        )

        // Every requested snapshot's log name, plus android_message_digest when included, goes to
        // buildPayload as disabledSnapshots.
        val disabled = snapshots.map { it.clientLogName }.toMutableList()
        if (includeAndroidMessageDigest) {
            disabled.add("android_message_digest")
            val amd = amdDeferred!!.await()
            // A digest failure returns its error and discards the collected logs and the custom
            // event.
            if (!amd.isSuccess) {
                return InMobileResult(false, error = amd.error)
            }
            objects45.add(amd.result!!)
        }

        return buildPayload(
            objects = objects45,
            transactionId = transactionId,
            instructionSetImpact = instructionSetImpact,
            disabledSnapshots = disabled
        )
    }

    internal fun generateAndroidMessageDigestAppObj(): InMobileResult<IApplicationObject> {
        val appContext = MMECore.getInstance().appContext
        val packageName = appContext.packageName

        var versionCode: String? = null
        try {
            val pInfo = appContext.packageManager.getPackageInfo(packageName, 0)
            // From API 28, longVersionCode is used, which includes the major version bits; earlier
            // releases only have the int versionCode.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                pInfo.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            versionCode = null
        } catch (e: Exception) {
            e.bio()
            versionCode = null
        }

        // Without a version code, no digest object is built and error 25294 is returned.
        if (versionCode.isNullOrEmpty()) {
            return InMobileResult.errorResult(
                "ERROR_GENERATING_OBJECT",
                "25294",
                "Failed to parse collection payload"
            )
        }

        var sourceDir: String? = null
        try {
            sourceDir = appContext.applicationContext.applicationInfo.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            sourceDir = null
        } catch (e: Exception) {
            e.bio()
            sourceDir = null
        }

        var sha256Hex: String? = null
        if (sourceDir != null) {
            try {
                val apkFile = File(sourceDir)
                // A missing APK file gives an empty hash string, which is still sent as one digest
                // entry.
                sha256Hex = if (!apkFile.exists()) {
                    ""
                } else {
                    // The whole APK is read into memory to hash it, so memory use grows with the
                    // APK's size.
                    apkFile.readBytes().sha256().toHex()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // ignored
            } catch (e: Exception) {
                e.bio()
            }
        }

        // When there is no sourceDir or hashing threw, sha256Hex stays null and the digest list is
        // empty instead of holding "".
        val digests = if (sha256Hex == null) emptyList() else listOf(sha256Hex)
        val amd = AndroidMessageDigest(packageName, versionCode, digests)

        val wrapper = AndroidMessageDigestContainer(listOf(amd))
        val appObj = AmdApplicationObject("android_message_digest", wrapper)

        return InMobileResult(true, appObj)
    }

    companion object {
        /**
         * The number of characters getRandomString produces.
         */
        private const val NONCE_SIZE = 16
    }
}
