/*
 * Builds the payload for a device registration and runs as a suspending function on the caller's
 * coroutine scope. It starts three async lookups: a stored plain-text value, a cached P2P address
 * and the Gsf id. While they run, it gathers cached device ids and generates an RSA key pair. It
 * then assembles an ordered list of application objects and hands the list to
 * OpaqueObjectImpl.buildPayload.
 */
package com.belnevio.sse.core.payload

import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.handleException
import com.belnevio.sse.models.NameValuePair
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateAppObjData
import com.belnevio.sse.models.appobjectdata.RegistrationAppObjData
import com.belnevio.sse.models.appobjects.ApplicationObject
import com.belnevio.sse.models.appobjects.CustomApplicationObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements a suspend function type, so callers invoke an instance directly with a
 * CoroutineScope. The extra and label values only change which objects are added to the list.
 */
internal class RegistrationFlow(
    private val core: IMMECore,
    private val impl: OpaqueObjectImpl,
    private val extra: Map<String, String>?,
    private val label: String?,
) : suspend (CoroutineScope) -> InMobileResult<Payload> {

    override suspend fun invoke(scope: CoroutineScope): InMobileResult<Payload> {
        val customObjects = mutableListOf<IApplicationObject>()

        // Started with async so the storage read overlaps the key generation below; its value
        // becomes accountGUID.
        val storedValueDeferred = scope.async {
            core.storage.getPlainText("K9M4b(q")
        }

        // First P2P address available in the cache, or an all-zero address
        val p2pAddressDeferred = scope.async {
            val iDeviceIdRepository = core.ids
            // Candidates are tried in this order, so an address from the OS wins over the ip
            // command, network interface and file sources.
            val iterator = listOf(
                iDeviceIdRepository.get(IDs.P2PAddressFromOS),
                iDeviceIdRepository.get(IDs.P2PAddressFromIpCmd),
                iDeviceIdRepository.get(IDs.P2PAddressFromNetInterface),
                iDeviceIdRepository.get(IDs.P2PAddressFromFileLoc),
            ).firstOrNull { it.idFromCacheOrNull() != null }
            iterator?.idFromCacheOrNull() ?: "00:00:00:00:00:00"
        }

        val gsfIdDeferred = scope.async {
            core.ids.get(IDs.Gsf).idFromCacheOrNull()
        }

        val ids = MMECore.getInstance().ids
        // An optional id becomes a pair only when it is cached, and filterNotNull drops the rest.
        // The resilientID pair does not use the OrNull lookup, so it is added without a null
        // check.
        val deviceIdPairs = listOf(
            ids.get(IDs.Android).idFromCacheOrNull()
                ?.let { NameValuePair("androidID", it) },
            ids.get(IDs.Gsf).idFromCacheOrNull()
                ?.let { NameValuePair("ia_id_3", it) },
            ids.get(IDs.Hardware).idFromCacheOrNull()
                ?.let { NameValuePair("hardwareID", it) },
            ids.get(IDs.Advertising).idFromCacheOrNull()
                ?.let { NameValuePair("ia_id_2", it) },
            ids.get(IDs.Anomaly).idFromCacheOrNull()
                ?.let { NameValuePair("anomaly_id_1", it) },
            NameValuePair("resilientID", ids.get(IDs.Resilient).idFromCache())
        )

        // The same Base64 public key is sent as both the signing key and the encryption key.
        val rsaKeyPair = MMECore.getInstance().crypto.generateRsaKeyPair("SDK_RSA_KEYS")
        val publicKey = rsaKeyPair.publicKey.encoded.base64Encode()

        // The awaits come after the key generation, so the three lookups run alongside that work.
        val storedValue = storedValueDeferred.await()
        val p2pAddress = p2pAddressDeferred.await()
        val gsfId = gsfIdDeferred.await()

        val registrationAppObjData = RegistrationAppObjData(
            publicSigningKey = publicKey,
            publicEncryptionKey = publicKey,
            accountGUID = storedValue,
            supportsEncryption = true,
            supportsCompression = true,
            p2pAddress = p2pAddress,
            iaId3 = gsfId,
            supportsSignedPayloads = true,
            pid = deviceIdPairs.filterNotNull().toTypedArray(),
        )
        val registrationObject = ApplicationObject("registration_request", registrationAppObjData)

        val c = Calendar.getInstance()
        val locale = Locale.ENGLISH
        // The zone offset is formatted first and quoted into the pattern, so the outer format
        // copies it literally. For example, 14:05:09 at UTC+1 ends in "T14:05:09+0100".
        val curDTFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'" + SimpleDateFormat("Z", locale)
                .format(c.time) + "'",
            locale
        ).format(c.time)

        val localExtra = extra

        // List order: custom_event comes first when extra is given, then registration_request,
        // then the enrollment object.
        if (localExtra != null)
            customObjects.add(CustomApplicationObject("custom_event", CustomLogAppObjData(occurredAt = curDTFormat, vars = localExtra)))
        customObjects.add(registrationObject)
        // Enrollment is added only with the INAUTHENTICATE entitlement. A null label falls back to
        // the literal "deviceToken".
        if (MMECore.getInstance().api.hasEntitlement(Entitlements.INAUTHENTICATE)) {
            customObjects.add(
                ApplicationObject(
                    "inauthenticate_enrollment",
                    InAuthenticateAppObjData(
                        deviceToken = if (label !== null) label else "deviceToken"
                    )
                )
            )
        }
        var result: InMobileResult<Payload>? = null
        // A missing package is rethrown, while any other exception goes to handleException
        // and is then rethrown.
        try {
            result = impl.buildPayload(objects = customObjects)
        } catch (e: PackageManager.NameNotFoundException) {
            throw e
        } catch (e: Exception) {
            e.handleException()
            throw e
        }

        // buildPayload either assigns result or throws, so the assertion sees a value.
        return result!!
    }

    companion object {
        @JvmStatic
        fun constantZero(): Int {
            return 0
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantEightySeven(): Int {
            return 87
        }
    }
}
