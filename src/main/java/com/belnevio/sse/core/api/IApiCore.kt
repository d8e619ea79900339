/*
 * Declares the contract for a mobile SDK core: it is set up once from an account id and a
 * server-keys message, builds opaque byte payloads for a remote service, and turns the service's
 * replies back into typed results. A typical flow is initialize, then a generate call such as
 * generateRegistration, with the bytes sent elsewhere and the reply passed to handlePayload, whose
 * map can then be read. Other members return on-device checks (malware, root, biometrics), manage
 * named whitebox items under policies, and test entitlements. Every result except hasEntitlement's
 * comes back wrapped in InMobileResult, so callers should check its result code before using the
 * value.
 */
package com.belnevio.sse.core.api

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
 * Every member is a suspend function, so callers must invoke it from a coroutine or another
 * suspend function. Kotlin lets overriding implementations inherit the default arguments declared
 * here but not redeclare them. So a call like generateRegistration() with no arguments passes
 * null, null and false, whichever implementation runs. The whitebox methods take Array<out
 * WhiteboxPolicy>, which means an array typed to a subtype of WhiteboxPolicy is accepted, and the
 * array can only be read. hasEntitlement returns a bare Boolean rather than an InMobileResult, and
 * its defaultToTrue flag is true unless the caller passes false.
 */
interface IApiCore {

    /**
     * <p>(Early Access) Initializes the SDK.  Must be called just after application startup.
     *
     * <p>Only the first SDK call will go through. Subsequent API calls are ignored.
     *
     * <p>Initialization code is not thread safe, so calling this from a Broadcast receiver
     * is not safe.
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the initialization.  See {@link InMobileResult} for possible values.
     * <p>If the result indicates enrollment is needed, do so by reading in the new blob file to getServerKeysMessage.
     *
     * @param accountGuid The account id of the customer account
     * @param serverKeysMessage A byte array that contains the InAuthenticate enrollment message
     * @param applicationId Optional Bundle id of the host app.
     * @param advertisingId Optional advertising id for a host app.
     * @param checkInitParams Check for parameter changes upon an additional Initialization.  Defaults to false.
     * @return Initialization response which contains a result code and a message string.
     */
    suspend fun initialize(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String? = null,
        advertisingId: String? = null,
        checkInitParams: Boolean = false,
    ): InMobileResult<String>

    /**
     * (Early Access) Generates a registration request.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     * <p>If the result is successful, you can call getPayload() and send to InAuthenticate
     * <p>If the result indicates enrollment is needed, do so by reading in the new blob file to getServerKeysMessage.
     *
     * @param customLog Optional custom logging association that can be used by customers.
     * @param deviceToken Optional device token for FCM.
     * @param includeDeviceToken Optionally include the device token in the next sendPayload for the LOG_DATA Snapshot
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateRegistration(
        customLog: Map<String, String>? = null,
        deviceToken: String? = null,
        includeDeviceToken: Boolean = false
    ): InMobileResult<ByteArray>


    /**
     * (Early Access) Generates a user preference file request.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param requestList List of User Preference file types to request.
     * @param version Version of the user preference to request.
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray>


    /**
     * (Early Access) Generates a user preference file delta request.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param requestList List of User Preference file types to request.
     * @param version Version of the user preference to request.
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String
    ) : InMobileResult<ByteArray>

    /**
     * (Early Access) Generates a user preference file update for a deviceToken.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param deviceToken Device token to update the service with.
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateUpdateDeviceTokenPayload(
        deviceToken: String? = null
    ) : InMobileResult<ByteArray>


    /**
     * (Early Access) Generates a logging purposes only payload request.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param clientLogConfig list of snapshots to log
     * @param includeAndroidMessageDigest flag for additional Android System Messages
     * @param customLog Optional Map of custom strings with key/value
     * @param transactionId Optional customer provided TransactionId
     * @param disclosureMap Optional Map of the companion's disclosure preferences
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateLogPayload(
        clientLogConfig: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>? = null,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
    ): InMobileResult<ByteArray>


    /**
     * (Early Access) Generates a payload request to get pending messages based on the pending messages policy.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray>


    /**
     * (Early Access) Generates a payload to unregister this device with InAuthenticate.  After sendPayload, potential
     * outcomes:
     * <ul>
     * <li>Unregister with entitlement.  Result will be same message as before, if it's UNREGISTER, then continue</li>
     * <li>Unregister error. for example, account was closed, device was already UNREGISTERED</li>
     * <li>Generic Error.  Probably network related</li>
     * </ul>
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateUnRegistration(): InMobileResult<ByteArray>


    /**
     * (Early Access) Generates a CustomerResponse to a Template.  After sendPayload, a Template response will be returned.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param inAuthenticateMessage InAuthenticateMessage that represents the message.  You must check IsTemplate for true before calling this API.
     * @param response String that represents the selected option that matches inAuthenticateMessage$optionNames
     * @param eventId String representing the transaction of the InAuthenticateMessage
     * @param priority priority of the message.
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<ByteArray>


    /**
     * (Early Access) Generates an Upgrade request.
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation. See {@link InMobileResult} for possible values.
     * <p>If the result is successful, you can call getPayload() and send to InAuthenticate
     * <p>If the result indicates enrollment is needed, do so by reading in the new blob file to getServerKeysMessage.
     *
     * @param accountGuid The account id of the customer account.
     * @param serverKeysMessage A byte array that contains the InAuthenticate enrollment message
     * @param applicationId Optional Bundle id of the host app.
     * @param advertisingId Optional advertising id for a host app.
     * @param deviceToken Optional device token for FCM.
     * @return InMobileResult which contains a result code and a message string.
     */
    suspend fun upgrade(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String? = null,
        advertisingId: String? = null,
        deviceToken: String? = null
    ): InMobileResult<ByteArray>


    /**
     * (Early Access) Returns the MalwareLog snapshot.
     *
     * @return The MalwareLog that determines if a malware application is on the device
     */
    suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog>

    /**
     * (Early Access) Returns the RootLog snapshot.
     *
     * @param detectHiddenBinaries Whether to detect super user binaries.
     * @return The RootLog that determines if the device is rooted
     */
    suspend fun getRootDetectionState(
    detectHiddenBinaries: Boolean
    ): InMobileResult<RootLog>

    /**
     * (Early Access) Processes InAuthenticate payloads and returns a generic Map of items.
     *
     * <p>It is recommended you check the result for success vs failure on the map.  The result contains a Result Code which reflects
     * the success of the processing.  See {@link InMobileResult} for possible values.
     *
     * <p>The payload includes:
     * <ul>
     * <li>InMobile::InAuthenticateMessage::class named "InAuthenticateMessage"</li>
     * <li>Strings named "ErrorCode" and "Message".</li>
     * </ul>
     *
     * You can check for a successful registration by looking for an InAuthenticateMessage type with a DeviceAuth.Registered message.
     * @param opaqueObject ByteArray of the payload from the service
     * @return The Map of items.
     */
    suspend fun handlePayload(opaqueObject: ByteArray) : InMobileResult<Map<String, Any>>


    /**
     * (Early Access) Check InAuthenticate to see if the device is already registered.  This returns the current state of the device
     * Potential outcomes:
     * <ul>
     * <li>Registered</li>
     * <li>Unregistered</li>
     * <li>Error</li>
     * </ul>
     *
     * @return Whether the device is registered with InAuthenticate
     */
    suspend fun isRegistered(): InMobileResult<Boolean>

    /**
     * (Early Access) Given a list name, queries the SDK to get the version of that list.  This should be in sync with the versions on the server
     *
     * @param listType Name of the list to query
     * @return The version  of the requested list.
     */
    suspend fun getListVersion(listType: String) : InMobileResult<String>

    /**
     * (Early Access) Given a device token, check with the MME to see if the device token is current
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param deviceToken Device token to check with the service.
     * @return Whether the device token is updated within InAuthenticate
     */
    suspend fun isDeviceTokenUpdated(deviceToken: String) : InMobileResult<Boolean>

    /* UBA */


    /**
     * (Early Access) Generates a UBA payload to be uploaded to the Mobile Mesh
     *
     * <p>It is recommended you check the result for success vs failure.  The result contains a Result Code which reflects
     * the success of the generation.  See {@link InMobileResult} for possible values.
     *
     * @param payload EventData, JSON dictionary containing event data
     * @return UBA payload which contains a result code and a message string.
     */
    suspend fun generateUbaPayload(payload: String): InMobileResult<ByteArray>

    // Check if an biometric readable by the builtin Biometric framework has been enrolled
    suspend fun isBiometricsEnrolled(): InMobileResult<Boolean>

    /* BIOMETRICS */
    suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean>

    /* WHITEBOX */

    /**
     * Create a new item in the whitebox
     */
    suspend fun whiteBoxCreateItem(
        name: String,
        data: ByteArray,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<String>

    /**
     * Read an item from the whitebox
     */
    suspend fun whiteBoxReadItem(
        name: String,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<ByteArray>

    /**
     * Update an item in the whitebox
     */
    suspend fun whiteBoxUpdateItem(
        name: String,
        data: ByteArray,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<String>

    /**
     * Remove an item from the whitebox
     */
    suspend fun whiteBoxDestroyItem(
        name: String,
        policies: Array<out WhiteboxPolicy>
    ): InMobileResult<String>

    /**
     * Checks whether the given entitlement is available
     */
    suspend fun hasEntitlement(
        entitlement: Entitlements,
        defaultToTrue: Boolean = true
    ) : Boolean

}
