/*
 * Blocking facade over the core API. Each public call checks that the core is up, records the call
 * in the API statistics and runs the suspending core call with runBlocking. It then unwraps the
 * result with orThrow, which prepends a per-call code such as 6002 or 6009. init must run first;
 * until both the core and its instance report initialized, the other calls throw code 1100. Log
 * payloads take their log kinds from a stored log configuration when one exists.
 */
package com.belnevio

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.constants.InternalMMEConstants
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.ext.bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.runBlocking

/**
 * The SDK's synchronous facade, as host apps call it: init once with the account, the server keys
 * message (the asset the host app ships) and its application id; then build payloads (registration,
 * logs, custom logs) as bytes for the host to relay to the InAuthenticate service, and hand the
 * service's answers back to handlePayload. Every call blocks the calling thread and reports a
 * failure by throwing InMobileException.
 */
class MMEManager private constructor() {

    companion object {
        /**
         * Volatile, together with the second check inside synchronized, makes the lazily built
         * singleton visible to every thread once it is created.
         */
        @Volatile
        private var instance: MMEManager? = null

        @JvmStatic
        fun getInstance(): MMEManager =
            instance ?: synchronized(this) { instance ?: MMEManager().also { instance = it } }
    }

    private fun <T> InMobileResult<T>.orThrow(code: String): T {
        val value = result
        // A failure and a missing value are treated alike, so a success with no value still
        // throws. If the core supplied no error, a new INMOBILE_EXCEPTION with the details "No
        // result" is built.
        if (!isSuccess || value == null) {
            val failure = error ?: InMobileException("INMOBILE_EXCEPTION", code, "No result")
            // The call's code is also prepended to the core's own error, so the outer call stays
            // visible in front of the inner code.
            failure.prependCode(code)
            throw failure
        }
        return value
    }

    /**
     * Starts the SDK (once per process) and initializes it with the account's settings. Calling it
     * again with the same settings only refreshes them.
     */
    @Throws(InMobileException::class)
    fun init(application: Application?, accountGuid: String?, serverKeysMessage: ByteArray?, applicationId: String?) {
        // Each argument is checked before anything starts, and each has its own code.
        // applicationId is passed on as given.
        if (application == null) {
            throw InvalidParameterException("MISSING_PARAMETER : APP", "1101", "Application is null during initialize")
        }
        if (accountGuid.isNullOrBlank()) {
            throw InvalidParameterException("MISSING_PARAMETER : ACCOUNT_GUID", "1102", "AccountGUID is null or empty during initialize")
        }
        if (serverKeysMessage == null || serverKeysMessage.isEmpty()) {
            throw InvalidParameterException("MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1103", "ServerKeysMessage is null or empty during initialize")
        }
        // The lock stops two concurrent init calls from both seeing the core as not started and
        // initializing it twice.
        synchronized(this) {
            if (!MMECore.isCoreInitialized()) {
                MMECore.initializeCore(application)
            }
        }
        ApiStats.store("MMEManager:init:", "MMEManager:init:")
        // Blocks the calling thread until the core has initialized, and a failure comes out with
        // 6000 in front of its code.
        runBlocking {
            MMECore.instance.api.initialize(accountGuid, serverKeysMessage, applicationId, null, false)
        }.orThrow("6000")
    }

    private fun checkStarted() {
        // Both the core and its instance must report initialized, and if either does not, the call
        // fails with code 1100.
        if (!MMECore.isCoreInitialized() || !MMECore.instance.isInitialized()) {
            throw InMobileException("SDK_NOT_INITIALIZED", "1100", "InMobile SDK is not initialized")
        }
    }

    /** Whether the service has registered this device (false before init). */
    @Throws(InMobileException::class)
    fun isRegistered(): Boolean {
        // Before the core exists, this answers false instead of throwing. A failed or null result
        // also counts as not registered.
        if (!MMECore.isCoreInitialized()) return false
        return runBlocking { MMECore.instance.api.isRegistered() }.result == true
    }

    /** The registration request for this device. */
    @Throws(InMobileException::class)
    @JvmOverloads
    fun generateRegistrationPayload(customLog: Map<String, String>? = null, deviceToken: String? = null): ByteArray {
        checkStarted()
        ApiStats.store("MMEManager:generateRegistrationPayload:", "MMEManager:generateRegistrationPayload:")
        return runBlocking {
            // The third argument tells the core whether a device token was given, so a null token
            // sends false.
            MMECore.instance.api.generateRegistration(customLog, deviceToken, deviceToken != null)
        }.orThrow("6002")
    }

    /**
     * The log payload with the logs the server's log configuration asks for (all logs before the
     * server sent one).
     */
    @Throws(InMobileException::class)
    @JvmOverloads
    fun generateLogPayload(transactionId: String? = null): ByteArray =
        logPayload(null, transactionId, "MMEManager:generateLogPayload:")

    /** A log payload carrying the host app's own values (custom_event) besides the logs. */
    @Throws(InMobileException::class)
    fun generateCustomLogPayload(customLog: Map<String, String>?): ByteArray {
        if (customLog.isNullOrEmpty()) {
            throw InvalidParameterException("MISSING_PARAMETER : CUSTOM_LOG", "1165", "CustomLog is null or empty")
        }
        return logPayload(customLog, null, "MMEManager:generateCustomLogPayload:")
    }

    private fun logPayload(customLog: Map<String, String>?, transactionId: String?, stat: String): ByteArray {
        checkStarted()
        ApiStats.store(stat, stat)
        val core = MMECore.instance
        // A missing or unreadable stored configuration gives null here. The exception is logged
        // rather than thrown, so the payload falls back to all log kinds.
        val configured: List<String>? = try {
            runBlocking { core.storage.getSigfile(InternalMMEConstants.LOG_CONFIG_LIST) }?.let {
                core.serializer.deserialize<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            }
        } catch (e: Exception) {
            e.bio()
            null
        }
        // Names for which the lookup returns null are dropped. As a result, an empty stored list
        // yields no log kinds, while a missing list yields every Snapshots value.
        val snapshots = configured?.mapNotNull { core.snapshots.snapshotFromClientName(it) }
            ?: Snapshots.values().toList()
        // The digest flag is true only when the stored configuration lists the AMD_LOG entry. With
        // no configuration, it is false.
        val digest = configured?.contains(InternalMMEConstants.AMD_LOG) ?: false
        return runBlocking {
            core.api.generateLogPayload(snapshots, digest, customLog, transactionId, null)
        }.orThrow("6004")
    }

    /**
     * Opens an answer of the InAuthenticate service and keeps what it carries (registration state,
     * signature lists, messages); returns the answer's items by name.
     */
    @Throws(InMobileException::class)
    fun handlePayload(payload: ByteArray?): Map<String, Any> {
        // This check runs before checkStarted, so an empty payload is reported as 1253 even when
        // the SDK is not started.
        if (payload == null || payload.isEmpty()) {
            throw InvalidParameterException("MISSING_PARAMETER : PAYLOAD", "1253", "Payload is null or empty")
        }
        checkStarted()
        ApiStats.store("MMEManager:handlePayload:", "MMEManager:handlePayload:")
        return runBlocking { MMECore.instance.api.handlePayload(payload) }.orThrow("6009")
    }

    /** The request that unregisters this device. */
    @Throws(InMobileException::class)
    fun generateUnregistrationPayload(): ByteArray {
        checkStarted()
        return runBlocking { MMECore.instance.api.generateUnRegistration() }.orThrow("6010")
    }

    /** The version of a signature list kept on the device ("ROOT_SIG", "MW_SIG", "LOG_CONFIG"). */
    @Throws(InMobileException::class)
    fun getListVersion(listType: String): String? {
        checkStarted()
        // Returns the core's result as it is, null included, without orThrow, so no error code is
        // prepended.
        return runBlocking { MMECore.instance.api.getListVersion(listType) }.result
    }

    @Throws(InMobileException::class)
    @JvmOverloads
    fun getRootDetectionState(detectHiddenBinaries: Boolean = false): RootLog {
        checkStarted()
        return runBlocking { MMECore.instance.api.getRootDetectionState(detectHiddenBinaries) }.orThrow("6013")
    }

    @Throws(InMobileException::class)
    fun getMalwareDetectionState(): MalwareLog {
        checkStarted()
        return runBlocking { MMECore.instance.api.getMalwareDetectionState() }.orThrow("6012")
    }
}
