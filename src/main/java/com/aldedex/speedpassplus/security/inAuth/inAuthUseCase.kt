/*
 * Every public method follows one path. sdkPayload makes a payload through startSdk on the IO
 * dispatcher, sendPayload posts it to the adapter and extracts inAuthData, and handleSdkPayload
 * feeds any answer back to the SDK. The sdkUnavailable latch is the shared state: after the first
 * failed start, every later SDK call returns null without touching the assets again. At start,
 * registration must succeed, or already be in place, before signature files are requested.
 */
package com.aldedex.speedpassplus.security.inAuth

import android.app.Application
import android.provider.Settings
import android.util.Base64
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getResponseCode
import com.belnevio.MMEManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.util.Properties

/**
 * The app's side of the device-security (InAuth) checks: registers the device with the backend's
 * InAuthAdapter, keeps its signature files current, associates the device with the signed-in
 * session and produces the log payload that payment and pump requests carry (inAuthLogPayload).
 *
 * The payloads come from the device-security SDK (com.belnevio MMEManager), initialised with the
 * account settings of app.properties and the server keys asset, as the older generation's
 * InAuthUtils does; the SDK's blocking calls run on the IO dispatcher. Where the SDK can't start
 * or answer (no key store on the device), there is no payload: registration and signature files are
 * skipped (logged) and the log payload is null. Payloads travel URL-safe Base64 encoded.
 */
class inAuthUseCase(
    private val mApplication: Application,
    private val devicePreferences: DeviceSpecificPreferences,
    private val adapter: WLAdapterService,
    private val mixPanelAnalytics: MixPanelAnalytics
) {

    /**
     * At start: registers the device once and then asks for the current signature files. Failures
     * are only logged; the start goes on.
     */
    suspend fun inAuthConfirmRegistrationAndSignatureFiles() {
        mixPanelAnalytics.startInAuthSDKDurationDurationTrackting()
        // Starts true so an already registered device goes straight to the signature files; a
        // failed registration sets it false and skips them.
        var success = true
        if (!isRegistered()) {
            val payload = sdkPayload { it.generateRegistrationPayload() }
            val inAuthData = sendPayload(RequestType.IN_AUTH_MOBILE_REGISTER, payload)
            success = inAuthData != null
            if (inAuthData != null) {
                // The device id is stored only once the backend has accepted the registration.
                devicePreferences.setDeviceId(deviceId())
                // The registration answer goes back to the SDK Base64 decoded.
                inAuthData.optString("deviceResponse").takeIf { it.isNotEmpty() }?.let { response ->
                    handleSdkPayload { Base64.decode(response, Base64.URL_SAFE or Base64.NO_WRAP) }
                }
            }
        }
        if (success) {
            val payload = sdkPayload { it.generateCustomLogPayload(mapOf(APP_NAME_KEY to APP_NAME)) }
            val inAuthData = sendPayload(RequestType.IN_AUTH_MOBILE_SIGFILES, payload)
            success = inAuthData != null
            // The signature files answer goes to the SDK as the message text.
            inAuthData?.optString("message")?.takeIf { it.isNotEmpty() }?.let { message ->
                handleSdkPayload { message.replace("\\", "").toByteArray() }
                // The timestamp is set only when a non-empty message came back, not on every
                // successful request.
                devicePreferences.setInAuthLogTimeStamp()
            }
        }
        mixPanelAnalytics.finishInAuthSDKDurationtracking(success)
    }

    /**
     * After sign-in, tells the backend which session this device belongs to.
     */
    suspend fun inAuthDeviceAssociation(sessionToken: String, dataCenter: String) {
        // An empty token sends nothing and leaves the timestamp unchanged.
        if (sessionToken.isEmpty()) return
        val association = mapOf(APP_NAME_KEY to APP_NAME, "sessionToken" to sessionToken, "dataCenter" to dataCenter)
        val payload = sdkPayload { it.generateCustomLogPayload(association) }
        // Any successful answer counts, even one without inAuthData, because sendPayload then
        // returns an empty object.
        if (sendPayload(RequestType.IN_AUTH_MOBILE_LOG, payload) != null) {
            devicePreferences.setInAuthLogTimeStamp()
        }
    }

    /**
     * The log payload for a payment or pump request; null when none can be made, and the request
     * then goes without it.
     */
    suspend fun launchGenerateLogPayload(): String? {
        mixPanelAnalytics.startInAuthPayloadDurationTrackting()
        return try {
            // The tracked success is whether a payload was made: a null from sdkPayload finishes
            // tracking as false and returns null.
            sdkPayload { it.generateLogPayload() }.also {
                mixPanelAnalytics.finishInAuthPayloadDurationtracking(it != null)
            }
        } catch (e: Exception) {
            // Any exception escaping the payload step is logged, tracked as a failure and turned
            // into null, so callers only deal with a nullable string.
            Timber.e(e, "InAuth log payload failed")
            mixPanelAnalytics.finishInAuthPayloadDurationtracking(false)
            null
        }
    }

    private suspend fun isRegistered(): Boolean {
        val sdkRegistered = withContext(Dispatchers.IO) {
            try {
                // A null SDK or a thrown exception both end as false, so a device without the SDK
                // counts as unregistered; registration then finds no payload and the start
                // finishes with success false.
                startSdk()?.isRegistered()
            } catch (e: Exception) {
                null
            }
        }
        return sdkRegistered ?: false
    }

    /**
     * Sends [payload] to the InAuth adapter; the inAuthData of a successful answer, else null (also
     * when the SDK made no payload: nothing is sent).
     */
    private suspend fun sendPayload(requestType: RequestType, payload: String?): JSONObject? {
        if (payload == null) {
            // Returning null here makes the caller treat the step as failed without any network
            // call.
            Timber.d("InAuth $requestType skipped: no SDK payload")
            return null
        }
        val params = JSONObject().apply {
            put("inAuthMessage", payload)
            put("deviceType", DEVICE_TYPE)
        }
        val (response, failure) = adapter.generateMakeCall(requestType, params)
        val json = response?.responseJSON
        // A call fails when no response came back or its response code differs from SUCCESS; the
        // failure's error code name, possibly null, is logged.
        if (response == null || json.getResponseCode() != ResponseCode.SUCCESS.value) {
            Timber.d("InAuth $requestType failed: ${failure?.errorCode?.name}")
            return null
        }
        // A successful call without data.inAuthData yields an empty object, so success stays
        // non-null and optString on it gives empty strings.
        return json?.optJSONObject("data")?.optJSONObject("inAuthData") ?: JSONObject()
    }

    /**
     * A payload made by the SDK, URL-safe Base64 encoded; null when the SDK can't make it.
     */
    private suspend fun sdkPayload(make: (MMEManager) -> ByteArray): String? = withContext(Dispatchers.IO) {
        try {
            // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks, so
            // the string fits in one JSON value.
            startSdk()?.let { sdk -> Base64.encodeToString(make(sdk), Base64.URL_SAFE or Base64.NO_WRAP) }
        } catch (e: Exception) {
            Timber.d("InAuth SDK payload not available: $e")
            null
        }
    }

    private suspend fun handleSdkPayload(bytes: () -> ByteArray) = withContext(Dispatchers.IO) {
        try {
            // bytes() runs inside the try, so a malformed Base64 answer that makes decode throw is
            // logged here rather than stopping the start; handlePayload's return value is ignored.
            startSdk()?.handlePayload(bytes())
        } catch (e: Exception) {
            Timber.d("InAuth SDK could not handle the answer: $e")
        }
    }

    /**
     * The SDK, initialised with the account settings; null when it can't start on this device.
     */
    private fun startSdk(): MMEManager? {
        // Once set, the latch short-circuits every later start for the object's lifetime, since
        // nothing resets it.
        if (sdkUnavailable) return null
        return try {
            val properties = Properties()
            // Assets are reread and init is called on every start that gets past the latch.
            mApplication.assets.open(APP_PROPERTIES).use { properties.load(it) }
            val serverKeys = mApplication.assets.open(SERVER_KEYS_ASSET).use { it.readBytes() }
            MMEManager.getInstance().apply {
                init(mApplication, properties.getProperty("accountGUID"), serverKeys, properties.getProperty("appID"))
            }
        } catch (e: Exception) {
            Timber.d("InAuth SDK not started: $e")
            // Any failure, such as a missing asset, sets the latch before null is returned.
            sdkUnavailable = true
            null
        }
    }

    /**
     * Volatile because startSdk writes it on IO dispatcher threads, and it may be read on others.
     */
    @Volatile
    private var sdkUnavailable = false

    /**
     * Falls back to a generated request id when ANDROID_ID is null.
     */
    private fun deviceId(): String =
        Settings.Secure.getString(mApplication.contentResolver, Settings.Secure.ANDROID_ID)
            ?: WLUtilities.generateRequestId()

    companion object {
        private const val DEVICE_TYPE = "Android"
        private const val APP_PROPERTIES = "app.properties"
        private const val SERVER_KEYS_ASSET = "server_keys_message_hosted.json"
        private const val APP_NAME_KEY = "app_name"
        // Paired with app_name in both custom log payloads: signature files and device
        // association.
        private const val APP_NAME = "SPP"
    }
}
