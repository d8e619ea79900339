/*
 * Loads the wrapper's configuration from bundled assets and runs a chain of device steps whose
 * results reach the caller through a MMEWrapperCallback. Both entry points first call loadConfig,
 * which fills the shared fields. Next they run a setup block that blocks the calling thread, and
 * then start registration on a shared IO scope. A successful registration leads to a
 * signature-list update, and sendDeviceData adds log sending once that update reports success.
 * Each asynchronous step is a launched job with a completion handler, so entry points return
 * before the callback fires.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Properties

internal object MMEWrapperImpl {
    /**
     * A single Job is the parent of every coroutine this object launches on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * These fields are shared by every flow and are reassigned on each loadConfig call, so they
     * hold the values from the latest load.
     */
    internal var registerUrl: String? = null
    internal var logUrl: String? = null
    internal var accountGuid: String? = null
    internal var applicationId: String? = null
    /**
     * Holds the raw bytes of the asset file whose name comes from the serverKeysMessage property.
     */
    internal var serverKeysMessage: ByteArray? = null

    /**
     * If loading the config fails, the callback has already received the error, so start returns
     * without registering.
     */
    internal fun start(callback: MMEWrapperCallback) {
        if (!loadConfig(callback)) {
            return
        }
        // runBlocking holds the calling thread until StartStatsLambda finishes, and only then does
        // registration begin.
        runBlocking(block = scope.startBlock())
        registerWithCallback(callback)
    }

    internal fun sendDeviceData(
        token: String? = null,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: MMEWrapperCallback,
    ) {
        if (!loadConfig(callback)) {
            return
        }
        // This runs SendDeviceDataLambda to completion on the calling thread before registration
        // is launched.
        runBlocking(block = scope.loadBlock())
        // After registration succeeds, the logs are sent to the log endpoint
        registerWithCallback(
            object : MMEWrapperCallback {
                override fun onComplete(
                    success: Boolean,
                    data: Any?,
                    error: InMobileException?,
                ) {
                    // Here success is the result reported by updateSigLists, because
                    // registerWithCallback forwards this callback to it. The fields are checked
                    // again because applicationId is never validated by loadConfig and can still
                    // be null.
                    if (success && registerUrl != null && logUrl != null && accountGuid != null && applicationId != null) {
                        sendLogs(token, disclosures, callback)
                    } else {
                        // Any failure, or a missing field, passes the caller's result through
                        // unchanged, and no logs are sent.
                        callback.onComplete(success, data, error)
                    }
                }
            },
        )
    }

    // Reads the endpoints, ids and the server keys message file named in the bundled inmobile.properties
    private fun loadConfig(callback: MMEWrapperCallback?): Boolean {
        try {
            val properties = Properties()
            properties.load(MMECore.instance.appContext.assets.open("inmobile.properties"))

            // Quote characters are removed from each value, so a value written as "abc" becomes
            // abc.
            registerUrl = properties.getProperty("registerUrl")?.replace("\"", "")
            logUrl = properties.getProperty("logUrl")?.replace("\"", "")
            accountGuid = properties.getProperty("accountGuid")?.replace("\"", "")
            applicationId = properties.getProperty("applicationId")?.replace("\"", "")
            val serverKeysMessageFile = properties.getProperty("serverKeysMessage")?.replace("\"", "")

            if (registerUrl.isNullOrEmpty()) {
                throw Exception("registerUrl is null or empty")
            }
            if (logUrl.isNullOrEmpty()) {
                throw Exception("logUrl is null or empty")
            }
            if (accountGuid.isNullOrEmpty()) {
                throw Exception("accountGuid is null or empty")
            }
            if (serverKeysMessageFile.isNullOrEmpty()) {
                throw Exception("serverKeysMessage is null or empty")
            }
            // The property value names a second asset file, and that file is read in full.
            val serverKeysMessageFileInputStream = MMECore.instance.appContext.assets.open(serverKeysMessageFile)
            serverKeysMessage = serverKeysMessageFileInputStream.readBytes()
            // An asset that exists but is empty counts as a load failure.
            if (serverKeysMessage?.isEmpty() == true) {
                throw Exception("Failed to load serverKeysMessage")
            }
            return true
        } catch (e: Exception) {
            callback?.onComplete(
                status = false,
                result = null,
                error = InMobileException("MME_WRAPPER_EXCEPTION", "9001", "Failed to load inmobile properties, $e"),
            )
        }
        return false
    }

    private fun registerWithCallback(callback: MMEWrapperCallback) {
        // Once the device is registered, the signature lists are updated before the caller is notified
        val updatedCallback =
            object : MMEWrapperCallback {
                override fun onComplete(
                    success: Boolean,
                    data: Any?,
                    error: InMobileException?,
                ) {
                    if (success) {
                        updateSigLists(callback)
                    } else {
                        callback.onComplete(success, data, error)
                    }
                }
            }
        // The caller only hears about registration directly when it fails. On success, the
        // signature-list update runs first.
        registerDevice(updatedCallback)
    }

    private fun registerDevice(callback: MMEWrapperCallback) {
        // The launch is not awaited. The completion handler receives the job's failure cause, or
        // null, after the job ends.
        scope.launch(block = scope.registerDeviceBlock(callback))
            .invokeOnCompletion(scope.registerDeviceCompletion(callback))
    }

    internal fun sendLogs(
        token: String?,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>?,
        callback: MMEWrapperCallback,
    ) {
        // This is launched on the shared scope without waiting. ErrorLogLambda receives the
        // outcome of the job.
        scope.launch(block = scope.sendLogsBlock(token, disclosures, callback))
            .invokeOnCompletion(scope.sendLogsCompletion(callback))
    }

    internal fun updateSigLists(callback: MMEWrapperCallback) {
        // The caller's callback is passed both to the update body and to its completion handler.
        scope.launch(block = scope.updateSigListsBlock(callback))
            .invokeOnCompletion(scope.updateSigListsCompletion(callback))
    }

    // The coroutine bodies and completion handlers of the flows above.
    private fun CoroutineScope.startBlock(): suspend CoroutineScope.() -> Unit = { StartStatsLambda()() }

    private fun CoroutineScope.loadBlock(): suspend CoroutineScope.() -> Unit = { SendDeviceDataLambda()() }

    private fun CoroutineScope.registerDeviceBlock(callback: MMEWrapperCallback): suspend CoroutineScope.() -> Unit =
        { InitiateLambda(callback)() }

    private fun CoroutineScope.registerDeviceCompletion(callback: MMEWrapperCallback): (Throwable?) -> Unit =
        ErrorHandlerLambda(callback)

    private fun CoroutineScope.sendLogsBlock(
        token: String?,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>?,
        callback: MMEWrapperCallback,
    ): suspend CoroutineScope.() -> Unit = { sendLogsCoroutine(token, disclosures, callback) }

    /**
     * This completion handler for the log-sending job receives the failure cause, or null.
     */
    private fun CoroutineScope.sendLogsCompletion(callback: MMEWrapperCallback): (Throwable?) -> Unit =
        ErrorLogLambda(callback)

    private fun CoroutineScope.updateSigListsBlock(callback: MMEWrapperCallback): suspend CoroutineScope.() -> Unit =
        { RequestListUpdateLambda(callback)() }

    /**
     * This completion handler for the signature-list job receives the failure cause, or null.
     */
    private fun CoroutineScope.updateSigListsCompletion(callback: MMEWrapperCallback): (Throwable?) -> Unit =
        ExceptionCallbackLambda(callback)
}
