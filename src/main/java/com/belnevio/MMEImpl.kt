package com.belnevio

import android.app.Application
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import bd.b0_2
import bd.e0_2
import bd.g_2
import bd.m1_2
import bd.p1_2
import bd.r0_2
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.logging.Bio
import gd.o_2
import hb.e_2
import w.j_2

/**
 * This is a single shared entry point, reached through `instance`. Each public method delegates to
 * an internal overload that also takes a callback dispatcher, and that overload defaults to
 * `defaultCallbackDispatcher`.
 */
internal class MMEImpl private constructor() {

    fun generateCustomLogPayload(
        customLog: Map<String, String>? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileByteArrayCallback
    ) {
        // A custom log is sent as a log payload with customRequest set to true and no log
        // selection or transaction id. The shared implementation tells the two request kinds apart
        // by that flag.
        generateLogPayload(null, null, customLog, true, disclosureMap, callback = callback)
    }

    internal fun generateCustomerResponsePayload(
        message: InAuthenticateMessage?,
        response: String,
        responseDetail: String?,
        responseExtra: String?,
        callback: InMobileCallback<ByteArray>
    ) {
        (g_2.a(
            scope,
            null,
            GenerateCustomerResponseCoroutine(message, callback, response, responseDetail, responseExtra),
            3
        ) as m1_2).I(MalwareErrorHandler(callback))
    }

    fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String? = null,
        callback: InMobileByteArrayCallback
    ) {
        // A public list parameter is non-null here but nullable in the internal overload. Only
        // internal callers can pass null.
        generateDeltaRequestPayload(requestList, version, defaultCallbackDispatcher, callback)
    }

    internal fun generateDeltaRequestPayload(
        requestList: List<String>?,
        version: String? = null,
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        (g_2.a(
            scope,
            null,
            DeltaRequestPayloadLambda(requestList, callback, version),
            3
        ) as m1_2).I(ByteArrayFailureHandler(callback))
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
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        (g_2.a(
            scope,
            null,
            ListRequestCoroutine(requestList, callback, version),
            3
        ) as m1_2).I(ErrorCallbackHandler(callback))
    }

    fun generateLogPayload(
        logSelectionList: List<String>? = null,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileCallback<ByteArray>
    ) {
        // Ordinary log requests pass customRequest as false and no custom log, so they never take
        // the custom-log path.
        generateLogPayload(logSelectionList, transactionId, null, false, disclosureMap, defaultCallbackDispatcher, callback)
    }

    internal fun generateLogPayload(
        logSelectionList: List<String>? = null,
        transactionId: String? = null,
        customLog: Map<String, String>? = null,
        customRequest: Boolean = false,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        (g_2.a(
            scope,
            null,
            GenerateLogPayloadCoroutine(
                customRequest,
                customLog,
                callback,
                logSelectionList,
                transactionId,
                disclosureMap
            ),
            3
        ) as m1_2).I(ErrorCallbackLambda(callback))
    }

    internal fun generatePendingMessagesRequest(callback: InMobileCallback<ByteArray>) {
        (g_2.a(scope, null, GeneratePendingMessagesCoroutine(callback), 3) as m1_2).I(ThrowableErrorHandler(callback))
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
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        (g_2.a(
            scope,
            null,
            RegistrationPayloadLambda(customLog, deviceToken, callback),
            3
        ) as m1_2).I(CallbackThrowableHandler(callback))
    }

    internal fun generateUpdateDeviceTokenPayload(
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>,
        callbackDispatcher: b0_2 = defaultCallbackDispatcher
    ) {
        (g_2.a(
            scope,
            null,
            UpdateDeviceTokenPayloadCoroutine(deviceToken, callback),
            3
        ) as m1_2).I(ExceptionCallbackHandler(callback))
    }

    /**
     * This returns synchronously and may throw InterruptedException, so it should not be called
     * where blocking is a problem.
     */
    @Throws(InterruptedException::class)
    fun getListVersion(listType: String?): String? {
        return g_2.c(ListVersionCoroutine(listType)) as String?
    }

    fun getMalwareDetectionState(callback: InMobileMalwareLogCallback) {
        getMalwareDetectionState(defaultCallbackDispatcher, callback)
    }

    internal fun getMalwareDetectionState(
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileMalwareLogCallback
    ) {
        (g_2.a(scope, null, MalwareStateCoroutine(callback), 3) as m1_2).I(MalwareLogErrorHandler(callback))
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
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileRootLogCallback
    ) {
        (g_2.a(
            scope,
            null,
            RootDetectionCoroutine(detectHiddenBinaries, callback),
            3
        ) as m1_2).I(RootLogErrorHandler(callback))
    }

    fun handlePayload(byteArray: ByteArray?, callback: InMobileCallback<Map<String, Any>>) {
        handlePayload(byteArray, defaultCallbackDispatcher, callback)
    }

    internal fun handlePayload(
        byteArray: ByteArray?,
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileCallback<Map<String, Any>>
    ) {
        (g_2.a(scope, null, PayloadHandler(byteArray, callback), 3) as m1_2).I(ThrowableCallbackLambda(callback))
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
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileCallback<String>
    ) {
        (g_2.a(
            scope,
            null,
            InitCallbackCoroutine(
                application,
                callback,
                accountGuid,
                serverKeysMessage,
                applicationId,
                advertisingId
            ),
            3
        ) as m1_2).I(ThrowableCallbackLambda2(callback))
    }

    /**
     * The value is computed again on every read and is not cached.
     */
    val isBiometricsEnrolled: Boolean
        get() {
            return g_2.c(BiometricsEnrolledLambda()) as Boolean
        }

    fun isDeviceTokenUpdated(deviceToken: String?): Boolean {
        return g_2.c(DeviceTokenUpdatedCoroutine(deviceToken)) as Boolean
    }

    /**
     * Every read runs synchronously and may throw InterruptedException.
     */
    val isRegistered: Boolean
        @Throws(InterruptedException::class)
        get() {
            return g_2.c(IsRegisteredCoroutine()) as Boolean
        }

    fun unRegister(callback: InMobileByteArrayCallback) {
        unRegister(defaultCallbackDispatcher, callback)
    }

    internal fun unRegister(callbackDispatcher: b0_2 = defaultCallbackDispatcher, callback: InMobileByteArrayCallback) {
        (g_2.a(scope, null, UnRegisterCoroutine(callback), 3) as m1_2).I(ByteArrayThrowableHandler(callback))
    }

    /**
     * Upgrade takes the same identity arguments as init plus an optional device token, and it
     * hands a ByteArray payload to the callback rather than a String.
     */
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
        callbackDispatcher: b0_2 = defaultCallbackDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        (g_2.a(
            scope,
            null,
            UpgradeCoroutine(application,
                callback, accountGUID, serverKeysMessage,
                applicationID, advertisingID, deviceToken
            ),
            3
        ) as m1_2).I(ErrorCallback(callback))
    }

    /**
     * The callback receives the biometric outcome. An unsupported OS is reported by an exception
     * instead.
     */
    fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ) {
        // Biometric authentication is refused below API 23 (Build.VERSION_CODES.M). It throws at
        // once, so the callback is never reached on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw InMobileException("UNSUPPORTED_OS_VERSION", "1510", "Device API is not supported")
        }
        g_2.c(AuthenticateCoroutine(activity, promptInfo, callback))
    }

    /**
     * This call returns its result directly and reports failure by throwing. The asynchronous
     * methods above report failure through their callbacks instead.
     */
    fun whiteBoxCreateItem(name: String?, data: ByteArray?, vararg policies: WhiteboxPolicy): String? {
        val result =
            g_2.c(WhiteBoxCreateItemCoroutine(name, data, policies)) as InMobileResult<*>
        // A successful result whose value is null is treated as a failure, so callers only get a
        // non-null identifier back.
        if (!result.isSuccess || result.result == null) {
            Bio.trace()
            val error = result.error
            // The "6015" code is added to the front of the error, which marks it as coming from
            // item creation.
            error?.prependCode("6015")
            throw error!!
        }
        Bio.trace()
        return result.result as String?
    }

    /**
     * Unlike create, update, destroy and read return whatever value comes back, which may be null,
     * without turning it into an exception.
     */
    @Throws(InterruptedException::class)
    fun whiteBoxUpdateItem(name: String?, data: ByteArray?, vararg policies: WhiteboxPolicy): String? {
        return g_2.c(WhiteBoxUpdateHandler(name, data, policies)) as String?
    }

    fun whiteBoxDestroyItem(name: String?, vararg policies: WhiteboxPolicy): String? {
        return g_2.c(WhiteboxDestroyCoroutine(name, policies)) as String?
    }

    @Throws(InterruptedException::class)
    fun whiteBoxReadItem(name: String?, vararg policies: WhiteboxPolicy): ByteArray? {
        return g_2.c(WhiteBoxReadItemCoroutine(name, policies)) as ByteArray?
    }

    companion object {
        /**
         * The instance is created lazily on first access, and the private constructor keeps it as
         * the only instance.
         */
        @JvmStatic
        internal val instance: MMEImpl by lazy { MMEImpl() }

        // Background scope all SDK operations are launched in.
        private val scope: e0_2 = e_2.c(r0_2.b.plus(j_2.b()))

        // Used when the caller passes no callback dispatcher.
        private val defaultCallbackDispatcher: p1_2 = o_2.a
    }
}
