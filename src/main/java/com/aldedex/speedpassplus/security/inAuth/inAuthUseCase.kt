package com.aldedex.speedpassplus.security.inAuth

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.util.Base64
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getResponseCode
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import org.json.JSONObject
import timber.log.Timber
import java.util.UUID

/**
 * The app's side of the device-security (InAuth) checks: registers the device with the backend's
 * InAuthAdapter, keeps its signature files current, associates the device with the signed-in
 * session and produces the log payload that payment and pump requests carry (inAuthLogPayload).
 *
 * The payloads are built here from the device's identity until the device-security SDK
 * (com.belnevio) is joined in; they travel URL-safe Base64 encoded, as the SDK's do.
 */
class inAuthUseCase(
    private val mApplication: Application,
    private val devicePreferences: DeviceSpecificPreferences,
    private val adapter: WLAdapterService,
    private val mixPanelAnalytics: MixPanelAnalytics
) {

    /**
     * At start: registers the device once (the server's answer is kept as registered) and then
     * asks for the current signature files. Failures are only logged; the start goes on.
     */
    suspend fun inAuthConfirmRegistrationAndSignatureFiles() {
        mixPanelAnalytics.startInAuthSDKDurationDurationTrackting()
        var success = true
        if (!isRegistered()) {
            success = sendPayload(RequestType.IN_AUTH_MOBILE_REGISTER, buildPayload(KIND_REGISTER))
            if (success) {
                devicePreferences.setDeviceId(deviceId())
            }
        }
        if (success) {
            success = sendPayload(RequestType.IN_AUTH_MOBILE_SIGFILES, buildPayload(KIND_SIGFILES))
        }
        mixPanelAnalytics.finishInAuthSDKDurationtracking(success)
    }

    /**
     * After sign-in, tells the backend which session this device belongs to.
     */
    suspend fun inAuthDeviceAssociation(sessionToken: String, dataCenter: String) {
        if (sessionToken.isEmpty()) return
        val payload = buildPayload(KIND_LOG, JSONObject().apply {
            put("sessionToken", sessionToken)
            put("dataCenter", dataCenter)
        })
        if (sendPayload(RequestType.IN_AUTH_MOBILE_LOG, payload)) {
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
            buildPayload(KIND_LOG).also {
                mixPanelAnalytics.finishInAuthPayloadDurationtracking(true)
            }
        } catch (e: Exception) {
            Timber.e(e, "InAuth log payload failed")
            mixPanelAnalytics.finishInAuthPayloadDurationtracking(false)
            null
        }
    }

    private fun isRegistered(): Boolean = devicePreferences.getDeviceId() == deviceId()

    private suspend fun sendPayload(requestType: RequestType, payload: String): Boolean {
        val params = JSONObject().apply {
            put("inAuthMessage", payload)
            put("deviceType", DEVICE_TYPE)
        }
        val (response, failure) = adapter.generateMakeCall(requestType, params)
        val ok = response != null &&
            response.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value
        if (!ok) {
            Timber.d("InAuth $requestType failed: ${failure?.errorCode}")
        }
        return ok
    }

    private fun buildPayload(kind: String, extra: JSONObject? = null): String {
        val json = JSONObject().apply {
            put("kind", kind)
            put("deviceId", deviceId())
            put("model", Build.MODEL ?: "")
            put("osVersion", Build.VERSION.RELEASE ?: "")
            put("appVersion", appVersion())
            put("nonce", UUID.randomUUID().toString())
            put("time", System.currentTimeMillis())
            extra?.let { put("data", it) }
        }
        return Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }

    private fun deviceId(): String =
        Settings.Secure.getString(mApplication.contentResolver, Settings.Secure.ANDROID_ID)
            ?: WLUtilities.generateRequestId()

    private fun appVersion(): String = try {
        mApplication.packageManager.getPackageInfo(mApplication.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        private const val DEVICE_TYPE = "Android"
        private const val KIND_REGISTER = "register"
        private const val KIND_SIGFILES = "sigfiles"
        private const val KIND_LOG = "log"
    }
}
