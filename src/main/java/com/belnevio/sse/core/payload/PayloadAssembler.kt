/*
 * Builds one encrypted, signed payload in a single suspending pass. Application objects and
 * generated metadata are serialized, optionally gzipped and AES-encrypted, and the AES key is
 * wrapped with a stored RSA verification key. A header then carries an anti-replay nonce, a UTC
 * timestamp and the crypto fields, and is serialized, hashed and signed. Independent encodings and
 * hashes run as async children of the receiver scope and are awaited only where the header or
 * payload needs their values.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.HeaderDataCrypto
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.OpaqueObject
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.PayloadHeader
import com.belnevio.sse.models.PayloadIntegrity
import com.belnevio.sse.models.appobjectdata.GdisAppObjData
import com.belnevio.sse.models.appobjects.GdisApplicationObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Assembles the encrypted [Payload] from the application objects: serializes them to an
 * [OpaqueObject], optionally GZIP-compresses and AES-encrypts it, builds the anti-replay/crypto
 * header and signs the header hash with a freshly generated RSA key pair.
 */
internal class PayloadAssembler(
    private val core: IMMECore,
    private val engine: OpaqueObjectImpl,
    private val applicationObject: IApplicationObject?,
    private val applicationObjects: List<IApplicationObject>?,
    private val packageName: String?,
    private val screenshotLog: DisabledLogs?,
    private val additionalAppObjects: List<String>?,
) {

    @Suppress("LongMethod")
    suspend fun CoroutineScope.assemble(): InMobileResult<Payload> {
        // The single object goes first, then the list. A null or empty list adds nothing, so the
        // object list may end up empty.
        val objects = mutableListOf<IApplicationObject>()
        applicationObject?.let(objects::add)
        if (!applicationObjects.isNullOrEmpty()) objects.addAll(applicationObjects)

        // The entitlement and IDs come from the MMECore singleton, not the injected core. Either
        // cached ID may be null.
        if (MMECore.getInstance().api.hasEntitlement(Entitlements.GDIS, false)) {
            val ids = MMECore.getInstance().ids
            objects.add(
                GdisApplicationObject(
                    "gdis",
                    GdisAppObjData(
                        ids.get(IDs.Drm).idFromCacheOrNull(),
                        ids.get(IDs.Gdis).idFromCacheOrNull(),
                    ),
                ),
            )
        }

        val metadata = engine.generateMetadata(packageName, screenshotLog, additionalAppObjects)
        val serializedOpaqueObject: String = core.serializer.serialize(
            OpaqueObject(objs = objects, metadata = metadata),
            OpaqueObject::class.java,
        )

        // The hash covers the uncompressed serialized text, not the compressed or encrypted bytes.
        val opaqueObjectHash = async { serializedOpaqueObject.toByteArray().sha256().base64Encode() }

        // Compression happens only when the stored value reads as "true", ignoring case. A missing
        // or other value sends plain bytes.
        val gzipSupported = core.storage.getString(ColorBoxes.COLORBOX_GREY, "gzipSupport").toBoolean()
        val compressedBytes = if (gzipSupported) {
            val compressionResult = engine.gzipCompress(serializedOpaqueObject.toByteArray())
            // This exits only when compression reports failure and also produced no bytes.
            if (!compressionResult.isSuccess && compressionResult.result == null) {
                return InMobileResult(error = compressionResult.error)
            }
            compressionResult.result!!
        } else {
            serializedOpaqueObject.toByteArray()
        }

        val encryptedData = core.crypto.encryptAes(compressedBytes)
        val ivBase64 = async { encryptedData.iv.base64Encode() }
        val payloadCiphertextBase64 = async { encryptedData.encryptedData.base64Encode() }
        val aesKey = encryptedData.aesKey

        val verificationKey = async {
            core.storage.getPlainText("a_publicVerificationKey")!!.base64Decode()
        }
        // This chains on verificationKey, so the RSA wrap of the raw AES key starts only after the
        // key is decoded.
        val aesKeyBase64 = async {
            core.crypto.encryptRsa(verificationKey.await(), aesKey.encoded).base64Encode()
        }
        val sdkHash = async {
            core.storage.getPlainText("a_publicSDKToServerKey")!!.base64Decode().sha256().toHex()
        }

        // The nonce is the literal "0." followed by a fresh random string.
        val noncePlusRandom = "0.${engine.getRandomString()}"
        // The pattern has second precision and a literal Z, and setting UTC makes that Z accurate.
        // Locale.ENGLISH keeps the digits ASCII on any device locale.
        val dateOfCreation = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
        val antiReplay = HeaderDataAntiReplay(noncePlusRandom, dateOfCreation)

        // A new RSA key pair is generated for every payload; its private key signs the header hash.
        val payloadRsaKeys = MMECore.getInstance().crypto.generateRsaKeyPair("SDK_RSA_KEYS")
        val payloadPublicKeyBase64 = payloadRsaKeys.publicKey.encoded.base64Encode()

        // This is the join point where the four crypto values computed in parallel are awaited.
        val header = HeaderData(
            antiReplay,
            HeaderDataCrypto(
                arrayOf(sdkHash.await()),
                payloadPublicKeyBase64,
                aesKeyBase64.await(),
                ivBase64.await(),
                opaqueObjectHash.await(),
            ),
        )

        val serializedHeader = core.serializer.serialize(header, HeaderData::class.java)
        val headerBytes = serializedHeader.toByteArray()
        val headerBody = async { headerBytes.base64Encode() }
        // The signature covers the UTF-8 bytes of this base64 text, not the raw digest, so a
        // verifier must hash and encode the header the same way.
        val headerHashBase64 = headerBytes.sha256().base64Encode()
        val signedHeaderBase64 = core.crypto
            .signWithRsa(payloadRsaKeys.privateKey, headerHashBase64.toByteArray())
            .base64Encode()

        // The gzip flag travels in the header so the receiver knows whether to decompress after
        // decrypting.
        val payloadHeader = PayloadHeader(headerBody.await(), headerHashBase64, gzipSupported)
        val payloadIntegrity = PayloadIntegrity(signedHeaderBase64)
        val finalPayload = Payload(
            payloadCiphertextBase64.await(),
            payloadHeader,
            payloadIntegrity,
        )
        return InMobileResult(true, finalPayload)
    }
}
