/*
 * Turns SDK requests into coroutine work: each asynchronous request builds a task object from its
 * arguments and launches it on one shared background scope, and a completion handler tied to that
 * request routes failures to the same callback. Public overloads only fill in the main dispatcher
 * and forward to internal versions that carry the full parameter list. The list-version, biometric
 * and white-box calls instead run with runBlocking, so they finish on the caller's thread before
 * returning. A lock kept in the companion guards the lazy creation of the Uba provider.
 */
package com.belnevio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.sse.core.MMECore
import com.belnevio.uba.Uba
import com.belnevio.uba.UbaProvider
import com.belnevio.uba.UbaUrlNotSetException

/**
 * The private constructor leaves the lazily built instance as the only object, so every method
 * shares the companion's scope and lock rather than any per-instance state.
 */
class MMEControllerImpl private constructor() {

    companion object {
        @JvmStatic
        internal val instance: MMEControllerImpl by lazy { MMEControllerImpl() }

        /**
         * Monitor used only by getUbaInstance; because it lives in the companion, it is shared by
         * every caller in the process.
         */
        private val lockUba = Any()

        /**
         * Scope for every launched request. SupervisorJob keeps one failed request from cancelling
         * the scope or other requests still in flight, and the IO dispatcher suits blocking
         * network and file work. Nothing here cancels the scope, so launched jobs run until they
         * finish.
         */
        private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        /**
         * Passed as callbackDispatcher whenever a caller goes through a public overload.
         */
        private val defaultDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    }

    /**
     * Overloaded method with default
     */
    fun getMalwareDetectionState(callback: InMobileMalwareLogCallback) {
        // Forwards with the main dispatcher; the return hands back the internal call's Unit
        // result.
        return getMalwareDetectionState(callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun getMalwareDetectionState(callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileMalwareLogCallback) {
        // launch returns a Job at once, and the task object receives the launched coroutine's
        // scope as the argument to invoke.
        val job = coroutineScope.launch { GetMalwareState(callback).invoke(this) }
        // The completion handler reports a failed job to the callback
        job.invokeOnCompletion(MalwareLogFailureLambda(callback))
    }

    /**
     * Overloaded method with default
     */
    fun getPendingMessagesFromServer(serverURL: String?, callback: InMobileCallback<MutableList<InAuthenticateMessage?>>) {
        return getPendingMessagesFromServer(serverURL = serverURL, callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun getPendingMessagesFromServer(serverURL: String?, callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileCallback<MutableList<InAuthenticateMessage?>>) {
        // serverURL may be null here and is handed on unchecked, unlike updateDeviceToken, which
        // rejects a null URL before launching.
        val job = coroutineScope.launch { GetPendingMessagesCoroutine(serverURL, callback).invoke(this) }
        // invokeOnCompletion fires on both success and failure; the handler gets null as the cause
        // on normal completion and the thrown exception otherwise, and it may run on whichever
        // thread completed the job.
        job.invokeOnCompletion(ErrorCallbackLambda3008(callback))
    }

    /**
     * Overloaded method with default
     */
    fun getRootDetectionState(findHiddenBinaries: Boolean = false, callback: InMobileRootLogCallback) {
        // findHiddenBinaries defaults to false in both overloads, so a caller that omits it passes
        // false through to the task.
        getRootDetectionState(findHiddenBinaries = findHiddenBinaries, callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun getRootDetectionState(findHiddenBinaries: Boolean = false, callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileRootLogCallback) {
        val job = coroutineScope.launch { RootDetectionCoroutine(findHiddenBinaries, callback).invoke(this) }
        job.invokeOnCompletion(RootLogFailureLambda(callback))
    }

    /**
     * Lists the checked exceptions so that Java callers must handle them; Kotlin itself does not
     * enforce these.
     */
    @Throws(
        PackageManager.NameNotFoundException::class,
        SDKLicenseException::class,
        SdkNotRegisteredException::class,
        UbaUrlNotSetException::class
    )
    /**
     * Double-checked creation: the unlocked read serves the common case, and the locked re-read
     * stops a second thread from initializing again. Example: two threads both read null, one
     * enters the lock and calls init, and the other then finds an instance and only returns it.
     */
    fun getUbaInstance(): Uba? {
        return if (UbaProvider.getInstance() == null) {
            synchronized(lockUba) {
                // Started without waiting for its result
                coroutineScope.async { GetBeaconInstanceLambda().invoke(this) }
                if (UbaProvider.getInstance() == null) {
                    // Takes the context from MMECore's instance rather than from any argument of
                    // this method.
                    UbaProvider.init(MMECore.getInstance().appContext)
                }
                // Read again after init rather than taken from a local, so the result is whatever
                // the provider holds once init returns.
                UbaProvider.getInstance()
            }
        } else {
            UbaProvider.getInstance()
        }
    }

    /**
     * Overloaded method with default. This will initiate the SDK
     */
    internal fun initiate(application : Application, accountGuid: String,
                 serverKeysMessage: ByteArray, transactionId: String? = null, policyList: String? = null, customMap: MutableMap<String,String>? = null,
                 serverUrl: String, deviceToken: String? = null, callback: InMobileCallback<MutableMap<String, Any>>){
        // The application argument is not passed on; this overload forwards the remaining values
        // by name with the main dispatcher.
        return initiate(accountGuid = accountGuid, serverKeysMessage = serverKeysMessage,
            transactionId = transactionId,policyList = policyList, customMap = customMap, serverUrl = serverUrl,
            deviceToken = deviceToken, callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun initiate(accountGuid: String,
                 serverKeysMessage: ByteArray, transactionId: String? = null, policyList: String? = null, customMap: MutableMap<String,String>? = null,
                 serverUrl: String, deviceToken: String? = null, callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileCallback<MutableMap<String, Any>>){
        // The task's constructor takes its arguments in a different order from this method's
        // parameters and by position, so a change on either side must keep the two matched.
        val job = coroutineScope.launch { InitiateCoroutine(
                policyList,
                customMap,
                deviceToken,
                accountGuid,
                serverKeysMessage,
                transactionId,
                serverUrl,
                callback
            ).invoke(this) }
        // Same pattern as the other launched requests: the job is left to run, and the handler
        // receives its outcome.
        job.invokeOnCompletion(ExceptionHandler(callback))
    }

    /**
     * Overloaded method with default.
     */
    fun requestListUpdate(requestSelectionList: MutableList<String>, deltaVersion: String? = null, serverURL: String, callback: InMobileStringObjectMapCallback){
        return requestListUpdate(requestSelectionList = requestSelectionList, deltaVersion = deltaVersion, serverURL = serverURL, callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun requestListUpdate(requestSelectionList: MutableList<String>, deltaVersion: String? = null, serverURL: String, callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileStringObjectMapCallback){
        // deltaVersion may be null and is passed on as it is, together with the selection list and
        // the URL.
        val job = coroutineScope.launch { RequestListUpdateContinuation(deltaVersion, requestSelectionList, serverURL, callback).invoke(this) }
        job.invokeOnCompletion(ErrorCallback(callback))
    }

    /**
     * runBlocking holds the calling thread until the task completes, and an exception from the
     * task is rethrown to the caller instead of reaching any callback.
     */
    fun requestListVersion(signatureFile: String): String? {
        // Returns its result directly instead of through a callback.
        return runBlocking { RequestListVersionCoroutine(signatureFile).invoke(this) }
    }

    /**
     * Overloaded method with default.
     */
    fun sendCustomLog(
        customLogMap: Map<String, String>?,
        transactionId: String? = null,
        serverURL: String?,
        disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileStringObjectMapCallback){
        return sendCustomLog(
            customLogMap = customLogMap,
            transactionId = transactionId,
            serverURL = serverURL,
            disclosureMap = disclosureMap,
            callbackDispatcher = defaultDispatcher,
            callback = callback )
    }
    internal fun sendCustomLog(
        customLogMap: Map<String, String>?,
        transactionId: String? = null,
        serverURL: String?,
        disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>?,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileStringObjectMapCallback) {
        // customLogMap and serverURL may both be null; they are forwarded unchanged with
        // transactionId and disclosureMap.
        val job = coroutineScope.launch { SendCustomLogCoroutine(serverURL, callback, customLogMap, transactionId, disclosureMap).invoke(this) }
        job.invokeOnCompletion(StringMapFailureLambda(callback))
    }

    /**
     * Overloaded method with default.
     */
    fun sendLogs(
        logSelectionList: List<String>? = null,
        customMap: MutableMap<String, String>? = null,
        transactionId: String? = null,
        serverURL: String?,
        disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileStringObjectMapCallback
    ) {
        return sendLogs(
            logSelectionList = logSelectionList,
            customMap = customMap,
            transactionId = transactionId,
            serverURL = serverURL,
            disclosureMap = disclosureMap,
            callbackDispatcher = defaultDispatcher,
            callback = callback)
    }
    internal fun sendLogs(
        logSelectionList: List<String>? = null,
        customMap: MutableMap<String, String>? = null,
        transactionId: String? = null,
        serverURL: String?,
        disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>? = null,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileStringObjectMapCallback){
        // Every argument except the dispatcher goes to the task, nullable ones included, so any
        // check on them happens inside SendLogs.
        val job = coroutineScope.launch { SendLogs(serverURL, callback, logSelectionList, customMap, transactionId, disclosureMap).invoke(this) }
        job.invokeOnCompletion(StringMapFallbackLambda(callback))
    }

    /**
     * Overloaded method with default.
     */
    fun unregister(serverUrl: String, callback: InMobileCallback<MutableMap<String, Any>>){
        return unregister(serverUrl = serverUrl,callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun unregister(serverUrl: String, callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileCallback<MutableMap<String, Any>>){
        // Launched without any check on serverUrl, whose non-null type already rules out null.
        val job = coroutineScope.launch { UnregisterCoroutine(serverUrl, callback).invoke(this) }
        job.invokeOnCompletion(ErrorCallbackLambda7001(callback))
    }

    /**
     * Overloaded method with default.
     */
    fun updateDeviceToken(
        deviceToken: String?, serverURL: String?,
        callback: InMobileCallback<MutableMap<String, Any>>){
        return updateDeviceToken(deviceToken = deviceToken,serverURL = serverURL, callbackDispatcher = defaultDispatcher, callback = callback)
    }
    internal fun updateDeviceToken(
        deviceToken: String?, serverURL: String?, callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileCallback<MutableMap<String, Any>>){
        // A null URL is reported to the callback with code "3196" and no job is built.
        if (serverURL == null) {
            val invalidParameterException = InvalidParameterException("MISSING PARAMETER: SERVER URL",
                    "3196",
            "Server url is null or empty")
            // Runs synchronously on the caller's thread before the method returns, unlike the
            // launched path, whose result arrives later from the background scope.
            callback.onComplete(null, invalidParameterException)
            return
        }
        val job = coroutineScope.launch { UpdateDeviceTokenCoroutine(deviceToken, serverURL, callback).invoke(this) }
        job.invokeOnCompletion(ErrorReportLambda(callback))
    }

    /**
     * Overloaded method with default.
     */
    fun sendCustomerResponse(
        response: String?,
        inAuthenticateMessage: InAuthenticateMessage?,
        serverURL: String?, customMap: Map<String, String>? = null, eventId: String? = null, priority: String? = null,
        callback: InMobileCallback<MutableMap<String, Any>>
    ){
        // priority is given after callbackDispatcher here, which is harmless because every
        // argument is passed by name.
        return sendCustomerResponse(response = response, inAuthenticateMessage =inAuthenticateMessage, serverURL = serverURL, customMap = customMap, eventId = eventId, callbackDispatcher = defaultDispatcher, priority = priority, callback = callback)
    }
    internal fun sendCustomerResponse(
        response: String?,
        inAuthenticateMessage: InAuthenticateMessage?,
        serverURL: String?, customMap: Map<String, String>?, eventId: String?,
        priority: String?, callbackDispatcher: CoroutineDispatcher = defaultDispatcher, callback: InMobileCallback<MutableMap<String, Any>>
    ){
        // The task's constructor interleaves the callback with the request values, so its
        // positional order must match SendCustomerResponse exactly.
        val job = coroutineScope.launch { SendCustomerResponse(response, callback, inAuthenticateMessage, serverURL, customMap, eventId, priority).invoke(this) }
        job.invokeOnCompletion(ThrowableHandlerLambda(callback))
    }

    fun authenticate(application : Application, activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo, callback: DeviceAccessBiometricsCallback){
        // Below API 23 (Marshmallow) the method throws InMobileException with code "1510" instead
        // of reporting through the callback, so callers must catch it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw InMobileException(
                    "UNSUPPORTED_OS_VERSION",
                    "1510",
                    "Device API is not supported")
        } else {
            // Blocks the calling thread until the coroutine finishes; results reach the caller
            // only through the callback passed in.
            runBlocking { AuthenticateCoroutine(application, activity, promptInfo, callback).invoke(this) }
        }
    }

    @Throws(InterruptedException::class)
    fun whiteBoxCreateItem(filename: String, data: ByteArray, vararg policies: WhiteboxPolicy): String? {
        // Inside the function, policies is an array, and it is passed on as that single array
        // rather than spread back into varargs.
        return runBlocking { WhiteBoxCreateItemLambda(filename, data, policies).invoke(this) }
    }

    fun whiteBoxDestroyItem(name: String, vararg policies: WhiteboxPolicy): String? {
        // Blocks until the destroy task returns its String result, which may be null.
        return runBlocking { WhiteBoxDestroyItem(name, policies).invoke(this) }
    }

    fun whiteBoxReadItem(name: String, vararg policies: WhiteboxPolicy): ByteArray? {
        // Blocks until the read task returns the stored bytes, which may be null.
        return runBlocking { WhiteBoxReadCoroutine(name, policies).invoke(this) }
    }

    fun whiteBoxUpdateItem(name: String, data: ByteArray, vararg policies: WhiteboxPolicy): String? {
        // Same blocking pattern as create, with the new data passed alongside the name and the
        // policy array.
        return runBlocking { WhiteBoxUpdate(name, data, policies).invoke(this) }
    }

}
