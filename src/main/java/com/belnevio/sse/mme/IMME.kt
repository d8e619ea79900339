/*
 * Lists the SDK's public operations as suspend functions, so each one has to be called from a
 * coroutine. Payload builders return the payload bytes, the checks return Boolean, and init,
 * version lookup and whitebox writes return String. init takes the account GUID and server keys
 * message that upgrade also takes. authenticate runs a biometric prompt, and the whiteBox
 * functions create, read, update and destroy named items under the given policies.
 */
package com.belnevio.sse.mme

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.snapshots.Snapshots

/**
 * The SDK's API layer (MME): each call works on the core's API and reports its outcome as an
 * InMobileResult.
 */
interface IMME {
    suspend fun init(application: Application?, accountGuid: String, serverKeysMessage: ByteArray, applicationId: String?, advertisingId: String?): InMobileResult<String>

    /**
     * androidx BiometricPrompt is built on a FragmentActivity, which is why the activity has that
     * type.
     */
    suspend fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo, callback: DeviceAccessBiometricsCallback): InMobileResult<Boolean>

    suspend fun generateListRequestPayload(requestList: List<String>, version: String?): InMobileResult<ByteArray>

    suspend fun generateDeltaRequestPayload(requestList: List<String>, version: String?): InMobileResult<ByteArray>

    suspend fun generateLogPayload(logSelectionList: List<String>, customLog: Map<String, String>?, transactionId: String?, disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?): InMobileResult<ByteArray>

    suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray>

    suspend fun generateCustomerResponsePayload(inAuthenticateMessage: InAuthenticateMessage, response: String, eventId: String?, priority: String?): InMobileResult<ByteArray>

    suspend fun generateRegistrationPayload(customLog: Map<String, String>?, deviceToken: String?): InMobileResult<ByteArray>

    suspend fun isRegistered(): InMobileResult<Boolean>

    /**
     * Takes the same arguments as init plus a device token, but returns payload bytes instead of a
     * String.
     */
    suspend fun upgrade(application: Application?, accountGUID: String, serverKeysMessage: ByteArray, applicationID: String?, advertisingID: String?, deviceToken: String?): InMobileResult<ByteArray>

    suspend fun unRegister(): InMobileResult<ByteArray>

    /**
     * Takes opaque bytes and returns their contents as a map with String keys.
     */
    suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>>

    /**
     * The token may be null here, while isDeviceTokenUpdated requires one.
     */
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<ByteArray>

    suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean>

    suspend fun isBiometricsEnrolled(): InMobileResult<Boolean>

    suspend fun getListVersion(listType: String): InMobileResult<String>

    suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog>

    suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog>

    /**
     * Array<out WhiteboxPolicy> also accepts arrays of a WhiteboxPolicy subtype; of the whitebox
     * calls, only the read returns the item's bytes.
     */
    suspend fun whiteBoxCreateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>): InMobileResult<String>

    suspend fun whiteBoxReadItem(name: String, policies: Array<out WhiteboxPolicy>): InMobileResult<ByteArray>

    suspend fun whiteBoxUpdateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>): InMobileResult<String>

    suspend fun whiteBoxDestroyItem(name: String, policies: Array<out WhiteboxPolicy>): InMobileResult<String>
}
