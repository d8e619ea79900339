/*
 * Runs as a suspend function object: it reads the signature file version from the shared MMECore
 * instance's malware data source, then passes it with the signature ids and extra to the opaque
 * object core to build a delta request Payload, which is returned serialized and UTF-8 encoded.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.MalwareValues
import com.belnevio.sse.models.Payload
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the delta request payload for the given signature ids and
 * serializes it to UTF-8 bytes.
 */
internal class DeltaRequestPayload(
    private val apiCore: ApiCoreImpl,
    private val sigIds: List<String?>?,
    private val extra: String?
) : suspend (CoroutineScope) -> InMobileResult<ByteArray?> {

    override suspend fun invoke(scope: CoroutineScope): InMobileResult<ByteArray?> {
        // The `as String?` cast lets a null version pass through as null, but it throws if the
        // stored value is some other type.
        val sigfileVersion = MMECore.instance.dataSources[DataSources.MALWARE][MalwareValues.SIGFILE_VERSION] as String?

        val deltaRequestPayload: InMobileResult<Payload> = apiCore.opaqueObjectCore.generateDeltaRequestPayload(
            sigIds,
            sigfileVersion,
            extra
        )

        if (!deltaRequestPayload.isSuccess) {
            return InMobileResult(error = deltaRequestPayload.error)
        }

        return InMobileResult(true, MMECore.instance.serializer.serialize(deltaRequestPayload.result, Payload::class.java).toByteArray(Charsets.UTF_8))
    }
}
