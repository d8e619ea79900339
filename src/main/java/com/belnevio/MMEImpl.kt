/*
 * Turns SDK requests into coroutine work: each asynchronous method builds a request object from
 * its arguments and the caller's callback, launches it in a shared IO scope, and attaches a
 * completion handler built around that same callback. Public overloads fill in the default
 * callback dispatcher and forward to the internal overloads. Query, biometric and whitebox methods
 * instead run their request object under runBlocking and return or throw directly, so they block
 * the calling thread until it finishes. All shared state sits in the companion object: one lazily
 * built instance, one scope and one default dispatcher.
 */
package com.belnevio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.app.Application
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.logging.Bio

/**
 * The private constructor leaves the lazily created companion instance as the only way to get an
 * MMEImpl.
 */
internal class MMEImpl private constructor() {

    fun generateCustomLogPayload(
        customLog: Map<String, String>? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileByteArrayCallback
    ) {
        // A custom log request is the general log request with no log selection and no transaction
        // id, with customLog passed through and customRequest set to true; the public
        // generateLogPayload passes false and no custom log instead.
        generateLogPayload(null, null, customLog, true, disclosureMap, callback = callback)
    }

    internal fun generateCustomerResponsePayload(
        message: InAuthenticateMessage?,
        response: String,
        responseDetail: String?,
        responseExtra: String?,
        callback: InMobileCallback<ByteArray>
    ) {
        // The method returns as soon as the job is launched, and results arrive only through the
        // callback. invokeOnCompletion calls the handler with the job's completion cause: null on
        // normal completion, otherwise the thrown exception or cancellation cause. This lets the
        // handler see failures the request object did not catch itself.
        scope.launch { GenerateCustomerResponseCoroutine(message, callback, response, responseDetail, responseExtra).invoke(this) }.invokeOnCompletion(MalwareErrorHandler(callback))
    }

    fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String? = null,
        callback: InMobileByteArrayCallback
    ) {
        // Forwards to the internal overload, whose requestList is nullable, with Dispatchers.Main
        // as the callback dispatcher.
        generateDeltaRequestPayload(requestList, version, defaultCallbackDispatcher, callback)
    }

    internal fun generateDeltaRequestPayload(
        requestList: List<String>?,
        version: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        // The scope carries a SupervisorJob, so a failure in this job cancels neither the scope
        // nor any other request running in it.
        scope.launch { DeltaRequestPayloadLambda(requestList, callback, version).invoke(this) }.invokeOnCompletion(ByteArrayFailureHandler(callback))
    }

    fun generateListRequestPayload(
        requestList: List<String>,
        version: String? = null,
        callback: InMobileByteArrayCallback
    ) {
        generateListRequestPayload(requestList, version, defaultCallbackDispatcher, callback)
    }

    internal fun generateListRequestPayload(
        requestList: List<String>?,
        version: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        scope.launch { ListRequestCoroutine(requestList, callback, version).invoke(this) }.invokeOnCompletion(ErrorCallbackHandler(callback))
    }

    fun generateLogPayload(
        logSelectionList: List<String>? = null,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileCallback<ByteArray>
    ) {
        // A standard log request passes no custom log and customRequest false, and keeps
        // disclosureMap as given.
        generateLogPayload(logSelectionList, transactionId, null, false, disclosureMap, defaultCallbackDispatcher, callback)
    }

    internal fun generateLogPayload(
        logSelectionList: List<String>? = null,
        transactionId: String? = null,
        customLog: Map<String, String>? = null,
        customRequest: Boolean = false,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        // The constructor takes customRequest first and the callback third, which differs from
        // this method's parameter order. A new argument must therefore be placed by constructor
        // position, not copied in signature order.
        scope.launch { GenerateLogPayloadCoroutine(
                customRequest,
                customLog,
                callback,
                logSelectionList,
                transactionId,
                disclosureMap
            ).invoke(this) }.invokeOnCompletion(ErrorCallbackLambda(callback))
    }

    internal fun generatePendingMessagesRequest(callback: InMobileCallback<ByteArray>) {
        scope.launch { GeneratePendingMessagesCoroutine(callback).invoke(this) }.invokeOnCompletion(ThrowableErrorHandler(callback))
    }

    fun generateRegistrationPayload(
        customLog: Map<String, String>? = null,
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>
    ) {
        generateRegistrationPayload(customLog, deviceToken, defaultCallbackDispatcher, callback)
    }

    internal fun generateRegistrationPayload(
        customLog: Map<String, String>? = null,
        deviceToken: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        scope.launch { RegistrationPayloadLambda(customLog, deviceToken, callback).invoke(this) }.invokeOnCompletion(CallbackThrowableHandler(callback))
    }

    internal fun generateUpdateDeviceTokenPayload(
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher
    ) {
        scope.launch { UpdateDeviceTokenPayloadCoroutine(deviceToken, callback).invoke(this) }.invokeOnCompletion(ExceptionCallbackHandler(callback))
    }

    @Throws(InterruptedException::class)
    fun getListVersion(listType: String?): String? {
        // Blocks the calling thread until the lookup ends. If that thread is interrupted while
        // waiting, runBlocking can throw InterruptedException, which @Throws declares for Java
        // callers.
        return runBlocking { ListVersionCoroutine(listType).invoke(this) }
    }

    fun getMalwareDetectionState(callback: InMobileMalwareLogCallback) {
        getMalwareDetectionState(defaultCallbackDispatcher, callback)
    }

    internal fun getMalwareDetectionState(
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileMalwareLogCallback
    ) {
        scope.launch { MalwareStateCoroutine(callback).invoke(this) }.invokeOnCompletion(MalwareLogErrorHandler(callback))
    }

    fun getRootDetectionState(
        detectHiddenBinaries: Boolean = false,
        callback: InMobileRootLogCallback
    ) {
        getRootDetectionState(detectHiddenBinaries,
            defaultCallbackDispatcher, callback
        )
    }

    internal fun getRootDetectionState(
        detectHiddenBinaries: Boolean = false,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileRootLogCallback
    ) {
        // viaController is always false on this path, and detectHiddenBinaries defaults to false
        // in both overloads.
        scope.launch { RootDetectionCoroutine(detectHiddenBinaries, callback, viaController = false).invoke(this) }.invokeOnCompletion(RootLogErrorHandler(callback))
    }

    fun handlePayload(byteArray: ByteArray?, callback: InMobileCallback<Map<String, Any>>) {
        handlePayload(byteArray, defaultCallbackDispatcher, callback)
    }

    internal fun handlePayload(
        byteArray: ByteArray?,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileCallback<Map<String, Any>>
    ) {
        // The callback here receives a Map<String, Any> rather than the ByteArray that the payload
        // generators deliver.
        scope.launch { PayloadHandler(byteArray, callback).invoke(this) }.invokeOnCompletion(ThrowableCallbackLambda(callback))
    }

    fun init(
        application: Application?,
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String? = null,
        advertisingId: String? = null,
        callback: InMobileCallback<String>
    ) {
        init(
            application,
            accountGuid,
            serverKeysMessage,
            applicationId,
            advertisingId,
            defaultCallbackDispatcher, callback
        )
    }

    internal fun init(
        application: Application?,
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String? = null,
        advertisingId: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileCallback<String>
    ) {
        // Initialization is asynchronous like the payload requests. The application, account GUID
        // and server keys are all nullable and are passed through without checks here.
        scope.launch { InitCallbackCoroutine(
                application,
                callback,
                accountGuid,
                serverKeysMessage,
                applicationId,
                advertisingId
            ).invoke(this) }.invokeOnCompletion(InitFailureLambda(callback))
    }

    val isBiometricsEnrolled: Boolean
        get() {
            // The getter has no backing field, so each read blocks and runs a new request rather
            // than returning a cached value.
            return runBlocking { BiometricsEnrolledLambda().invoke(this) }
        }

    fun isDeviceTokenUpdated(deviceToken: String?): Boolean {
        return runBlocking { DeviceTokenUpdatedCoroutine(deviceToken).invoke(this) }
    }

    val isRegistered: Boolean
        @Throws(InterruptedException::class)
        get() {
            // Same blocking getter pattern; @Throws on the getter declares InterruptedException
            // for Java callers of isRegistered.
            return runBlocking { IsRegisteredCoroutine().invoke(this) }
        }

    fun unRegister(callback: InMobileByteArrayCallback) {
        unRegister(defaultCallbackDispatcher, callback)
    }

    internal fun unRegister(callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher, callback: InMobileByteArrayCallback) {
        // Unregistration returns as soon as the job is launched, and its outcome arrives only
        // through the callback.
        scope.launch { UnRegisterCoroutine(callback).invoke(this) }.invokeOnCompletion(ByteArrayThrowableHandler(callback))
    }

    fun upgrade(
        application: Application?,
        accountGUID: String?,
        serverKeysMessage: ByteArray?,
        applicationID: String? = null,
        advertisingID: String? = null,
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>
    ) {
        upgrade(
            application,
            accountGUID,
            serverKeysMessage,
            applicationID,
            advertisingID,
            deviceToken,
            defaultCallbackDispatcher, callback
        )
    }

    internal fun upgrade(
        application: Application?,
        accountGUID: String?,
        serverKeysMessage: ByteArray?,
        applicationID: String? = null,
        advertisingID: String? = null,
        deviceToken: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultCallbackDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        // Upgrade takes the same identity arguments as init plus a device token, and its callback
        // receives a ByteArray rather than a String.
        scope.launch { UpgradeCoroutine(application,
                callback, accountGUID, serverKeysMessage,
                applicationID, advertisingID, deviceToken
            ).invoke(this) }.invokeOnCompletion(ErrorCallback(callback))
    }

    fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ) {
        // On devices below API 23 this throws synchronously before any coroutine starts. Callers
        // must therefore catch InMobileException here rather than expect a callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw InMobileException("UNSUPPORTED_OS_VERSION", "1510", "Device API is not supported")
        }
        // Blocks the calling thread until the request object returns; both the activity and its
        // application are passed in.
        runBlocking { AuthenticateCoroutine(activity.application, activity, promptInfo, callback).invoke(this) }
    }

    fun whiteBoxCreateItem(name: String?, data: ByteArray?, vararg policies: WhiteboxPolicy): String? {
        // The runBlocking value is cast to InMobileResult<*>, so a value of any other type throws
        // ClassCastException at this line.
        val result =
            runBlocking { WhiteBoxCreateItemCoroutine(name, data, *policies).invoke(this) } as InMobileResult<*>
        // A failed result and a successful result with a null payload are both treated as errors.
        if (!result.isSuccess || result.result == null) {
            Bio.trace()
            val error = result.error
            // The error's code gets 6015 prefixed before it is thrown, while the other whitebox
            // methods return their coroutine's value as is.
            error?.prependCode("6015")
            throw error!!
        }
        Bio.trace()
        // On success the payload is cast to String?, so a String result is returned unchanged and
        // any other type throws ClassCastException.
        return result.result as String?
    }

    @Throws(InterruptedException::class)
    fun whiteBoxUpdateItem(name: String?, data: ByteArray?, vararg policies: WhiteboxPolicy): String? {
        // Unlike create and read, policies is passed as the array itself rather than spread with
        // *, matching what WhiteBoxUpdateHandler takes.
        return runBlocking { WhiteBoxUpdateHandler(name, data, policies).invoke(this) }
    }

    fun whiteBoxDestroyItem(name: String?, vararg policies: WhiteboxPolicy): String? {
        return runBlocking { WhiteboxDestroyCoroutine(name, policies).invoke(this) }
    }

    @Throws(InterruptedException::class)
    fun whiteBoxReadItem(name: String?, vararg policies: WhiteboxPolicy): ByteArray? {
        return runBlocking { WhiteBoxReadItemCoroutine(name, *policies).invoke(this) }
    }

    companion object {
        @JvmStatic
        internal val instance: MMEImpl by lazy { MMEImpl() }

        // Background scope all SDK operations are launched in.
        private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

        // Used when the caller passes no callback dispatcher.
        private val defaultCallbackDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    }
}
