/*
 * Implements IMME by forwarding each call to the api object of the MMECore singleton, which it
 * fetches through getInstance() on every call instead of caching it. Most methods pass their
 * arguments through unchanged, and a few turn null optional strings into empty strings first.
 * generateLogPayload does more: it resolves client log names into Snapshots through the core's
 * snapshots registry and calls the api only when the selection yields something, otherwise
 * returning an error result. The class keeps no state of its own; everything it touches lives
 * behind MMECore.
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
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.Snapshots

internal class MMEImpl : IMME {

    override suspend fun init(application: Application?, accountGuid: String, serverKeysMessage: ByteArray, applicationId: String?, advertisingId: String?): InMobileResult<String> {

        return MMECore.getInstance().api.initialize(accountGuid, serverKeysMessage, applicationId, advertisingId)
    }

    override suspend fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo, callback: DeviceAccessBiometricsCallback): InMobileResult<Boolean> {

        return MMECore.getInstance().api.authenticate(activity, promptInfo, callback)
    }

    override suspend fun generateListRequestPayload(requestList: List<String>, version: String?): InMobileResult<ByteArray> {

        // A null version is sent as an empty string, so the api always receives a non-null String;
        // generateDeltaRequestPayload below does the same.
        return MMECore.getInstance().api.generateListRequestPayload(requestList, version ?: "")
    }

    override suspend fun generateDeltaRequestPayload(requestList: List<String>, version: String?): InMobileResult<ByteArray> {

        return MMECore.getInstance().api.generateDeltaRequestPayload(requestList, version ?: "")
    }

    override suspend fun generateLogPayload(logSelectionList: List<String>, customLog: Map<String, String>?, transactionId: String?, disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?): InMobileResult<ByteArray> {

        // Builds the snapshot list in the same order as logSelectionList.
        val serverSnapshots: MutableList<Snapshots> = ArrayList()

        // Names with no matching snapshot are dropped without error, and a name listed twice is
        // looked up and added twice.
        for (name in logSelectionList) {
            val snapshot = MMECore.getInstance().snapshots.snapshotFromClientName(name)
            if (snapshot != null) {
                serverSnapshots.add(snapshot)
            }
        }

        // This entry does not need to resolve to a snapshot: its presence alone sets the malware
        // flag passed to the api.
        val selectedMalware = logSelectionList.contains("android_message_digest")

        // The api is called if the malware entry is present, if at least one name resolved, or if
        // the list is empty. For example, ["android_message_digest"] proceeds with no snapshots
        // and the flag set, and [] proceeds with neither. A list whose names all fail to resolve
        // and lack that entry returns error 1166.
        return if (selectedMalware || serverSnapshots.isNotEmpty() || logSelectionList.isEmpty()) {
            MMECore.getInstance().api.generateLogPayload(serverSnapshots, selectedMalware, customLog, transactionId, disclosureMap)
        } else {
            InMobileResult.errorResult(
                "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION",
                "1166",
                "Selected logs are not in the server log config: $logSelectionList")
        }
    }

    override suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray> {

        return MMECore.getInstance().api.generatePendingMessagesRequest()
    }

    override suspend fun generateCustomerResponsePayload(inAuthenticateMessage: InAuthenticateMessage, response: String, eventId: String?, priority: String?): InMobileResult<ByteArray> {

        // Null eventId and priority are both sent as empty strings, while response is required and
        // passed as given.
        return MMECore.getInstance().api.generateCustomerResponsePayload(inAuthenticateMessage, response, eventId ?: "", priority ?: "")
    }

    override suspend fun generateRegistrationPayload(customLog: Map<String, String>?, deviceToken: String?): InMobileResult<ByteArray> {

        return MMECore.getInstance().api.generateRegistration(customLog, deviceToken)
    }

    override suspend fun isRegistered(): InMobileResult<Boolean> {

        return MMECore.getInstance().api.isRegistered()
    }

    override suspend fun upgrade(application: Application?, accountGUID: String, serverKeysMessage: ByteArray, applicationID: String?, advertisingID: String?, deviceToken: String?): InMobileResult<ByteArray> {

        // Forwards the same identifiers as init plus deviceToken, and returns a byte payload where
        // init returns a String.
        return MMECore.getInstance().api.upgrade(accountGUID, serverKeysMessage, applicationID, advertisingID, deviceToken)
    }

    override suspend fun unRegister(): InMobileResult<ByteArray> {

        // Returns the payload that generateUnRegistration builds; whatever else happens is decided
        // inside the api.
        return MMECore.getInstance().api.generateUnRegistration()
    }

    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>> {

        return MMECore.getInstance().api.handlePayload(opaqueObject)
    }

    override suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<ByteArray> {

        return MMECore.getInstance().api.generateUpdateDeviceTokenPayload(deviceToken)
    }

    override suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean> {

        return MMECore.getInstance().api.isDeviceTokenUpdated(deviceToken)
    }

    override suspend fun isBiometricsEnrolled(): InMobileResult<Boolean> {

        return MMECore.getInstance().api.isBiometricsEnrolled()
    }

    override suspend fun getListVersion(listType: String): InMobileResult<String> {

        return MMECore.getInstance().api.getListVersion(listType)
    }

    override suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog> {

        return MMECore.getInstance().api.getMalwareDetectionState()
    }

    /**
     * detectHiddenBinaries is passed through as given, so the caller chooses whether the api looks
     * for hidden binaries.
     */
    override suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog> {

        return MMECore.getInstance().api.getRootDetectionState(detectHiddenBinaries)
    }

    /**
     * All four whitebox methods pass the item name and its policies unchanged; only create and
     * update also pass data.
     */
    override suspend fun whiteBoxCreateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>): InMobileResult<String> {

        return MMECore.getInstance().api.whiteBoxCreateItem(name, data, policies)
    }

    override suspend fun whiteBoxReadItem(name: String, policies: Array<out WhiteboxPolicy>): InMobileResult<ByteArray> {

        return MMECore.getInstance().api.whiteBoxReadItem(name, policies)
    }

    override suspend fun whiteBoxUpdateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>): InMobileResult<String> {

        return MMECore.getInstance().api.whiteBoxUpdateItem(name, data, policies)
    }

    override suspend fun whiteBoxDestroyItem(name: String, policies: Array<out WhiteboxPolicy>): InMobileResult<String> {

        return MMECore.getInstance().api.whiteBoxDestroyItem(name, policies)
    }
}
